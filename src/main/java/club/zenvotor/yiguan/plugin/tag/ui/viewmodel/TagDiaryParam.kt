package club.zenvotor.yiguan.plugin.tag.ui.viewmodel

/**
 * 话题列表查询参数
 * @property tid 话题id
 * @property selectGender 选择的性别
 * @property selectAge  选择的年龄
 */
data class TagDiaryParam(
        val tid:String,
        val selectGender: Set<Int>?,
        val selectAge: Set<String>?
)
