// Stand-in for SmartRefreshLayout 1.x's pull listener (not served), under the name its caller uses.
package com.scwang.smartrefresh.layout.b

import com.scwang.smartrefresh.layout.api.RefreshLayout

interface d {
    /** The layout was pulled (onRefresh). */
    fun a(refreshLayout: RefreshLayout)
}
