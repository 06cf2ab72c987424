/*
 * Renders diary and ad cards under Robolectric and checks their text and visibility. The first
 * test gives DiaryAdapter a PagedList built from a fixed list, then lays out a RecyclerView so the
 * view holders get bound. The other tests inflate a single card layout and bind it directly. The
 * shared diary has a mood, a tag and a nickname, so each optional part of a card has something to
 * show.
 */
package club.zenvotor.yiguan.plugin.feed

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.plugin.index.ui.viewholders.XingyunAdViewHolder
import club.zenvotor.yiguan.plugin.mood.ui.viewholders.DiaryViewHolder
import club.zenvotor.yiguan.plugin.self.ui.DiaryAdapter
import club.zenvotor.yiguan.plugin.self.ui.DiaryHolder
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiaryCardTest {
    private val context = RuntimeEnvironment.getApplication()
    private val diary = Diary("d1", text = "It rained all day", mood = Mood("m1", "sad"), tag = Tag("t1", "walks"), nickname = "Yun")

    /**
     * Wraps a fixed list in a PagedList. The whole list is the initial load, later ranges are
     * empty, and both executors run tasks in place, so the list is filled by the time build
     * returns.
     */
    private fun pagedListOf(items: List<ItemWrapper>): PagedList<ItemWrapper> {
        val source = object : PositionalDataSource<ItemWrapper>() {
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ItemWrapper>) =
                callback.onResult(items, 0, items.size)

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ItemWrapper>) =
                callback.onResult(emptyList())
        }
        return PagedList.Builder(source, 10).setNotifyExecutor { it.run() }.setFetchExecutor { it.run() }.build()
    }

    @Test
    fun theSelfDiaryListRendersEachDiaryAsACardAndAnEmptyRow() {
        val adapter = DiaryAdapter()
        adapter.submitList(pagedListOf(listOf(ItemWrapper(ItemType.Diary, diary.id, diary = diary), ItemWrapper(ItemType.EmptyPlaceHolder, "empty_id"))))
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create and bind
        // holders for the visible rows. Without it, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val card = list.findViewHolderForAdapterPosition(0) as DiaryHolder
        assertEquals("It rained all day", card.itemView.findViewById<TextView>(R.id.diaryText).text.toString())
        assertEquals("Yun", card.itemView.findViewById<TextView>(R.id.nickname).text.toString())
        // The tag's name is shown with a leading #.
        assertEquals("#walks", card.itemView.findViewById<TextView>(R.id.belong).text.toString())
        // The second row, an EmptyPlaceHolder item, shows a fixed text in its R.id.text view.
        assertEquals("暂无分身日记", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun theMoodFeedHidesTheMoodAndShowsTheTagOnlyWhenTheDiaryHasOne() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_diary, FrameLayout(context), false)
        // Built for the Mood category's Latest tab, where the mood label is expected to be hidden.
        val card = DiaryViewHolder(view, { null }, DiaryRefer.Category.Mood, DiaryRefer.Tab.Latest)
        card.bind(diary)
        assertEquals(View.GONE, view.findViewById<View>(R.id.moodText).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.belong).visibility)
        // Rebinding the same holder with no tag must hide the tag row that the first bind showed.
        card.bind(diary.copy(tag = null))
        assertEquals(View.GONE, view.findViewById<View>(R.id.belong).visibility)
    }

    @Test
    fun aFeedAdWhoseTextHoldsAStrayPercentSignShowsItAsItIs() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_xingyun_custom_ad, FrameLayout(context), false)
        // The description holds a bare percent sign and must come out of bind exactly as given.
        val ad = Gson().fromJson("""{"data":{"ads":[{"title":"Sale","desc":"50%off"}]}}""", XingyunAdResponse::class.java)
        XingyunAdViewHolder(view).bind(ad)
        assertEquals("50%off", view.findViewById<TextView>(R.id.tvSingleAdContent).text.toString())
        assertEquals("Sale", view.findViewById<TextView>(R.id.tvSingleAdTitle).text.toString())
    }
}
