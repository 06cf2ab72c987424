/*
 * Holds a named group of editable emotion tags, shown as one list row.
 */
package club.zenvotor.yiguan.plugin.real.ui.adapters

data class EditEmotionTagGroup(val name: String, val list: List<EditEmotionTag>)
