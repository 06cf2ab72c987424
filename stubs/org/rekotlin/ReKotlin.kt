// Stand-in for ReKotlin 1.x (org.rekotlin, not served): actions, state, subscribers and the middleware types the app's stores use.
package org.rekotlin

/** Something that happened; the reducers turn it into a new state. */
interface Action

/** Marks a store's state class. */
interface StateType

/** Told each new state (or the part of it its subscription selects). */
interface StoreSubscriber<StoreSubscriberStateType> {
    fun newState(state: StoreSubscriberStateType)
}

typealias Subscriber<T> = StoreSubscriber<T>

typealias DispatchFunction = (Action) -> Unit

typealias Reducer<ReducerStateType> = (action: Action, state: ReducerStateType?) -> ReducerStateType

/** Wraps the next dispatch function: it may pass the action on, change it, drop it or dispatch others. */
typealias Middleware<State> = (DispatchFunction, () -> State?) -> (DispatchFunction) -> DispatchFunction

/** The action a store reduces to build its first state when it is given none. */
object ReKotlinInit : Action
