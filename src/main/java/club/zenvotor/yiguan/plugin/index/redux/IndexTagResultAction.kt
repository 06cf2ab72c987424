/*
 * Carries a fetched list of Tag values into the index store.
 */
package club.zenvotor.yiguan.plugin.index.redux

import club.zenvotor.yiguan.data.net.model.Tag

import org.rekotlin.Action

data class IndexTagResultAction(val data: MutableList<Tag>) : Action
