package club.zenvotor.yiguan.im

import androidx.lifecycle.MutableLiveData

/** Whether an IM list is still loading, for the screens that show a progress indicator. */
object LoadingHelper {
    val loading = MutableLiveData(false)

    fun setLoading(value: Boolean) {
        loading.postValue(value)
    }
}
