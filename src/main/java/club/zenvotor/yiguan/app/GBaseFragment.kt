package club.zenvotor.yiguan.app

import androidx.fragment.app.Fragment
import club.zenvotor.yiguan.library.track.TrackPage
import com.ralrero.onecan.proto.PageName

/**
 * Base of the app's fragments: a tracked page. A screen names itself by overriding getPageName; a
 * host of tabs hands on the page of its current tab through getCurrentTrackFragment.
 */
abstract class GBaseFragment : Fragment(), TrackPage {

    protected open fun getCurrentTrackFragment(): TrackPage? = null

    override fun getPageName(): PageName? = getCurrentTrackFragment()?.getPageName()

    override fun getPageTitle(): String? = getCurrentTrackFragment()?.getPageTitle()
}
