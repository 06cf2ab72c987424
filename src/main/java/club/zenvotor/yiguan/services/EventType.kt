package club.zenvotor.yiguan.services

/**
 * The type of a [TypedEvent]; its parameter is the type of the event's value.
 */
class EventType<T>
