package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.ChargeChoice
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.data.net.model.TradingRecord
import club.zenvotor.yiguan.data.net.model.UserBalance
import club.zenvotor.yiguan.data.net.model.WithdrawalInfo
import club.zenvotor.yiguan.data.net.model.WithdrawalRecord
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StateType

/**
 * [self fragment]模块[store]的状态保存
 */
data class SelfState(
        /**
         * 所有日记id
         */
        val all: List<String> = emptyList(),
        /**
         * 不同心情下的日记id列表 string - moodId list of id
         */
        val byMood: Map<String, List<String>> = emptyMap(),
        /**
         * 所有日记
         */
        val allData: Map<String, Diary> = emptyMap(),
        /**
         * 不同心情下的日记列表
         */
        val moodData: Map<String, Diary> = emptyMap(),
        /**
         * 加载状态记录
         */
        val loading: Map<String, LoadingState> = emptyMap(),
        /**
         * 真实个人独白id列表
         */
        val real: List<String> = emptyList(),
        /**
         * 真实个人独白
         */
        val realData: Map<String, Diary> = emptyMap(),
        /**
         * 真实个人独白当前显示字卡
         */
        val realTopCard: FlashCard? = null,
        /**
         * 影子记录id
         */
        val shadowDiary: List<String> = emptyList(),
        /**
         * 影子记录
         */
        val shadowDiaryData: Map<String, Diary> = emptyMap(),
        /**
         * 收藏的文章
         */
        val liked: List<String> = emptyList(),
        /**
         * 收藏的文章
         */
        val likedData: Map<String, Diary> = emptyMap(),
        /**
         * 关注的用户id
         */
        val realFollow: List<String> = emptyList(),
        /**
         * 关注的用户
         */
        val realFollowData: Map<String, RealUser> = emptyMap(),
        /**
         * 关注的专辑id
         */
        val albumFollow: List<String> = emptyList(),
        /**
         * 关注的专辑
         */
        val albumFollowData: Map<String, Album> = emptyMap(),
        /**
         * 交易记录
         */
        val record: List<String> = emptyList(),
        /**
         * 交易记录
         */
        val recordTime: Map<String, String?> = emptyMap(),
        /**
         * 交易记录
         */
        val recordData: Map<String, TradingRecord> = emptyMap(),
        /**
         * 收益记录
         */
        val incomeRecord: List<String> = emptyList(),
        /**
         * 收益记录
         */
        val incomeRecordTime: Map<String, String?> = emptyMap(),
        /**
         * 交易记录
         */
        val incomeRecordData: Map<String, TradingRecord> = emptyMap(),
        /**
         * 用户余额
         */
        val balance: UserBalance? = null,
        /**
         * tab4是否显示为真实日记本
         */
        val tab4IsShowReal: Boolean = AppConfig.tab4IsShowReal(),
        /**
         * 用户是否是直播主播
         */
        val userIsLiveHost: Boolean = AppConfig.userIsLiveHost(),
        /**
         * 提现记录
         */
        val withdrawalRecord: List<String> = emptyList(),
        /**
         * 提现记录
         */
        val withdrawalRecordTime: Map<String, String?> = emptyMap(),
        /**
         * 提现记录
         */
        val withdrawalRecordData: Map<String, WithdrawalRecord> = emptyMap(),
        /**
         * 提现信息
         */
        val withdrawalInfo: WithdrawalInfo? = null,
        /**
         * 充值选择
         */
        val chargeChoice: List<ChargeChoice> = emptyList()
) : StateType
