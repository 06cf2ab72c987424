/*
 * Holds one of many kinds of payload behind an ItemType tag and an id, so that rows of unrelated
 * model types can sit in the same adapter list. The caller fills only the constructor field that
 * matches the type and leaves the rest at their defaults. get() then picks out that field by type.
 * equals and hashCode walk every field in the same order, so two wrappers match only when the
 * type, the id and all payloads match. toString prints the whole set of fields.
 */
package club.zenvotor.yiguan.ui.adapters

import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.AlbumCategory
import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank
import club.zenvotor.yiguan.data.net.model.AudioLiveRanking
import club.zenvotor.yiguan.data.net.model.AudioLiveRoom
import club.zenvotor.yiguan.data.net.model.Banner
import club.zenvotor.yiguan.data.net.model.ChatRoom
import club.zenvotor.yiguan.data.net.model.ChatRoomItem
import club.zenvotor.yiguan.data.net.model.ChatRoomTemplate
import club.zenvotor.yiguan.data.net.model.Comment
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.LiveUserContributionRanking
import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect
import club.zenvotor.yiguan.data.net.model.LocalMusic
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.NetworkMusic
import club.zenvotor.yiguan.data.net.model.NotifyMessage
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.data.net.model.SessionListModel
import club.zenvotor.yiguan.data.net.model.SystemConfig
import club.zenvotor.yiguan.data.net.model.SystemMsg
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.data.net.model.TradingRecord
import club.zenvotor.yiguan.data.net.model.WithdrawalRecord
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.im.models.CardSelection
import club.zenvotor.yiguan.library.ad.adbright.entity.AdBrightData

import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData

