/*
 * Carries one non-null Diary, compared by value through Diary's equals.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.data.net.model.Diary

data class SendDiaryEvent(
    val diary: Diary
)
