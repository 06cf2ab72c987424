/*
 * Builds one analytics event and sends it through MobclickAgent. The event name joins the action
 * alias and the category alias with an underscore, so Click on Mood gives "click_mood". Callers
 * chain the put calls, which store every value as a string, and then call sendEvent. If startTime
 * is positive, sendEvent first adds a duration in milliseconds. If there are any parameters, the
 * event is sent with the map; otherwise it is sent by name alone.
 */
package club.zenvotor.yiguan.utils

import android.content.Context

import club.zenvotor.yiguan.AppConfig

import com.umeng.analytics.MobclickAgent

class UsageEvent(private val category: UsageEvent.Category, private val action: UsageEvent.Action) {

	/**
	 * Start timestamp in milliseconds. sendEvent adds a duration only when this is above zero, so
	 * the default of -1 adds none.
	 */
	private var startTime: Long = -1

	/**
	 * Parameters sent with the event; putting the same key again replaces the earlier value.
	 */
	private val params = mutableMapOf<String, String>()

	private val key: String get() = "${action.alias}_${category.alias}"

	fun putString(key: String, value: String?): UsageEvent {
		// A null value is stored as an empty string rather than dropped, so the key still reaches
		// sendEvent.
		params[key] = value ?: ""
		return this
	}

	fun putInt(key: String, integer: Int?): UsageEvent {
		val value = integer?.toString() ?: ""
		params[key] = value
		return this
	}

	fun putBoolean(key: String, value: Boolean): UsageEvent {
		params[key] = value.toString()
		return this
	}

	/**
	 * Without a context argument, the event is sent through the app context.
	 */
	fun sendEvent(context: Context = AppConfig.getAppContext()) {
		if (startTime > 0) {
			// Duration is the current time minus startTime; a start of 1000 and a current time of
			// 4500 give "3500".
			params["duration"] = (System.currentTimeMillis() - startTime).toString()
		}

		// The duration entry counts as a parameter, so a timed event always takes the branch that
		// sends the map.
		if (params.keys.isNotEmpty()) {

			MobclickAgent.onEvent(context, key, params)

		} else {
			MobclickAgent.onEvent(context, key)
		}
	}

	/**
	 * Each alias becomes the suffix of the event name.
	 */
	enum class Category(val alias: String) {
		BottomNavigation("toolbar_action"),
		Mood("mood"),
		FlashCard("1v1_flash"),
		Diary("diary"),
		HotTag("hot_tags"),
		MoodList("mood_list"),
		ChatRoomList("chatrooms_list"),
		HollowTab("hollow_tab"),
		DiaryListButton("diarylist_btn"),
		DiaryAlbum("diary_album"),
		StarAlbum("hollow_star_album"),
		HollowChannel("hollow_channel_tab"),
		FollowAlbum("follow_album"),
		AlbumChat("chat_diary_album"),
		MessageTab("message_tab"),
		MessageSession("message_session"),
		MessageDelete("message_delete"),
		MineSettings("mine_settings"),
		MineHeroLevel("mine_hero_level"),
		MineClover("mine_clover"),
		DiaryDetail("into_diary_detail"),
		VoteItem("vote_items"),
		DiaryChannelTag("diary_channel_tag"),
		DiaryTopicTag("diary_topic_tag"),
		DiaryImage("diary_img"),
		ToolbarHollow("toolbar_hollow"),
		ToolbarFlash("toolbar_flash"),
		ToolbarMessage("toolbar_message"),
		ToolbarMine("toolbar_mine"),
		ChannelFav("channel_fav"),
		ChannelChatRoomList("channel_chatrooms_list"),
		ChannelTag("channel_tag"),
		ChannelHotTag("channel_hot_tag"),
		HoverMessage("message_shortcut"),
		AddDiary("add_diary"),
		NewAlbum("new_album"),
		Album("album"),
		AltName("alt_name"),
		ManageAltName("manage_alt_name"),
		ChatRoom("chatroom"),
		ChatRoomMenu("chatroom_menu"),
		ChatRoomAvatar("chatroom_avatar"),
		SignUpFlash("sign_up_flash"),
		FlashChat("flash_chat"),
		CardFlash("card_flash"),
		MessageChatRoom("message_chatroom"),
		CommentDetailButton("comment_detail_btn"),
		DiaryDetailButton("diary_detail_btn"),
		StarAlbumDetail("star_album_detail_album"),
		CommentChatRoom("comment_chatroom"),
		Mic("for_mic"),
		None("none"),
		ConvBtn("conv_btn"),
		MicBtn("mic_btn"),
		SentClover("sent_clover"),
		StickFlash("stick_flash"),
		SystemMessage("system_message"),
		Tag("tag"),
		Conv("conv"),
		DiaryItem("item"),
		AlbumDm("album_dm"),
		Session("session"),
		NewPageHollow("new_page_hollow"),
		Like("like"),
		NewChatRoom("new_chatroom"),
		NewChatRoomPanel("new_chatroom_panel"),
		PushMessage("push_message"),
		RandomFlash("random_flash"),
		ItemFlash("item_flash"),
		Flash("flash"),
		Comment("comment"),
		ConvConvDetail("conv_conv_detail"),
		DiaryConvDetail("diary_conv_detail"),

		ListLoad("list_load"),
		StartSplash("start_splash"),
		Group("group"),

		;
	}

	/**
	 * Each alias becomes the prefix of the event name; Send maps to "sent", not "send".
	 */
	enum class Action(val alias: String) {
		Click("click"),
		Add("add"),
		Swipe("swipe"),
		After("after"),
		Open("open"),
		Join("join"),
		Send("sent"),
		Refresh("refresh"),
		Report("report"),
		Close("close"),
		Filter("filter"),
		Star("star"),

		Start("start"),
		Chatrooms("chatrooms"),
		;
	}

}
