/*
 * Carries one AdBrightData result into the index store as an action.
 */
package club.zenvotor.yiguan.plugin.index.redux

import club.zenvotor.yiguan.library.ad.adbright.entity.AdBrightData

import org.rekotlin.Action

class IndexAdBrightResultAction(val data: AdBrightData) : Action
