// Stand-in for the Alipay SDK's PayTask (not served): a billing service, it answers every order as not paid.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /** Alipay's answer to [orderInfo]: "6001" (not paid) unless a test has called [answerPaid]. */
    fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to if (paid) "9000" else "6001", "result" to "", "memo" to "")

    companion object {
        @Volatile
        private var paid = false

        /** For tests only: makes the following orders answer paid (or not). */
        @JvmStatic
        fun answerPaid(paid: Boolean) {
            this.paid = paid
        }
    }
}