//用来同时接纳各种对象的包装器，很多东西都可以丢到一个adapter中
class ItemWrapper(
    val type: ItemType,
    val id: String,
    val diary: Diary? = null,
    val mood: Mood? = null,
    val topTags: List<Tag>? = null,
    val topAlbumCategories: List<AlbumCategory>? = null,
    val album: Album? = null,
    val tag: Tag? = null,
    val roomCategory: ChatRoom? = null,
    val flashCard: FlashCard? = null,
    val chatRoom: ChatRoomItem? = null,
    val chatRoomTemplate: ChatRoomTemplate? = null,
    val comment: Comment? = null,
    val session: SessionListModel? = null,
    val cardSelection: CardSelection? = null,
    val systemConfig: SystemConfig? = null,
    val booleanValue: Boolean? = null,
    val text: String? = null,
    val indexOutlines: List<FlashCard>? = null,
    val group: Group? = null,
    val systemMsg: SystemMsg? = null,
    val interactiveMsg: NotifyMessage? = null,
    val realUser: RealUser? = null,
    //广告类型
    val tencentNativeAdView: NativeExpressADView? = null,
    val adBrightData: AdBrightData? = null,
    val indexBanner: Banner? = null,
    val audioLiveRoom: AudioLiveRoom? = null,
    val tradingRecordTime: String? = "",//交易记录日期
    val tradingRecord: TradingRecord? = null,
    val giftRank: AudioLiveGiftRank? = null,
    val incomeRecordTime: String? = "",//营收记录日期
    val incomeRecord: TradingRecord? = null,
    val moodTopLiveId: String? = "",//心情页顶部 "语音直播"
    val moodTopAudioLive: AudioLiveRoom? = null,//心情页顶部的语音直播列表数据
    val localMusic: LocalMusic? = null,//背景音乐列表-本地
    val networkMusic: NetworkMusic? = null,//背景音乐列表-网络
    val liveWaitingConnect: LiveWaitingConnect? = null,//等待连线的用户
    val moreAudioLive: AudioLiveRoom? = null,//更多精彩的语音直播
    val withdrawalRecordTime: String? = "",//提现金额时间
    val withdrawalRecord: WithdrawalRecord? = null,//提现记录
    //直播排行榜前三
    val audioLiveRankingTop3: List<AudioLiveRanking>? = null,
    val liveDailyRanking: AudioLiveRanking? = null,//今日排行
    val liveWeeklyRanking: AudioLiveRanking? = null,//本周排行
    val liveUserContributionRanking: LiveUserContributionRanking? = null,
    //自定义优量汇广告
    val tencentCustomADView: NativeUnifiedADData? = null,
    val xingyunAdResponse: XingyunAdResponse? = null,
) {
    // Maps the tag to the one field that belongs to it, so any other field that happens to be
    // filled is ignored. For example, a wrapper with type Diary and a comment set still returns
    // only diary. Placeholder types always return null. A type with a branch can still return null
    // when its field was never passed, because most fields default to null. Any ItemType without a
    // branch falls to the else branch and throws RuntimeException, so a new type needs a branch
    // here before its rows are bound.
    fun get(): Any? {
        // The branches yield unrelated types (lists, a Boolean, Strings and models), so the when
        // expression is inferred as Any. Callers must cast the result to the type that the tag
        // implies.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        return when (type) {
            //占位布局，没有对象
            ItemType.Unknown, ItemType.IndexDiaryTag, ItemType.EmptyPlaceHolder, ItemType.NoMorePlaceHolder, ItemType.TmpAnimFlashCardTop, ItemType.TmpAnimFlashCardTopPadding, ItemType.TmpAnimFlashCardSpacing
            -> null
            // Diary and CommentDiary both read the same diary field; only the tag tells the two
            // rows apart.
            ItemType.Diary -> diary
            ItemType.RoomCategory -> roomCategory
            // RoomCategoryTop returns the indexOutlines list of FlashCard, not roomCategory.
            ItemType.RoomCategoryTop -> indexOutlines
            // FlashCard, FlashCardRule and SelfFlashCard all share flashCard, while FlashCardTop
            // reads systemConfig instead.
            ItemType.FlashCard -> flashCard
            ItemType.FlashCardRule -> flashCard
            ItemType.FlashCardTop -> systemConfig
            ItemType.SelfFlashCard -> flashCard
            // SelfFlashCardTop and IndexGroupMenuHot both hand back the nullable booleanValue.
            ItemType.SelfFlashCardTop -> booleanValue
            ItemType.ChatRoom -> chatRoom
            ItemType.ChatRoomTemplate -> chatRoomTemplate
            ItemType.MoodDiaryQuestion -> mood
            ItemType.Comment -> comment
            ItemType.CommentDiary -> diary
            // MoodTopTags and IndexTopTags return the whole topTags list, while MoodTag and
            // IndexTag return a single tag.
            ItemType.MoodTopTags -> topTags
            ItemType.MoodTag -> tag
            ItemType.IndexTopTags -> topTags
            ItemType.IndexTag -> tag
            ItemType.Session -> session
            // The text field is shared by SelfFlashCardBottom, SelfFlashCardXXX and TopText.
            ItemType.SelfFlashCardBottom -> text
            ItemType.SelfFlashCardXXX -> text
            ItemType.IndexTopAlbumCategories -> topAlbumCategories
            // Node and leaf rows carry the same cardSelection object; only the type selects the
            // layout.
            ItemType.CardSelectionNode -> cardSelection
            ItemType.CardSelectionLeaf -> cardSelection
            ItemType.Album -> album
            ItemType.Group -> group
            ItemType.IndexGroupMenuHot -> booleanValue
            ItemType.SystemMsg -> systemMsg
            ItemType.InteractiveMsg -> interactiveMsg
            ItemType.RealUser -> realUser
            ItemType.TopText -> text
            // This branch returns a NativeExpressADView, whereas TencentCustomNativeAd further
            // down returns a NativeUnifiedADData.
            ItemType.TencentNativeAd -> tencentNativeAdView
            ItemType.AdBrightNativeAd -> adBrightData
            ItemType.IndexBanner -> indexBanner
            // Three separate AudioLiveRoom fields exist (audioLiveRoom, moodTopAudioLive,
            // moreAudioLive), and each is read only by its own type.
            ItemType.AudioLiveRoom -> audioLiveRoom
            // The time-string fields default to "" rather than null. So
            // ItemWrapper(ItemType.TradingRecordTime, "x").get() returns "", while an unfilled
            // model field returns null.
            ItemType.TradingRecordTime -> tradingRecordTime
            // TradingRecord and IncomeRecord both hold TradingRecord instances, but in separate
            // fields, so filling the wrong one makes get() return null.
            ItemType.TradingRecord -> tradingRecord
            ItemType.AudioLiveGiftRank -> giftRank
            ItemType.IncomeRecordTime -> incomeRecordTime
            ItemType.IncomeRecord -> incomeRecord
            // moodTopLiveId is a String that defaults to "", so this row yields "" when no id was
            // given.
            ItemType.MoodTopLive -> moodTopLiveId
            ItemType.MoodTopLiveItem -> moodTopAudioLive
            ItemType.LocalMusic -> localMusic
            ItemType.NetworkMusic -> networkMusic
            ItemType.LiveWaitingConnect -> liveWaitingConnect
            ItemType.MoreAudioLive -> moreAudioLive
            ItemType.WithdrawalRecordTime -> withdrawalRecordTime
            ItemType.WithdrawalRecord -> withdrawalRecord
            // This branch returns the full ranking list, while the daily and weekly branches below
            // each return a single AudioLiveRanking.
            ItemType.AudioLiveRankingTop3 -> audioLiveRankingTop3
            ItemType.AudioLiveDailyRanking -> liveDailyRanking
            ItemType.AudioLiveWeeklyRanking -> liveWeeklyRanking
            ItemType.LiveUserContributionRanking -> liveUserContributionRanking
            ItemType.TencentCustomNativeAd -> tencentCustomADView
            ItemType.XingyunCustomNativeAd -> xingyunAdResponse
            else -> throw RuntimeException("You should override this function to return the obj")
        }
    }

    // Checks reference identity first, then the type, and then compares each field with ==, which
    // calls that object's own equals and treats two nulls as equal. Wrappers with the same type
    // and id but a different payload are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemWrapper) return false

        // The tag and id come first because they are the cheapest checks and the most likely to
        // differ.
        if (type != other.type) return false
        if (id != other.id) return false
        if (diary != other.diary) return false
        if (mood != other.mood) return false
        if (topTags != other.topTags) return false
        if (topAlbumCategories != other.topAlbumCategories) return false
        if (album != other.album) return false
        if (tag != other.tag) return false
        if (roomCategory != other.roomCategory) return false
        if (flashCard != other.flashCard) return false
        if (chatRoom != other.chatRoom) return false
        if (chatRoomTemplate != other.chatRoomTemplate) return false
        if (comment != other.comment) return false
        if (session != other.session) return false
        if (cardSelection != other.cardSelection) return false
        if (systemConfig != other.systemConfig) return false
        if (booleanValue != other.booleanValue) return false
        if (text != other.text) return false
        if (indexOutlines != other.indexOutlines) return false
        if (group != other.group) return false
        if (systemMsg != other.systemMsg) return false
        if (interactiveMsg != other.interactiveMsg) return false
        if (realUser != other.realUser) return false
        if (tencentNativeAdView != other.tencentNativeAdView) return false
        if (adBrightData != other.adBrightData) return false
        if (indexBanner != other.indexBanner) return false
        if (audioLiveRoom != other.audioLiveRoom) return false
        // "" and null are different here. A wrapper built with tradingRecordTime = null does not
        // equal one that kept the default "", even when every other field matches.
        if (tradingRecordTime != other.tradingRecordTime) return false
        if (tradingRecord != other.tradingRecord) return false
        if (giftRank != other.giftRank) return false
        if (incomeRecordTime != other.incomeRecordTime) return false
        if (incomeRecord != other.incomeRecord) return false
        if (moodTopLiveId != other.moodTopLiveId) return false
        if (moodTopAudioLive != other.moodTopAudioLive) return false
        if (localMusic != other.localMusic) return false
        if (networkMusic != other.networkMusic) return false
        if (liveWaitingConnect != other.liveWaitingConnect) return false
        if (moreAudioLive != other.moreAudioLive) return false
        if (withdrawalRecordTime != other.withdrawalRecordTime) return false
        if (withdrawalRecord != other.withdrawalRecord) return false
        if (audioLiveRankingTop3 != other.audioLiveRankingTop3) return false
        if (liveDailyRanking != other.liveDailyRanking) return false
        if (liveWeeklyRanking != other.liveWeeklyRanking) return false
        if (liveUserContributionRanking != other.liveUserContributionRanking) return false
        if (tencentCustomADView != other.tencentCustomADView) return false
        // Any field added to the constructor must also be added to this chain, to hashCode and to
        // toString. Otherwise wrappers that differ only in that field would compare as equal.
        if (xingyunAdResponse != other.xingyunAdResponse) return false

        // Reached only when every field has matched.
        return true
    }

    // Folds the same fields in the same order as equals, using result = 31 * result + fieldHash
    // and 0 for a null field. This keeps equal wrappers on equal hashes. For example, with type
    // hash 3 and id hash 5 the first step gives 31 * 3 + 5 = 98, and a null diary then gives 98 *
    // 31 + 0 = 3038. Int arithmetic wraps on overflow without any error.
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        // A null payload adds 0 but still multiplies the running value by 31, so the position of
        // each field affects the result.
        result = 31 * result + (diary?.hashCode() ?: 0)
        result = 31 * result + (mood?.hashCode() ?: 0)
        result = 31 * result + (topTags?.hashCode() ?: 0)
        result = 31 * result + (topAlbumCategories?.hashCode() ?: 0)
        result = 31 * result + (album?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (roomCategory?.hashCode() ?: 0)
        result = 31 * result + (flashCard?.hashCode() ?: 0)
        result = 31 * result + (chatRoom?.hashCode() ?: 0)
        result = 31 * result + (chatRoomTemplate?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (session?.hashCode() ?: 0)
        result = 31 * result + (cardSelection?.hashCode() ?: 0)
        result = 31 * result + (systemConfig?.hashCode() ?: 0)
        result = 31 * result + (booleanValue?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (indexOutlines?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (systemMsg?.hashCode() ?: 0)
        result = 31 * result + (interactiveMsg?.hashCode() ?: 0)
        result = 31 * result + (realUser?.hashCode() ?: 0)
        result = 31 * result + (tencentNativeAdView?.hashCode() ?: 0)
        result = 31 * result + (adBrightData?.hashCode() ?: 0)
        result = 31 * result + (indexBanner?.hashCode() ?: 0)
        result = 31 * result + (audioLiveRoom?.hashCode() ?: 0)
        // "".hashCode() is 0, the same value used for null. A default "" and an explicit null
        // therefore hash the same even though equals tells them apart, which still keeps the
        // equals and hashCode contract.
        result = 31 * result + (tradingRecordTime?.hashCode() ?: 0)
        result = 31 * result + (tradingRecord?.hashCode() ?: 0)
        result = 31 * result + (giftRank?.hashCode() ?: 0)
        result = 31 * result + (incomeRecordTime?.hashCode() ?: 0)
        result = 31 * result + (incomeRecord?.hashCode() ?: 0)
        result = 31 * result + (moodTopLiveId?.hashCode() ?: 0)
        result = 31 * result + (moodTopAudioLive?.hashCode() ?: 0)
        result = 31 * result + (localMusic?.hashCode() ?: 0)
        result = 31 * result + (networkMusic?.hashCode() ?: 0)
        result = 31 * result + (liveWaitingConnect?.hashCode() ?: 0)
        result = 31 * result + (moreAudioLive?.hashCode() ?: 0)
        result = 31 * result + (withdrawalRecordTime?.hashCode() ?: 0)
        result = 31 * result + (withdrawalRecord?.hashCode() ?: 0)
        result = 31 * result + (audioLiveRankingTop3?.hashCode() ?: 0)
        result = 31 * result + (liveDailyRanking?.hashCode() ?: 0)
        result = 31 * result + (liveWeeklyRanking?.hashCode() ?: 0)
        result = 31 * result + (liveUserContributionRanking?.hashCode() ?: 0)
        result = 31 * result + (tencentCustomADView?.hashCode() ?: 0)
        result = 31 * result + (xingyunAdResponse?.hashCode() ?: 0)
        return result
    }

    // Prints every field through string templates, so nested models and ad objects show their own
    // toString output, and the text can grow long.
    override fun toString(): String {
        // The label reads GWrapper rather than the class name. booleanValue is printed as boolean
        // and tencentNativeAdView as tencentNativeExpressADView, so logs use these keys rather
        // than the property names.
        return "GWrapper(type=$type, id=$id, diary=$diary, mood=$mood, topTags=$topTags, topAlbumCategories=$topAlbumCategories, album=$album, tag=$tag, roomCategory=$roomCategory, flashCard=$flashCard, chatRoom=$chatRoom, chatRoomTemplate=$chatRoomTemplate, comment=$comment, session=$session, cardSelection=$cardSelection, systemConfig=$systemConfig, boolean=$booleanValue, text=$text, indexOutlines=$indexOutlines, group=$group, systemMsg=$systemMsg, interactiveMsg=$interactiveMsg, realUser=$realUser, tencentNativeExpressADView=$tencentNativeAdView, adBrightData=$adBrightData, indexBanner=$indexBanner, audioLiveRoom=$audioLiveRoom, tradingRecordTime=$tradingRecordTime, tradingRecord=$tradingRecord, giftRank=$giftRank, incomeRecordTime=$incomeRecordTime, incomeRecord=$incomeRecord, moodTopLiveId=$moodTopLiveId, moodTopAudioLive=$moodTopAudioLive, localMusic=$localMusic, networkMusic=$networkMusic, liveWaitingConnect=$liveWaitingConnect, moreAudioLive=$moreAudioLive, withdrawalRecordTime=$withdrawalRecordTime, withdrawalRecord=$withdrawalRecord, audioLiveRankingTop3=$audioLiveRankingTop3, liveDailyRanking=$liveDailyRanking, liveWeeklyRanking=$liveWeeklyRanking, liveUserContributionRanking=$liveUserContributionRanking, tencentCustomADView=$tencentCustomADView, xingyunAdResponse=$xingyunAdResponse)"
    }
}
