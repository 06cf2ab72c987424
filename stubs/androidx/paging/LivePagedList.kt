// Stand-in for paging-runtime-ktx 2.x (not served; only 3.x is): toLiveData, handed on to paging-runtime's LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData

/** A LiveData of PagedLists of [pageSize] from this factory, reporting its ends to [boundaryCallback]. */
fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(
    pageSize: Int,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null
): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize).setBoundaryCallback(boundaryCallback).build()
