package club.zenvotor.yiguan.plugin.group.ui.viewmodel

import androidx.lifecycle.ViewModel

/** The group screens' view model, shared by the activity's fragments. */
class GroupViewModel : ViewModel()
