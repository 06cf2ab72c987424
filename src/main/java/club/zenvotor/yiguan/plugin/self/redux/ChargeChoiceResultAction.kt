/*
 * Rekotlin action carrying ChargeChoice entries; equal when the data lists are equal.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.ChargeChoice
import org.rekotlin.Action

data class ChargeChoiceResultAction(val data: List<ChargeChoice>) : Action
