/*
 * Carries a single status string for a charge.
 */
package club.zenvotor.yiguan.data.net.model

data class ChargeStatus(val status: String)
