package club.zenvotor.yiguan.library.track

import com.ralrero.onecan.proto.PageName

/** A screen that names itself in tracked events. */
interface TrackPage {
    fun getPageName(): PageName?

    fun getPageTitle(): String?
}
