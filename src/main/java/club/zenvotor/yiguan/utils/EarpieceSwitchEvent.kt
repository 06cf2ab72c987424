package club.zenvotor.yiguan.utils

/**
 * Voices go to the earpiece (true) or back to the speaker (false).
 */
class EarpieceSwitchEvent(
    val earpiece: Boolean
)
