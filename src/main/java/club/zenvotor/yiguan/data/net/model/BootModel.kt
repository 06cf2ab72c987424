/*
 * Holds boot-time settings with every field defaulted or nullable, so a partial payload still
 * builds an instance, and derives two feature flags from it.
 */
package club.zenvotor.yiguan.data.net.model

data class BootModel(
    val YGT: String = "",
    val version: AppVersion = AppVersion("", "", "", "", true, true, true),
    val cloverText: String? = null,
    val changeUserProp: UserProp? = null,
    val advertisementVendor: String? = null,
    val userAgreementUpdateNotice: String? = null,
    val userIsLiveHost: Boolean? = null,
    val beta: Array<String>? = null,
    val abtest: AbTest? = null,
    val splashScreenAdDailyTimes: Int = 1,
    val diaryPageAdDisplayInterval: Int = 5,
    val clientIp: String = ""
) {
    /**
     * A null abtest or a null action gives false instead of throwing.
     */
    fun isJumpToLatest(): Boolean {
        return abtest?.action?.contains("jumpToLatest") ?: false
    }

    /**
     * Needs an exact "liveroom" entry in beta; a null array gives false.
     */
    fun isLiveRoomBeta(): Boolean {
        return beta?.contains("liveroom") ?: false
    }
}
