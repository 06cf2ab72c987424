package club.zenvotor.yiguan.library.track

import com.ralrero.onecan.proto.PageName

/** A screen that names itself in tracked events. */
interface TrackPage {
    fun getPageName(): PageName?

    fun getPageTitle(): String?

    /** The page that events of this screen are tracked under; a host may hand on its parent's. */
    fun pageName(): PageName? = getPageName()

    /** Where the user came to this page from, when the page knows it. */
    fun pageSource(): String? = null
}
