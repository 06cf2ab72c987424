package club.zenvotor.yiguan.services

/**
 * The whole app came to the front (ResumeEvent) or went to the back (PauseEvent); posted by
 * AppLifecycleObserver.
 */
sealed class AppLifecycleEvent {
    class ResumeEvent : AppLifecycleEvent()

    class PauseEvent : AppLifecycleEvent()
}
