/*
 * Reports whether a contract is signed and the URL for signing.
 */
package club.zenvotor.yiguan.data.net.model

data class CheckContractSignedResponse(
    val isSigned: Boolean = true,
    val signUrl: String = ""
)
