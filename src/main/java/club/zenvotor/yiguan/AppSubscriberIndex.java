/*
 * Builds a fixed table that tells the EventBus library, for each listed subscriber class, which of
 * its methods take which event type, on which thread, at what priority and whether sticky events
 * are replayed. The static initializer fills the map once through putIndex, one
 * SimpleSubscriberInfo per class. After that, getSubscriberInfo only reads the map. EventBus calls
 * getSubscriberInfo when an object registers, and a null answer for an unlisted class leaves
 * EventBus to find that class's methods by reflection. Entries name methods by string, so the
 * table and the subscriber classes must be kept in step by hand.
 */
package club.zenvotor.yiguan;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscriber index: maps each subscriber class to its subscribe methods so EventBus
 * does not have to look them up by reflection.
 */
public class AppSubscriberIndex implements org.greenrobot.eventbus.meta.SubscriberInfoIndex {
  /**
   * Keyed by the exact subscriber class, not by its supertypes or interfaces. Each value holds
   * that class's method table. It is written only from the static block below through putIndex, so
   * its contents are fixed once this class has been initialized.
   */
  private static final Map<Class<?>, org.greenrobot.eventbus.meta.SubscriberInfo> SUBSCRIBER_INDEX;

  static {
    // A plain HashMap with default capacity, which grows as the entries below are added. Its
    // iteration order is irrelevant because it is only ever read by key.
    SUBSCRIBER_INDEX = new HashMap<Class<?>, org.greenrobot.eventbus.meta.SubscriberInfo>();

    // Every entry has the same shape: the subscriber class, the flag true (passed the same way for
    // every entry), and an array of method descriptors. Each descriptor gives a method name, the
    // single event type its parameter takes, and a thread mode. EventBus resolves the name
    // together with that parameter type among the methods declared on this exact class. Renaming a
    // method or changing its parameter type without updating the entry makes registration fail
    // with an EventBusException. The trailing comma after the last array element is legal Java and
    // adds no element.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.dialogs.AudioLiveSelfDiaryDialogFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeSendDiary", club.zenvotor.yiguan.im.events.SendDiaryEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeSendAlbum", club.zenvotor.yiguan.im.events.SendAlbumEvent.class, ThreadMode.MAIN),
        }));

    // ThreadMode.MAIN delivers on the Android main thread: it calls the method directly if the
    // post comes from that thread, and otherwise queues the call to it.
    // SoftKeyboardHeightChangedForLiveEvent is also listed under BaseAudioLiveFragment, so one
    // post reaches every registered object of either class.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.dialogs.InputLiveCommentDialogFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOnSoftKeyboardHeightChanged", club.zenvotor.yiguan.im.events.SoftKeyboardHeightChangedForLiveEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribePlaySwitchEvent", club.zenvotor.yiguan.im.events.PlaySwitchEvent.class, ThreadMode.MAIN),
        }));

    // The event types here are the classes named, as they stand. EventBus picks a method by the
    // class of the posted object, so posting a RealAvatarHolder calls subscribeProfileEditAvatar
    // and not subscribeProfileEditBackground. KeyBoardEvent and NavigationClickAgainEvent are
    // shared with several other fragments below.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.index.ProfileFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeProfileEditBackground", club.zenvotor.yiguan.plugin.real.ui.RealVerifyHolder.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeProfileEditAvatar", club.zenvotor.yiguan.plugin.real.ui.RealAvatarHolder.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOnNavigationClickAgain", club.zenvotor.yiguan.ui.NavigationClickAgainEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeReLayout", club.zenvotor.yiguan.im.events.KeyBoardEvent.class, ThreadMode.MAIN),
        }));

    // KeyBoardEvent also appears under ProfileFragment, IndexSessionFragment, IndexDiaryFragment
    // and IndexFlashChatFragment, each time as subscribeReLayout. A single post is delivered to
    // every one of those that is registered at that moment.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.plugin.mood.ui.MoodDiaryFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeReLayout", club.zenvotor.yiguan.im.events.KeyBoardEvent.class, ThreadMode.MAIN),
        }));

    // A single-method entry. The array still has to be built, because SimpleSubscriberInfo takes
    // the methods as an array.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.account.AuthActivity.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeThirdAuth", club.zenvotor.yiguan.ui.account.ThirdAuthEvent.class, ThreadMode.MAIN),
        }));

    // The plain name subscribe with SubscribeEvent recurs under FlashCardRandomFragment,
    // IndexWebFragment, AddFlashCardFragment and AddDiaryFragment. Each entry is resolved against
    // its own class, so the shared name does not link them.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.profile.ApplyHostFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribe", club.zenvotor.yiguan.ui.SubscribeEvent.class, ThreadMode.MAIN),
        }));

    // subscribePlaySwitchEvent here takes BgmPlaySwitchEvent, while the method of the same name in
    // InputLiveCommentDialogFragment takes PlaySwitchEvent. The name and the parameter type are
    // matched together, per class, so the two never mix.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.dialogs.AudioLiveBGMDialogFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribePlayErrorEvent", club.zenvotor.yiguan.im.events.BgmPlayErrorEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribePlaySwitchEvent", club.zenvotor.yiguan.im.events.BgmPlaySwitchEvent.class, ThreadMode.MAIN),
        }));

    // subscribeStartAudioLive is listed twice, with IdEvent and with NewAudioLiveEvent, so
    // IndexActivity must declare both overloads. Each is looked up by name plus parameter type.
    // Posting a NewAudioLiveEvent invokes the overload that takes NewAudioLiveEvent.
    // DismissRoomEvent and CutLiveEvent are also consumed by BaseAudioLiveFragment.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.activities.IndexActivity.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeDismissRoom", club.zenvotor.yiguan.im.events.DismissRoomEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeCutLive", club.zenvotor.yiguan.im.events.CutLiveEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeInvalidToken", club.zenvotor.yiguan.ui.InvalidTokenEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeStartSession", club.zenvotor.yiguan.im.events.StartSessionEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeStartAudioLive", club.zenvotor.yiguan.im.events.IdEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeStartAudioLive", club.zenvotor.yiguan.im.events.NewAudioLiveEvent.class, ThreadMode.MAIN),
        }));

    // SendAudioEvent also goes to ChatInputFragment and FlashCardWidgetEvent. With equal priority
    // and MAIN mode, registered subscribers receive it in the order they registered.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.plugin.edit.ui.AudioDialog.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribe", club.zenvotor.yiguan.im.events.SendAudioEvent.class, ThreadMode.MAIN),
        }));

    // UserAvatarClickEvent is shared with RoomChatFragment, GroupChatFragment and
    // BaseAudioLiveFragment, under different method names in each class.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.C2CChatFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeC2CClick", club.zenvotor.yiguan.im.events.UserAvatarClickEvent.class, ThreadMode.MAIN),
        }));

    // The five-argument descriptor adds priority 0 and sticky true. On registration, the latest
    // SwitchSessionTabEvent posted with postSticky is delivered at once, so a tab switch requested
    // before this fragment registered still reaches it. The shorter descriptors default to
    // priority 0 and non-sticky.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.plugin.session.ui.IndexSessionFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOnNavigationClickAgain", club.zenvotor.yiguan.ui.NavigationClickAgainEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeReLayout", club.zenvotor.yiguan.im.events.KeyBoardEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeSwitchSessionTab", club.zenvotor.yiguan.ui.SwitchSessionTabEvent.class, ThreadMode.MAIN, 0, true),
        }));

    // Two event types, RealLauncherHolder and RealStatusHolder, each mapped to its own method
    // name. Both names must exist on RealFragment with exactly these parameter types.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.plugin.real.ui.RealFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeRealEditBackground", club.zenvotor.yiguan.plugin.real.ui.RealLauncherHolder.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeRealEditAvatar", club.zenvotor.yiguan.plugin.real.ui.RealStatusHolder.class, ThreadMode.MAIN),
        }));

    // CreateCommentEvent is handled on the main thread only by this fragment among the entries
    // listed here.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.plugin.diarydetail.ui.DiaryDetailFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeCreateComment", club.zenvotor.yiguan.plugin.diarydetail.ui.CreateCommentEvent.class, ThreadMode.MAIN),
        }));

    // LeaveRoomEvent is also handled by SessionMsgFragment and BaseRoomFragment, under different
    // method names.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.room.WatchRoomFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeDismissEvent", club.zenvotor.yiguan.im.events.LeaveRoomEvent.class, ThreadMode.MAIN),
        }));

    // A two-argument descriptor gives EventBus's defaults: ThreadMode.POSTING (the call runs on
    // the posting thread), priority 0, and not sticky. ChatSessionEvent is also listed under
    // IMActivity (priority 2) and ChatOpener (priority 1). EventBus orders an event type's
    // subscribers by descending priority, so with all three registered, one post reaches
    // IMActivity, then ChatOpener, then this service, all on the posting thread.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.services.AnalyticsService.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onReceiveNewMessage", club.zenvotor.yiguan.im.events.ChatSessionEvent.class),
        }));

    // A class named as an event is listed here as a subscriber. EventBus only needs the method
    // name and parameter type to resolve it.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.flashchat.widgets.FlashCardWidgetEvent.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribe", club.zenvotor.yiguan.im.events.SendAudioEvent.class, ThreadMode.MAIN),
        }));

    // Priority 2 is the highest in the table, so subscribeNewMessageEvent runs before every other
    // ChatSessionEvent subscriber. It is POSTING, so it may run on a background thread, and post
    // does not return until it and the lower-priority handlers finish. The other five methods use
    // MAIN with the defaults.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.IMActivity.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeNewMessageEvent", club.zenvotor.yiguan.im.events.ChatSessionEvent.class, ThreadMode.POSTING, 2, false),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeAudioIntercept", club.zenvotor.yiguan.im.events.AudioInterceptEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOnSoftKeyboardHeightChanged", club.zenvotor.yiguan.im.events.SoftKeyboardHeightChangedEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeSendGroupInvite", club.zenvotor.yiguan.im.events.SendGroupInviteEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeEarpieceSwitch", club.zenvotor.yiguan.utils.EarpieceSwitchEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeBackgroundChanged", club.zenvotor.yiguan.im.events.AudioLiveBackgroundChangedEvent.class, ThreadMode.MAIN),
        }));

    // AuthStateEvent also reaches LoginInputPhoneFragment, under the same method name.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.account.LoginFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeAuthState", club.zenvotor.yiguan.ui.account.AuthStateEvent.class, ThreadMode.MAIN),
        }));

    // Two independent handlers. A LeaveRoomEvent is delivered here as well as to WatchRoomFragment
    // and BaseRoomFragment.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.SessionMsgFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeScrollEvent", club.zenvotor.yiguan.im.events.ScrollEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeLeaveRoomEvent", club.zenvotor.yiguan.im.events.LeaveRoomEvent.class, ThreadMode.MAIN),
        }));

    // Priority 1 places playSoundEvent after IMActivity's handler (priority 2) and before
    // AnalyticsService's (priority 0) for each ChatSessionEvent, all on the posting thread.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.utils.ChatOpener.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("playSoundEvent", club.zenvotor.yiguan.im.events.ChatSessionEvent.class, ThreadMode.POSTING, 1, false),
        }));

    // IMChannelActionMessage, a message type used directly as an event, also goes to
    // BaseRoomFragment, BaseAudioLiveFragment and both call dialog fragments. All of these use
    // MAIN and priority 0, so among them delivery follows registration order.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.AudioChannelManager.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeChannelEvent", club.zenvotor.yiguan.im.messages.IMChannelActionMessage.class, ThreadMode.MAIN),
        }));

    // This entry mixes modes. subscribe runs on the main thread, but subscribeMatchMsg has no
    // thread mode given, so it is POSTING and runs on whatever thread posts the MatchMsg.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.flashchat.FlashCardRandomFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribe", club.zenvotor.yiguan.ui.SubscribeEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeMatchMsg", club.zenvotor.yiguan.im.messages.MatchMsg.class),
        }));

    // The first three methods match those listed under WebViewActivity in name and type. A
    // ProcessSchemeEvent, for example, reaches both classes whenever both are registered.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.index.IndexWebFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeProcessSchemeEvent", club.zenvotor.yiguan.im.events.ProcessSchemeEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeUpdateWebViewUIStyleEvent", club.zenvotor.yiguan.im.events.UpdateWebViewUIConfigEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeStartNewWebViewEvent", club.zenvotor.yiguan.im.events.StartNewWebViewEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribe", club.zenvotor.yiguan.ui.SubscribeEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOnNavigationClickAgain", club.zenvotor.yiguan.ui.NavigationClickAgainEvent.class, ThreadMode.MAIN),
        }));

    // Same three web events as IndexWebFragment, without the SubscribeEvent and
    // NavigationClickAgainEvent handlers.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.activities.WebViewActivity.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeProcessSchemeEvent", club.zenvotor.yiguan.im.events.ProcessSchemeEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeUpdateWebViewUIStyleEvent", club.zenvotor.yiguan.im.events.UpdateWebViewUIConfigEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeStartNewWebViewEvent", club.zenvotor.yiguan.im.events.StartNewWebViewEvent.class, ThreadMode.MAIN),
        }));

    // Another class named as an event but used as a subscriber. onShareEvent is POSTING by
    // default, with priority 0 and not sticky.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.library.social.share.ShareEvent.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onShareEvent", club.zenvotor.yiguan.library.social.share.ShareInfo.class),
        }));

    // subscribeAtEvent is overloaded for AtEvent and AtUserEvent, so both overloads must exist.
    // SendDiaryEvent and SendAlbumEvent are shared with AudioLiveSelfDiaryDialogFragment, and
    // SendDiaryEvent also goes to FeedbackPresenter.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.ChatInputFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeSendDiary", club.zenvotor.yiguan.im.events.SendDiaryEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeSendAlbum", club.zenvotor.yiguan.im.events.SendAlbumEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeSendAudio", club.zenvotor.yiguan.im.events.SendAudioEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeAtEvent", club.zenvotor.yiguan.im.events.AtEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeAtEvent", club.zenvotor.yiguan.im.events.AtUserEvent.class, ThreadMode.MAIN),
        }));

    // As EventBus walks a registering object's class hierarchy, it asks this index once per class.
    // Methods listed under this class therefore also apply to registered subclasses. Each name
    // must be declared on BaseRoomFragment itself, because resolution searches only the listed
    // class's declared methods. CardMessage, a model class, is used directly as an event type.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.room.BaseRoomFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeChannelEvent", club.zenvotor.yiguan.im.messages.IMChannelActionMessage.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeAddMember", club.zenvotor.yiguan.im.events.JoinRoomEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeRemoveMember", club.zenvotor.yiguan.im.events.LeaveRoomEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeDismissRoom", club.zenvotor.yiguan.im.events.DismissRoomEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeRoomStat", club.zenvotor.yiguan.im.events.RoomStatEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeGameCard", club.zenvotor.yiguan.im.models.CardMessage.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOwnerInfo", club.zenvotor.yiguan.im.events.OwnerChangeEvent.class, ThreadMode.MAIN),
        }));

    // Names are matched exactly and case-sensitively, so the capitalised OnPushReceiverEvent must
    // be spelled that way in the class. Both methods are POSTING by default.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.activities.feedback.FeedbackPresenter.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onSendDiaryEvent", club.zenvotor.yiguan.im.events.SendDiaryEvent.class),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("OnPushReceiverEvent", club.zenvotor.yiguan.push.event.PushEvent.class),
        }));

    // Shares ReportMessageEvent and subscribeMemberClick with GroupChatFragment. Each class
    // resolves its own copy.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.room.RoomChatFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeReportMessage", club.zenvotor.yiguan.im.events.ReportMessageEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeMemberClick", club.zenvotor.yiguan.im.events.UserAvatarClickEvent.class, ThreadMode.MAIN),
        }));

    // Sticky: on registration, the most recent InputEvent posted with postSticky is delivered
    // immediately.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.plugin.group.ui.GroupInfoFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeRuleSet", club.zenvotor.yiguan.ui.InputEvent.class, ThreadMode.MAIN, 0, true),
        }));

    // MainTabEvent is sticky, so a tab switch posted before registration is replayed. ResumeEvent
    // and PauseEvent are nested classes of AppLifecycleEvent. Their two-argument descriptors make
    // them POSTING, so they run on the posting thread.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.index.IndexFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeSwitchTab", club.zenvotor.yiguan.ui.MainTabEvent.class, ThreadMode.MAIN, 0, true),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeResumeEvent", club.zenvotor.yiguan.services.AppLifecycleEvent.ResumeEvent.class),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribePauseEvent", club.zenvotor.yiguan.services.AppLifecycleEvent.PauseEvent.class),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeTab4IconChangedEvent", club.zenvotor.yiguan.im.events.Tab4IconChangedEvent.class, ThreadMode.MAIN),
        }));

    // One main-thread handler for LocalMusicScanCompleteEvent.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.live.AudioLiveAddBGMListFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeLocalMusicScanComplete", club.zenvotor.yiguan.im.events.LocalMusicScanCompleteEvent.class, ThreadMode.MAIN),
        }));

    // NavigationClickEvent is a different type from the NavigationClickAgainEvent used by other
    // fragments. Posting one does not trigger handlers of the other.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.plugin.self.ui.SelfDiaryListFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOnNavigationClick", club.zenvotor.yiguan.ui.NavigationClickEvent.class, ThreadMode.MAIN),
        }));

    // Same method name and event type as LoginFragment, resolved separately for this class.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.account.LoginInputPhoneFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeAuthState", club.zenvotor.yiguan.ui.account.AuthStateEvent.class, ThreadMode.MAIN),
        }));

    // Another class with a plain subscribe method for SubscribeEvent on the main thread.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.flashchat.AddFlashCardFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribe", club.zenvotor.yiguan.ui.SubscribeEvent.class, ThreadMode.MAIN),
        }));

    // Three main-thread handlers. CheckInEvent appears only here.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.group.GroupChatFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeReportMessage", club.zenvotor.yiguan.im.events.ReportMessageEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeCheckIn", club.zenvotor.yiguan.im.events.CheckInEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeMemberClick", club.zenvotor.yiguan.im.events.UserAvatarClickEvent.class, ThreadMode.MAIN),
        }));

    // Same subscribe and SubscribeEvent pairing as AddFlashCardFragment and ApplyHostFragment.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.plugin.edit.ui.AddDiaryFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribe", club.zenvotor.yiguan.ui.SubscribeEvent.class, ThreadMode.MAIN),
        }));

    // LiveRoomRuleChangeEvent has this single subscriber among the entries listed.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.live.AudienceAudioLiveFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeRuleChange", club.zenvotor.yiguan.im.events.LiveRoomRuleChangeEvent.class, ThreadMode.MAIN),
        }));

    // subscribeReLayout is overloaded for KeyBoardEvent and JumpToLatestEvent, and each is
    // resolved by its parameter type. SwitchFeedTabEvent is sticky, so a pending feed tab switch
    // is replayed on registration.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.plugin.index.ui.IndexDiaryFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOnNavigationClickAgain", club.zenvotor.yiguan.ui.NavigationClickAgainEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeSwitchFeedTab", club.zenvotor.yiguan.ui.SwitchFeedTabEvent.class, ThreadMode.MAIN, 0, true),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeReLayout", club.zenvotor.yiguan.im.events.KeyBoardEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeReLayout", club.zenvotor.yiguan.im.events.JumpToLatestEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeFollowUnread", club.zenvotor.yiguan.ui.FollowUnreadEvent.class, ThreadMode.MAIN),
        }));

    // POSTING by default, while BaseRoomFragment and BaseAudioLiveFragment take RoomStatEvent on
    // MAIN. For one post from a background thread, this handler runs on that thread and the others
    // run later on the main thread.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.group.WatchGroupFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeRule", club.zenvotor.yiguan.im.events.RoomStatEvent.class),
        }));

    // Three main-thread handlers for badge and warning events specific to this fragment.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.live.HostAudioLiveFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeLiveBadgeGetEvent", club.zenvotor.yiguan.im.events.LiveBadgeGetEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeBadgeRejectedEvent", club.zenvotor.yiguan.im.events.BadgeRejectedLiveEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeRoomWarn", club.zenvotor.yiguan.im.events.RoomWarnEvent.class, ThreadMode.MAIN),
        }));

    // Reacts to NavigationClickAgainEvent and KeyBoardEvent, like several other index fragments.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.index.IndexFlashChatFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOnNavigationClickAgain", club.zenvotor.yiguan.ui.NavigationClickAgainEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeReLayout", club.zenvotor.yiguan.im.events.KeyBoardEvent.class, ThreadMode.MAIN),
        }));

    // One main-thread handler for UserBalanceChangedEvent.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.dialogs.AudioLiveRechargeDialogFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeUserBalance", club.zenvotor.yiguan.im.events.UserBalanceChangedEvent.class, ThreadMode.MAIN),
        }));

    // The capitalised method name must match exactly. The handler is POSTING, with priority 0 and
    // not sticky.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.library.social.auth.WeChatAuthEvent.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("OnWeChatAuthEvent", club.zenvotor.yiguan.library.social.auth.wechat.WeChatAuthResult.class),
        }));

    // ChannelVolumeEvent is also delivered to BaseAudioLiveFragment under the same method name.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.room.RoomMemberHeaderFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeUserVolume", club.zenvotor.yiguan.im.events.ChannelVolumeEvent.class, ThreadMode.MAIN),
        }));

    // The largest entry, with 19 descriptors, all MAIN. subscribeShowDialog has three overloads
    // (ShowDialogEvent, ShowGiftDialogEvent, ShowLiveDialogEvent) and subscribeCutLive has two
    // (CutLiveEvent, LiveCutEvent). Every one of these overloads must be declared on
    // BaseAudioLiveFragment itself, or registering it or a subclass fails.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.fragments.live.BaseAudioLiveFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeBadgePassedEvent", club.zenvotor.yiguan.im.events.RoomBadgeApprovedEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeLiveBadgeUpdateEvent", club.zenvotor.yiguan.im.events.LiveBadgeUpdateEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeUpdateMySelectedFansBadge", club.zenvotor.yiguan.im.events.UpdateMySelectedFansBadge.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeOnSoftKeyboardHeightChanged", club.zenvotor.yiguan.im.events.SoftKeyboardHeightChangedForLiveEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeCommentClick", club.zenvotor.yiguan.im.events.AudioLiveCommentClickEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeRoomStat", club.zenvotor.yiguan.im.events.RoomStatEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeUserVolume", club.zenvotor.yiguan.im.events.ChannelVolumeEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeUserAvatarClick", club.zenvotor.yiguan.im.events.UserAvatarClickEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeGiftRankUserAvatarClick", club.zenvotor.yiguan.im.events.GiftRankUserAvatarClickEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeShowDialog", club.zenvotor.yiguan.im.events.ShowDialogEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeShowDialog", club.zenvotor.yiguan.im.events.ShowGiftDialogEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeShowDialog", club.zenvotor.yiguan.im.events.ShowLiveDialogEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeLiveGift", club.zenvotor.yiguan.im.events.LiveGiftEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeNetWorkLost", club.zenvotor.yiguan.im.events.NetWorkLostEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeNetWorkReconnect", club.zenvotor.yiguan.im.events.NetWorkReconnectEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeDismissRoom", club.zenvotor.yiguan.im.events.DismissRoomEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeCutLive", club.zenvotor.yiguan.im.events.CutLiveEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeCutLive", club.zenvotor.yiguan.im.events.LiveCutEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeChannelEvent", club.zenvotor.yiguan.im.messages.IMChannelActionMessage.class, ThreadMode.MAIN),
        }));

    // LiveAcceptConnectEvent is handled here. The channel message handler mirrors the one in
    // AudioLiveAudienceCallDialogFragment.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.dialogs.AudioLiveHostCallDialogFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeAcceptConnectEvent", club.zenvotor.yiguan.im.events.LiveAcceptConnectEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeChannelEvent", club.zenvotor.yiguan.im.messages.IMChannelActionMessage.class, ThreadMode.MAIN),
        }));

    // Sticky KickOffEvent: an activity registering after the kick-off was posted with postSticky
    // still receives it at once.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.ui.activities.PureBaseActivity.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeKickOff", club.zenvotor.yiguan.library.im.events.KickOffEvent.class, ThreadMode.MAIN, 0, true),
        }));

    // Pairs a connect-state handler with the shared IMChannelActionMessage handler, both on the
    // main thread.
    putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(club.zenvotor.yiguan.im.ui.dialogs.AudioLiveAudienceCallDialogFragment.class, true,
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeLiveConnectStateEvent", club.zenvotor.yiguan.im.events.LiveConnectStateEvent.class, ThreadMode.MAIN),
            new org.greenrobot.eventbus.meta.SubscriberMethodInfo("subscribeChannelEvent", club.zenvotor.yiguan.im.messages.IMChannelActionMessage.class, ThreadMode.MAIN),
        }));

  }

  /**
   * Stores one table under its subscriber class. HashMap.put replaces any earlier value, so a
   * second entry for the same class would silently drop the first one's methods. Each class above
   * appears once. It is called only from the static initializer.
   */
  private static void putIndex(org.greenrobot.eventbus.meta.SubscriberInfo info) {
    // Calls getSubscriberClass on info, so a null argument would throw here. As a result, the map
    // never holds a null value.
    SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
  }

  /**
   * Called by EventBus with one class at a time from a registering object's hierarchy, and matched
   * exactly by key. Passing IMActivity.class returns its six-method table. Passing a class with no
   * entry returns null.
   */
  @Override
  public org.greenrobot.eventbus.meta.SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
    // Since no value in the map is null, a null here means the class has no entry.
    org.greenrobot.eventbus.meta.SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
    // A found table is returned as the stored object itself. EventBus turns it into method handles
    // at registration time.
    if (info != null) {
      return info;
    } else {
      // Null tells EventBus that this index knows nothing about the class, so EventBus scans that
      // class by reflection instead.
      return null;
    }
  }
}
