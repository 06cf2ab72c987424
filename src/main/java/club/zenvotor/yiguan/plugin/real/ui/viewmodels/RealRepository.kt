/*
 * Builds a paging factory whose create makes a fresh RealDiaryDataSource for the given id on each
 * call.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewmodels

import androidx.paging.DataSource
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

fun realDiaryListDataSourceFactory(realId: String): DataSource.Factory<Int, ItemWrapper> =
        object : DataSource.Factory<Int, ItemWrapper>() {
            override fun create(): DataSource<Int, ItemWrapper> = RealDiaryDataSource(realId)
        }
