package club.zenvotor.yiguan.app

/**
 * Base of a list page inside a host's pager: the page hears when it comes into view or leaves it
 * ([onVisibilityChanged]) and loads its data the first time it shows ([loadIfNeeded], once per
 * page). Visible means resumed and the pager's current page (its user-visible hint).
 */
abstract class GBaseListFragment : GBaseFragment() {

    private var visible = false
    private var loadAsked = false

    open fun loadIfNeeded() {}

    open fun onVisibilityChanged(visible: Boolean) {}

    /** The parameter tracked with the page, such as the id whose list it shows. */
    open fun getPageParam(): String? = null

    private fun setVisible(now: Boolean) {
        if (now == visible) return
        visible = now
        if (now && !loadAsked) {
            loadAsked = true
            loadIfNeeded()
        }
        onVisibilityChanged(now)
    }

    override fun onResume() {
        super.onResume()
        @Suppress("DEPRECATION")
        setVisible(userVisibleHint)
    }

    override fun onPause() {
        setVisible(false)
        super.onPause()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) setVisible(isVisibleToUser)
    }
}
