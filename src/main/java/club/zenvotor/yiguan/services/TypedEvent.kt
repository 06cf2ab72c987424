/*
 * Pairs an event value with its EventType so both travel together.
 */
package club.zenvotor.yiguan.services

private data class TypedEvent<T>(
    private val type: EventType<T>,
    val value: T
)
