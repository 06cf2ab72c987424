package club.zenvotor.yiguan.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether the status bar of IndexActivity shows dark (light mode) icons, as the home feed scrolls. */
class IndexSystemUIViewModel : ViewModel() {
    private val lightMode = MutableLiveData<Boolean>()
    val statusBarLightMode: LiveData<Boolean> = lightMode

    /** Only a change reaches the observers. */
    fun notifyChanged(light: Boolean) {
        if (lightMode.value != light) lightMode.value = light
    }
}
