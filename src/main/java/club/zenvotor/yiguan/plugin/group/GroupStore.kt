package club.zenvotor.yiguan.plugin.group
import club.zenvotor.yiguan.plugin.group.redux.GroupState
import club.zenvotor.yiguan.plugin.group.redux.dispatchMiddleware
import club.zenvotor.yiguan.plugin.group.redux.reduce
import club.zenvotor.yiguan.plugin.group.redux.stateMiddleware
import org.rekotlin.Action
import org.rekotlin.Store
/** The groups' store: GroupState reduced by the group reducer, requests in its middleware. */
object GroupStore {
    val store = Store(::reduce, GroupState(), listOf(stateMiddleware, dispatchMiddleware))
    fun dispatch(action: Action) { store.dispatch(action) }
}
