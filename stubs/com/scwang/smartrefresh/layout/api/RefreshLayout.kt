// Stand-in for SmartRefreshLayout 1.x (not served; Central has only 2.x): the layout type its listeners get.
package com.scwang.smartrefresh.layout.api

interface RefreshLayout {
    fun finishRefresh(): RefreshLayout
}
