package club.zenvotor.yiguan.im.repository

import club.zenvotor.yiguan.im.models.CardQuestion
import club.zenvotor.yiguan.im.models.QuestionType
import club.zenvotor.yiguan.im.redux.roomKeyFunction
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

/** The lines of a room's question card (by the selection that led to it) as list rows: choices of a leaf, nodes else. */
object QuestionRepository {
    fun getQuestions(roomId: String, selectionId: String?) = factoryOf { s ->
        val question = s.questionData[roomKeyFunction(roomId, selectionId)]
        val type = if (question?.type == QuestionType.INSTANCE.leaf) ItemType.CardSelectionLeaf else ItemType.CardSelectionNode
        question?.lines.orEmpty().map { ItemWrapper(type, it.id, cardSelection = it) }
    }
}

/** The question of a room's card that a selection leads to, once loaded. */
class QuestionLiveData(roomId: String, selectionId: String?) :
    ImStateLiveData<CardQuestion>({ it.questionData[roomKeyFunction(roomId, selectionId)] })
