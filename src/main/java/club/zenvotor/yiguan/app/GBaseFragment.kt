package club.zenvotor.yiguan.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import club.zenvotor.yiguan.library.track.TrackPage
import com.ralrero.onecan.proto.PageName

/**
 * Base of the app's fragments: a tracked page. A screen names itself by overriding getPageName; a
 * host of tabs hands on the page of its current tab through getCurrentTrackFragment. A screen's
 * ButterKnife binding (its _ViewBinding class, when it has one) is joined to its view here.
 */
abstract class GBaseFragment : Fragment(), TrackPage {

    private var unbinder: Unbinder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    protected open fun getCurrentTrackFragment(): TrackPage? = null

    override fun getPageName(): PageName? = getCurrentTrackFragment()?.getPageName()

    override fun getPageTitle(): String? = getCurrentTrackFragment()?.getPageTitle()
}
