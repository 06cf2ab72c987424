package club.zenvotor.yiguan.plugin.self.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.plugin.index.ui.viewholders.DiaryBaseViewHolder
import club.zenvotor.yiguan.plugin.stable.DiaryRefer

/** The diary card in the self diary list. */
class DiaryHolder(
    view: View,
    getFragmentManager: () -> FragmentManager?,
    category: DiaryRefer.Category,
    tab: DiaryRefer.Tab
) : DiaryBaseViewHolder(view, getFragmentManager, category, tab)
