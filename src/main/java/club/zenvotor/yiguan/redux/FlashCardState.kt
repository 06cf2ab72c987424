/*
 * Flash-card slice with two string lists and a String-to-FlashCard map, where online matching
 * starts enabled.
 */
package club.zenvotor.yiguan.redux

import club.zenvotor.yiguan.data.net.model.FlashCard

data class FlashCardState(
    val flashCard: List<String> = listOf(),
    val selfFlashCard: List<String> = listOf(),
    val data: Map<String, FlashCard> = mapOf(),
    val onlineMatch: Boolean = true,
    val loading: Map<String, LoadingState> = mapOf()
)
