// Stand-in for ReKotlin 1.x (org.rekotlin, not served): a chain of state changes with select and filters.
package org.rekotlin

/**
 * Carries (old, new) state pairs to its observer. The first pair of a subscription has no old
 * state and always passes the filters.
 */
class Subscription<State> {
    private var observer: ((State?, State) -> Unit)? = null

    internal fun newValues(oldState: State?, newState: State) {
        observer?.invoke(oldState, newState)
    }

    internal fun observe(observer: (State?, State) -> Unit) {
        this.observer = observer
    }

    /** A subscription to the part of the state that [selector] picks. */
    fun <Substate> select(selector: (State) -> Substate): Subscription<Substate> {
        val next = Subscription<Substate>()
        observe { old, new -> next.newValues(old?.let(selector), selector(new)) }
        return next
    }

    /** Passes only the states for which [isRepeat] of the previous one and this one is false. */
    fun skipRepeats(isRepeat: (oldState: State, newState: State) -> Boolean): Subscription<State> =
        filtered { old, new -> old == null || !isRepeat(old, new) }

    fun skipRepeats(): Subscription<State> = skipRepeats { old, new -> old == new }

    /** Passes only the states for which [whenBlock] of the previous one and this one is true. */
    fun only(whenBlock: (oldState: State, newState: State) -> Boolean): Subscription<State> =
        filtered { old, new -> old == null || whenBlock(old, new) }

    private fun filtered(passes: (State?, State) -> Boolean): Subscription<State> {
        val next = Subscription<State>()
        observe { old, new -> if (passes(old, new)) next.newValues(old, new) }
        return next
    }
}
