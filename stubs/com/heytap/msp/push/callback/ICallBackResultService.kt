// Stand-in for OPPO (HeyTap) push's ICallBackResultService: the answers to register and its sibling requests.
package com.heytap.msp.push.callback

interface ICallBackResultService {
    fun onRegister(code: Int, registerId: String)
    fun onUnRegister(code: Int)
    fun onGetPushStatus(code: Int, status: Int)
    fun onGetNotificationStatus(code: Int, status: Int)
    fun onError(code: Int, msg: String?)
    fun onSetPushTime(code: Int, pushTime: String)
}
