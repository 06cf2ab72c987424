/*
 * Keeps a single diary draft as Gson JSON under the "draft" key of the private "diary"
 * preferences, where an empty string means there is no draft.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.content.Context
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.Logger

object DraftStorage {

    val instance get() = this

    private val logger = Logger("DraftSP")

    fun restoreDraft(context: Context): Draft? {
        var draft: Draft? = null
        val sp = context
                .getSharedPreferences("diary", Context.MODE_PRIVATE)
        val s = sp.getString("draft", "")
        if (!s.isNullOrEmpty()) {
            // The stored value is cleared before it is parsed, so each saved draft is restored at
            // most once.
            sp.edit().putString("draft", "").apply()
            logger.i("restoreDraftByInitialState $s")
            draft = Injection.provideGson().fromJson(s, Draft::class.java)
        } else {
            logger.i("restoreDraftByInitialState null")
        }
        return draft
    }

    fun saveDraft(context: Context, draft: Draft?) {
        logger.i("saveDraftToDesk $draft")
        context.getSharedPreferences("diary", Context.MODE_PRIVATE)
                .edit()
                .putString("draft", if (draft != null) Injection.provideGson().toJson(draft) else "")
                .apply()
    }
}
