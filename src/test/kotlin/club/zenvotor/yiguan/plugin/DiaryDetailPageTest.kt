/*
 * Exercises DiaryDetailFragment inside a Robolectric FragmentActivity against the API service from
 * Injection. Each test signs in one or more accounts, posts diaries or comments through the API,
 * opens the fragment on a diary id, and then clicks rows, buttons and dialogs. It then polls until
 * both the screen and the server show the result. open() puts a fake NavHostController on the
 * fragment's view that only records navigateUp into wentUp and navigate into wentTo, so navigation
 * is checked without a real graph. waitFor() drives the whole test: each round it idles the main
 * looper and lays out the list, because the RecyclerView binds rows only after measure and layout.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.diarydetail.ui.DiaryDetailFragment
import club.zenvotor.yiguan.plugin.diarydetail.ui.widgets.VoteView
import club.zenvotor.yiguan.standin.extraFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The diary detail page as the graph opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiaryDetailPageTest {
    /**
     * A getter rather than a stored value, so every use calls Injection.provideAPIService() again
     * and picks up whatever the current sign-in has set.
     */
    private val api get() = Injection.provideAPIService()
    /**
     * Written only by the fake controller installed in open(); JUnit builds a fresh test instance
     * per test method, so both start cleared in every test.
     */
    private var wentUp = false
    private var wentTo: NavDirections? = null

    @Before
    fun setUp() {
        // Read only for the effect of setting up the server object before AppConfig.init runs and
        // before any API call.
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
    }

    /** Signs [phone] in and keeps the account as the app's user, with a comment name when [named]. */
    private fun user(phone: String, named: Boolean = true) {
        signIn(phone)
        // The user detail is fetched after signIn, so the saved user is the account just signed
        // in; with named=false no commentNickname is set, and the first comment then asks for one
        // (see aCommentAndAReplyAreListed).
        AppConfig.saveUser(api.getUserDetail().map(ResponseMapper()).blockingFirst().apply { if (named) commentNickname = phone })
    }

    /**
     * Only the text (fourth argument) and the vote JSON (seventh) vary; every other argument stays
     * null or false, so diaries are posted with no mood or tag.
     */
    private fun post(text: String, vote: String? = null): Diary =
        api.addDiary(false, null, null, text, null, false, vote, null, null, null, null, null, null).map(ResponseMapper()).blockingFirst()

    private fun open(diary: Diary): View {
        // setup() takes the activity through create, start and resume, so the fragment added below
        // gets a view at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The arguments come from the same AppDirections call the app uses for this page, carrying
        // the diary's id.
        val fragment = DiaryDetailFragment().apply { arguments = AppDirections.toDiaryDetail(diary.id, 0, 0, 0).arguments }
        // commitNow rather than commit, so requireView() on the next lines already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The controller is set on the fragment's root view, so a Navigation lookup from any child
        // view in the page finds this fake one.
        Navigation.setViewNavController(fragment.requireView(), object : NavHostController(activity) {
            // Returns true as if navigating up succeeded, and records that it happened for
            // oneDeletesOnesOwnDiaryAndThePageCloses.
            override fun navigateUp(): Boolean = true.also { wentUp = true }
            override fun navigate(directions: NavDirections) { wentTo = directions }
        })
        return fragment.requireView()
    }

    /**
     * With no root only the looper is idled, which suits conditions about dialogs and toasts.
     */
    private fun waitFor(root: View? = null, condition: () -> Boolean) {
        // Ten-second budget; on expiry check() throws IllegalStateException("timed out") and fails
        // the test.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs all work posted to the main thread, which is where network results and state
            // changes land in these tests.
            shadowOf(Looper.getMainLooper()).idle()
            // A 1080×5000 measure and layout makes the list bind enough rows for row() and shown()
            // to find them; without it findViewHolderForAdapterPosition returns null.
            root?.findViewById<RecyclerView>(R.id.diaryDetailList)?.apply { measure(1080, 5000); layout(0, 0, 1080, 5000) }
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short sleep lets background request threads make progress between rounds.
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first walk that collects every TextView, EditText included since it subclasses
     * TextView, which send() relies on.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Needs an exact text match on a view that isShown, so text in a hidden view or an unbound row
     * does not count.
     */
    private fun shown(root: View, text: String) = texts(root).any { it.isShown && it.text.toString() == text }

    /**
     * Returns null until that adapter position is bound; in these tests position 0 is the diary
     * itself and 1 its first comment.
     */
    private fun row(root: View, position: Int): View? =
        root.findViewById<RecyclerView>(R.id.diaryDetailList).findViewHolderForAdapterPosition(position)?.itemView

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Compared by identity in nextDialog(), so the same dialog is never handed out twice.
     */
    private var usedDialog: Any? = null

    /** The next dialog that shows (the one used before may still be closing). */
    private fun nextDialog(): AlertDialog {
        // A new dialog is one that differs from the last one used and is showing; this keeps two
        // input dialogs in a row (name, then comment) from being confused.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== usedDialog && it.isShowing } }
        return dialog().also { usedDialog = it }
    }

    /** Types [text] into the open input dialog and sends it. */
    private fun send(text: String) {
        val dialog = nextDialog()
        // Fills the first EditText found in the dialog's window.
        texts(dialog.window!!.decorView).filterIsInstance<EditText>().first().setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Picks [answer] in the open list dialog. */
    private fun choose(answer: String) {
        // Waits until the latest dialog is an AlertDialog with a list, which is the form a menu or
        // choice dialog takes.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
        val list = dialog().listView
        // Matches the item's toString() exactly; first() throws NoSuchElementException if no item
        // matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == answer }
        list.performItemClick(null, position, 0)
    }

    /**
     * Reads the comments straight from the server, independent of what the page shows.
     */
    private fun commentsOnServer(diary: Diary) = api.listComments(diary.id, null).map(ResponseMapper()).blockingFirst()

    @Test
    fun aDiaryShowsWithItsComments() {
        user("13800001001")
        val diary = post("drizzle on the shed")
        // A second account writes the comment, so the page shows a comment by someone other than
        // the writer.
        user("13800001002")
        api.addComment(diary.id, "heard it too", null, false).map(ResponseMapper()).blockingFirst()

        val root = open(diary)
        waitFor(root) { shown(root, "drizzle on the shed") && shown(root, "heard it too") }
    }

    @Test
    fun aDiaryShowsItsRealWriterOrItsAlias() {
        user("13800001017")
        api.postRealProfile("新来的阿澄", null, null, null, null, null, null).blockingFirst()
        // The server's own user id for the signed-in account, needed to build the expected profile
        // direction.
        val writer = StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!
        // The first argument is true for this post and the twelfth carries an alias name for the
        // next one; the assertions below show one opens a profile and the other shows its alias.
        val real = api.addDiary(true, null, null, "first snow", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()
        val alias = api.addDiary(false, null, null, "snowman", null, false, null, null, null, null, null, "雪人", null)
            .map(ResponseMapper()).blockingFirst()
        // A different account views both diaries, so tapping the header opens someone else's
        // profile.
        user("13800001018")

        // The real writer's name shows, and the writer opens their real profile.
        var root = open(real)
        waitFor(root) { shown(root, "新来的阿澄") }
        row(root, 0)!!.findViewById<View>(R.id.layTop).performClick()
        // Relies on NavDirections equality: the fake controller stored exactly the direction the
        // page asked for.
        assertEquals(AppDirections.toReal(writer), wentTo)
        // An alias shows by the name it was written under, and opens no profile.
        root = open(alias)
        waitFor(root) { shown(root, "雪人") }
        row(root, 0)!!.findViewById<View>(R.id.layTop).performClick()
        // An alias header opens no page; the page shows a toast instead, and wentTo is left as it
        // was.
        assertEquals("无法查看分身用户的个人主页", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aVoteAndALikeAreCountedByTheServer() {
        user("13800001003")
        // Two options, tea and coffee, given as a JSON array of option objects.
        val diary = post("tea or coffee?", """[{"option":"tea"},{"option":"coffee"}]""")
        user("13800001004")
        val root = open(diary)
        // Waits until the VoteView has three children, the count it reaches once the two-option
        // vote is bound.
        waitFor(root) { row(root, 0)?.findViewById<VoteView>(R.id.voteView)?.childCount == 3 }

        // Child 1 is clicked; the server then records option index 1 in myVote, as asserted below.
        row(root, 0)!!.findViewById<VoteView>(R.id.voteView).getChildAt(1).performClick()
        // The participant count text that the page shows once the vote is counted.
        waitFor(root) { shown(root, "1 人参与") }
        val voted = api.getDiary(diary.id).map(ResponseMapper()).blockingFirst()
        assertEquals(1, voted.voteUserNum)
        assertEquals(listOf(1), voted.myVote!!.toList())

        root.findViewById<View>(R.id.diaryLike).performClick()
        // The like goes out in the background, so the server is polled rather than read once.
        waitFor(root) { api.getDiary(diary.id).map(ResponseMapper()).blockingFirst().likedNum == 1 }
    }

    @Test
    fun aCommentAndAReplyAreListed() {
        user("13800001005")
        val diary = post("first day at work")
        // Unnamed, so the first comment must first ask for a comment name.
        user("13800001006", named = false)
        val root = open(diary)
        waitFor(root) { shown(root, "first day at work") }

        // The first comment asks for a comment name, then for the comment.
        root.findViewById<View>(R.id.diaryComment).performClick()
        // The first dialog takes the name and the second the comment text; nextDialog() tells the
        // two apart.
        send("pen name")
        send("good luck")
        waitFor(root) { shown(root, "good luck") }
        // The name typed in the first dialog is saved on the locally held user.
        assertEquals("pen name", AppConfig.currentUser()!!.commentNickname)

        // A reply shows as one, naming the comment it answers.
        row(root, 1)!!.findViewById<View>(R.id.reply).performClick()
        send("and have fun")
        waitFor(root) { shown(root, "回复 pen name：and have fun") }
        // The server lists the reply ahead of the earlier comment.
        assertEquals(listOf("and have fun", "good luck"), commentsOnServer(diary).map { it.text })
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        user("13800001007")
        val diary = post("quiet evening")
        val root = open(diary)
        waitFor(root) { shown(root, "quiet evening") }

        root.findViewById<View>(R.id.diaryComment).performClick()
        // Whitespace only: the dialog closes and no comment reaches the server.
        send("   ")
        waitFor { !dialog().isShowing }
        assertTrue(commentsOnServer(diary).isEmpty())
    }

    @Test
    fun oneDeletesOnesOwnComment() {
        user("13800001008")
        val diary = post("a new plant")
        user("13800001009")
        api.addComment(diary.id, "what kind?", null, false).map(ResponseMapper()).blockingFirst()
        val root = open(diary)
        // The comment's menu opens once the diary, too, is in the store (its comments may come first).
        waitFor(root) { shown(root, "what kind?") && shown(root, "a new plant") }

        // A long press on the comment row opens its list menu.
        row(root, 1)!!.performLongClick()
        choose("删除评论")
        waitFor(root) { !shown(root, "what kind?") }
        assertTrue(commentsOnServer(diary).isEmpty())
    }

    @Test
    fun aCloverGoesToAnothersComment() {
        user("13800001010")
        val diary = post("lost my keys")
        user("13800001011")
        api.addComment(diary.id, "check the door", null, false).map(ResponseMapper()).blockingFirst()
        // Back to the diary's writer, so the clover goes to the other account's comment.
        user("13800001010")
        val root = open(diary)
        waitFor(root) { shown(root, "check the door") }

        row(root, 1)!!.findViewById<View>(R.id.clover).performClick()
        choose("送出 1 株四叶草")
        // The clover view's text is the comment's clover count, so it reads "1" after one is
        // given.
        waitFor(root) { row(root, 1)?.findViewById<TextView>(R.id.clover)?.text.toString() == "1" }
        assertEquals(1, commentsOnServer(diary).single().giftedCloverNum)
    }

    @Test
    fun aPoisonSilencesACommentsWriter() {
        user("13800001015")
        val diary = post("noisy neighbours")
        val owner = StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!
        // Gives the diary's owner one poison item through the server's extra data; using it should
        // leave zero.
        StoreTesting.server.extraFeed.poison[owner] = 1
        user("13800001016")
        api.addComment(diary.id, "you are the noise", null, false).map(ResponseMapper()).blockingFirst()
        // The commenter's id is taken while that account is still signed in, before switching
        // back.
        val writer = StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!
        user("13800001015")
        val root = open(diary)
        waitFor(root) { shown(root, "you are the noise") && shown(root, "noisy neighbours") }

        row(root, 1)!!.performLongClick()
        choose("禁言 12 小时")
        waitFor { ShadowToast.getTextOfLatestToast() == "对方将全站禁言 12 小时" }
        // The one poison item was spent.
        assertEquals(0, AppConfig.currentUser()!!.userProp!!.poisonNum)
        assertTrue(StoreTesting.server.extraFeed.silenced(writer))
    }

    @Test
    fun anothersDiaryIsReported() {
        user("13800001012")
        val diary = post("buy my stuff")
        user("13800001013")
        val root = open(diary)
        // Waits for the report button to show before clicking it, because it only appears once the
        // diary has loaded for a viewer who did not write it.
        waitFor(root) { root.findViewById<View>(R.id.diaryReport).isShown }

        root.findViewById<View>(R.id.diaryReport).performClick()
        choose("内容令人不适")
        waitFor { ShadowToast.getTextOfLatestToast() == "举报成功" }
    }

    @Test
    fun oneDeletesOnesOwnDiaryAndThePageCloses() {
        user("13800001014")
        val diary = post("never mind")
        val root = open(diary)
        // The writer's own diary shows a delete button once loaded.
        waitFor(root) { root.findViewById<View>(R.id.diaryDelete).isShown }

        root.findViewById<View>(R.id.diaryDelete).performClick()
        // The delete asks for confirmation; the positive button confirms it.
        nextDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deleting ends with navigateUp on the fake controller.
        waitFor { wentUp }
        // test().await() blocks until the request ends, then checks that the server reports the
        // diary as gone.
        api.getDiary(diary.id).map(ResponseMapper()).test().await().assertError { it.message == "no such diary" }
    }
}
