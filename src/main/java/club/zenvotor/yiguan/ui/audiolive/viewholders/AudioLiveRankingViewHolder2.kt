/*
 * Binds the first three entries of an audio live ranking list into three fixed slots of one list
 * row, and wires their clicks plus a "more" link. bindData reads slots 0, 1 and 2 with getOrNull,
 * so a slot is filled only when the list has an entry at that index. A slot click first records a
 * tracker click event for that user. It then opens the user's live room when isLiveOn is true, or
 * otherwise navigates to the user's page by uid, and finally reports the click to
 * SensorsDataAutoTrackHelper. The more link logs its own click event and navigates to the full
 * ranking screen.
 */
package club.zenvotor.yiguan.ui.audiolive.viewholders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.AudioLiveRanking
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.utils.findNavController
import com.ralrero.onecan.proto.ContentType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class AudioLiveRankingViewHolder2(override val containerView: View) :
    BaseViewHolder(containerView), LayoutContainer {


    override fun isTrackable(): Boolean {
        return true
    }

    /**
     * Sends one fixed view event for the ranking area, with no per-user content attached.
     */
    override fun trackExposure() {
        Tracker.from(itemView.context)
            .viewEvent("live_ranking_area_view")
            .track()
    }

    fun bindData(data: List<AudioLiveRanking>) {

        // All three tint overlays follow the same AppConfig flag, one per slot; isVisible set to
        // false makes a view GONE, so it takes no layout space.
        containerView.findViewById<View>(R.id.ivTintViewNo1).isVisible = AppConfig.isTintEnabled()
        containerView.findViewById<View>(R.id.ivTintViewNo2).isVisible = AppConfig.isTintEnabled()
        containerView.findViewById<View>(R.id.ivTintViewNo3).isVisible = AppConfig.isTintEnabled()

        // getOrNull returns null past the end of the list, so with two rankings only slots one and
        // two are bound; the third slot's texts, avatar and listener keep whatever they held
        // before, since nothing here clears them.
        data.getOrNull(0)?.let { ranking ->
            containerView.findViewById<TextView>(R.id.tvNickNameNo1).text = ranking.nickname
            containerView.findViewById<TextView>(R.id.tvTagNo1).text = ranking.tag
            containerView.findViewById<AvatarView>(R.id.avatarNo1).bind(ranking.avatar.displayUrl,1)
            // The ongoing label shows only while the user is live, which matches the branch the
            // click handler takes.
            containerView.findViewById<TextView>(R.id.tvOngoingNo1).isVisible = ranking.isLiveOn

            // Example: a ranking with isLiveOn true opens its roomId in the audio live screen.
            // With false, it navigates to the user page for uid, and if findNavController returns
            // null, nothing happens after the tracking call.
            val clickTop1: () -> Unit = {
                trackViewUserClick(ranking)
                if (ranking.isLiveOn) {
                    ChatNavigator.openAudioLive(itemView.context, ranking.roomId)
                } else {
                    itemView.findNavController()
                        ?.navigate(AppDirections.toReal(ranking.uid))
                }
            }
            // setOnClickListener replaces any earlier listener, so a click always acts on the
            // ranking from the latest bindData call.
            containerView.findViewById<ConstraintLayout>(R.id.layTop1).setOnClickListener {
                onTopOneClick(clickTop1,it)
            }
        }
        // The second slot repeats the first slot's binding and click rules for index 1.
        data.getOrNull(1)?.let { ranking ->
            containerView.findViewById<TextView>(R.id.tvNickNameNo2).text = ranking.nickname
            containerView.findViewById<TextView>(R.id.tvTagNo2).text = ranking.tag
            containerView.findViewById<AvatarView>(R.id.avatarNo2).bind(ranking.avatar.displayUrl,1)
            containerView.findViewById<TextView>(R.id.tvOngoingNo2).isVisible = ranking.isLiveOn

            val clickTop2Box: () -> Unit = {
                trackViewUserClick(ranking)
                if (ranking.isLiveOn) {
                    ChatNavigator.openAudioLive(itemView.context, ranking.roomId)
                } else {
                    itemView.findNavController()
                        ?.navigate(AppDirections.toReal(ranking.uid))
                }
            }
            containerView.findViewById<ConstraintLayout>(R.id.layTop2).setOnClickListener {
                onTopTwoClick(clickTop2Box,it)
            }
        }
        // The third slot repeats the same rules for index 2.
        data.getOrNull(2)?.let { ranking ->
            containerView.findViewById<TextView>(R.id.tvNickNameNo3).text = ranking.nickname
            containerView.findViewById<TextView>(R.id.tvTagNo3).text = ranking.tag
            containerView.findViewById<AvatarView>(R.id.avatarNo3).bind(ranking.avatar.displayUrl,1)
            containerView.findViewById<TextView>(R.id.tvOngoingNo3).isVisible = ranking.isLiveOn

            val clickTop2Box: () -> Unit = {
                trackViewUserClick(ranking)
                if (ranking.isLiveOn) {
                    ChatNavigator.openAudioLive(itemView.context, ranking.roomId)
                } else {
                    itemView.findNavController()
                        ?.navigate(AppDirections.toReal(ranking.uid))
                }
            }
            containerView.findViewById<ConstraintLayout>(R.id.layTop3).setOnClickListener {
                onTopThreeClick(clickTop2Box,it)
            }
        }
        // The more link is wired on every bind, even for an empty list.
        containerView.findViewById<TextView>(R.id.moreAudioLive).setOnClickListener {
            onMoreClick(it)
        }
    }

    /**
     * Runs the navigation lambda before handing the view to the Sensors click tracker, so the
     * click is reported after navigation has been requested.
     */
    private fun onTopOneClick(onClick: () -> Unit,view: View){
        onClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onTopTwoClick(onClick: () -> Unit,view: View){
        onClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onTopThreeClick(onClick: () -> Unit,view: View){
        onClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Navigation.findNavController throws IllegalStateException when itemView has no
     * NavController, unlike the nullable helper used for slot clicks; the tracker event is sent
     * before that call, so it is recorded even then.
     */
    private fun onMoreClick(view: View){
        Tracker.from(itemView.context)
            .clickEvent("live_ranking_more_click")
            .track()
        Navigation.findNavController(itemView)
            .navigate(AppDirections.toLiveRanking("source_normal"))

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }



    /**
     * Records which user was clicked: the content id is the uid, the selection is "1" for a live
     * user and "0" otherwise, and the content type is USER.
     */
    private fun trackViewUserClick(ranking: AudioLiveRanking) {
        Tracker.from(itemView.context)
            .clickEvent("live_ranking_view_user_click")
            .applyContent {
                setContentId(ranking.uid)
                setSelection(if (ranking.isLiveOn) "1" else "0")
                setContentType(ContentType.USER)
            }
            .track()
    }
}
