package club.zenvotor.yiguan.im.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel

/** Makes the session screens' view models: SessionMsgViewModel over the user's letters and database, the rest bare. */
class SessionViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == SessionMsgViewModel::class.java) {
            return SessionMsgViewModel(Injection.provideLetterRepo(), Injection.provideDatabase()) as T
        }
        return modelClass.getDeclaredConstructor().newInstance()
    }
}
