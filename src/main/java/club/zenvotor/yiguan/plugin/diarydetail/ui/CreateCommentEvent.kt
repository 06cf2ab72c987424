package club.zenvotor.yiguan.plugin.diarydetail.ui

/** Posted by the diary header's "write a comment" row: the detail page opens its comment input. */
class CreateCommentEvent
