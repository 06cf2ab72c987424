/*
 * Builds Paging DataSource factories for a single category id. Each create() call returns a new
 * chat room or template source, because Paging discards an invalidated DataSource and asks its
 * factory for another one.
 */
package club.zenvotor.yiguan.redux.datasource

import androidx.paging.DataSource
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

fun chatRoomFactory(categoryId: String): DataSource.Factory<Int, ItemWrapper> {
    return object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> {
            return ChatRoomDataSource(categoryId)
        }
    }
}

fun chatRoomTemplateFactory(categoryId: String): DataSource.Factory<Int, ItemWrapper> {
    return object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> {
            return ChatRoomTemplateDataSource(categoryId)
        }
    }
}
