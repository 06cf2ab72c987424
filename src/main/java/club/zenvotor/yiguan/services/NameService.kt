package club.zenvotor.yiguan.services

import club.zenvotor.yiguan.AppConfig

/** The display name one chose for an alias (used where one has no real profile), kept on the device. */
object NameService {
    private const val KEY = "key_alias_display_name"

    fun getSavedName(): String? = PrefsHelper.getString(AppConfig.getAppContext(), KEY).takeIf { it.isNotEmpty() }

    fun saveName(name: String) = PrefsHelper.putString(AppConfig.getAppContext(), KEY, name)
}
