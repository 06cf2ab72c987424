/*
 * Action delivering the FlashCard top card for a realId.
 */
package club.zenvotor.yiguan.plugin.real.redux

import club.zenvotor.yiguan.data.net.model.FlashCard
import org.rekotlin.Action

data class RealTopCardResultAction(val realId: String, val flashCard: FlashCard) : Action
