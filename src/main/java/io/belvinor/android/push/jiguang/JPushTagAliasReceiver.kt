/*
 * Receives JPush results for alias, mobile number, tag check and tag operations, but every handler
 * is empty, so those results are dropped.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageReceiver

class JPushTagAliasReceiver : JPushMessageReceiver() {

  override fun onAliasOperatorResult(context: Context, msg: JPushMessage) {

  }

  override fun onMobileNumberOperatorResult(context: Context, msg: JPushMessage) {

  }

  override fun onCheckTagOperatorResult(context: Context, msg: JPushMessage) {

  }

  override fun onTagOperatorResult(context: Context, msg: JPushMessage) {

  }

}
