package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

// The self store's request and failure actions that carry nothing but their kind.

/** Load the first page of liked diaries. */
class LikedLoadingAction : Action

class LikedFailedAction : Action

class MyDiariesFailed : Action

/** Load the first page of followed real profiles. */
class FollowedUsersAction : Action

class FollowedUsersFailed : Action

/** Load the first page of followed albums. */
class AlbumFollowLoadingAction : Action

class AlbumFollowFailedAction : Action

/** Load the first page of charge records. */
class ChargeRecordsAction : Action

class TradingRecordsFailed : Action

/** Load the first page of income records. */
class IncomeRecordsAction : Action

class IncomeRecordsFailed : Action

/** Reload the balance. */
class RefreshSelfAction : Action

/** Load the first page of the real diaries. */
class SelfRealDiaryAction : Action

class SelfRealDiaryFailed : Action

/** Load the first page of the shadow diaries. */
class SelfShadowDiaryAction : Action

class SelfShadowDiaryFailed : Action

/** Load the first page of withdrawal records. */
class WithdrawalRecordsAction : Action

class WithdrawalRecordsFailed : Action

class WithdrawalInfoAction : Action

class ChargeChoicesAction : Action

class FlashCardClearAction : Action

/** Back to a fresh state (another account). */
class SelfResetAction : Action

data class AllowMessageAction(val allowMessage: Boolean) : Action

/** The tab shows the real diary book when [isReal]. */
data class RealStatusChangedAction(val isReal: Boolean) : Action
