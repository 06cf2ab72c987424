package club.zenvotor.yiguan.im.models

import club.zenvotor.yiguan.data.net.model.LetterModel
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import io.reactivex.functions.Function

internal object Mapper {

    /**
     * Maps every LetterModel with the same sid; an empty list gives an empty list.
     */
    fun mapToLetterEntity(sid: String): Function<List<LetterModel>, List<LetterEntity>> = Function { list ->
        list.map {
            mapToLetterEntity(it, sid)
        }
    }

}
