/*
 * Redux action describing an edit for realId; every other field defaults to null, so a caller
 * passes only the fields it wants to set.
 */
package club.zenvotor.yiguan.plugin.real.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class RealEditAction(
    val realId: String,
    val name: String? = null,
    val birthday: String? = null,
    val avatar: Photo? = null,
    val bgImg: Photo? = null,
    val city: String? = null,
    val emotionTagId: String? = null,
    val interactUseReal: Boolean? = null
) : Action
