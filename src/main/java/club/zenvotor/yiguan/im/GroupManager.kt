package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.utils.subscribeOnIO

/** The groups that the user watches without being a member. */
object GroupManager {
    /** Stops watching the group [groupId]: its session and cached group go once the server agrees. */
    fun outWatchGroup(groupId: String) {
        Injection.provideAPIService().outWatchGroup(groupId)
            .subscribeOnIO()
            .compose(ResponseTransformer())
            .doOnNext {
                DbSaver.deleteSession(groupId, 1)
                GroupCache.leaveGroup(groupId)
            }
            .subscribe(DefaultObserver())
    }
}
