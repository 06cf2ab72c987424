package club.zenvotor.yiguan.redux.actions

import androidx.appcompat.app.AppCompatActivity
import org.rekotlin.Action

/** A recharge of [amount] fen through Alipay, paid from [activity]. */
class AliPayAction(val amount: Int, val activity: AppCompatActivity) : Action

/** A recharge of [amount] fen through WeChat Pay, paid from [activity]. */
class WechatPayAction(val amount: Int, val activity: AppCompatActivity) : Action
