/*
 * Exposes the session with the given id as LiveData read from the database's message DAO, passing
 * 0 as the second argument to loadSession.
 */
package club.zenvotor.yiguan.im.ui.fragments.c2c

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord

class SessionViewModel : ViewModel() {
    fun observeSession(sId: String): LiveData<SessionRecord> {
        return Injection.provideDatabase()
                .getRoomMsgDao()
                .loadSession(sId, 0)
    }
}
