package club.zenvotor.yiguan.ui

/** A back press on an editing screen, handed to that screen instead of popping it. */
class SubscribeEvent
