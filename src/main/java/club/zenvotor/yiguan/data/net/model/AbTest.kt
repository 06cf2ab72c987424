package club.zenvotor.yiguan.data.net.model

/**
 * A/B test of the boot answer: abtestInfo goes back to the server in the x-abtest-info header,
 * action lists the switches that are on (e.g. "jumpToLatest").
 */
data class AbTest(
    val action: List<String>? = null,
    val abtestInfo: String? = null
)
