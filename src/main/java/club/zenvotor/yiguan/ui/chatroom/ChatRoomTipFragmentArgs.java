/*
 * Reads the tip screen's arguments from a Bundle. fromBundle takes the category id string and the
 * parcelable template, throws if either is absent, and the getters return them unchanged.
 */
package club.zenvotor.yiguan.ui.chatroom;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import club.zenvotor.yiguan.data.net.model.ChatRoomTemplate;

/** Navigation arguments of the chat-room tip screen (to_chat_room_tip): both are required. */
public class ChatRoomTipFragmentArgs implements NavArgs {
  private final String categoryId;
  private final ChatRoomTemplate roomTemplate;

  /**
   * Private, so instances come only from fromBundle and always hold two non-null values.
   */
  private ChatRoomTipFragmentArgs(String categoryId, ChatRoomTemplate roomTemplate) {
    this.categoryId = categoryId;
    this.roomTemplate = roomTemplate;
  }

  @NonNull
  public static ChatRoomTipFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Set before reading the parcelable so the bundle can find the ChatRoomTemplate class when it
    // unparcels it.
    bundle.setClassLoader(ChatRoomTipFragmentArgs.class.getClassLoader());
    String categoryId = bundle.getString("categoryId");
    ChatRoomTemplate roomTemplate = bundle.getParcelable("roomTemplate");
    // Either one missing throws, so a bundle holding only categoryId does not yield args with a
    // null template.
    if (categoryId == null || roomTemplate == null) {
      throw new IllegalArgumentException("Required arguments \"categoryId\" and \"roomTemplate\" are missing");
    }
    return new ChatRoomTipFragmentArgs(categoryId, roomTemplate);
  }

  @NonNull
  public String getCategoryId() {
    return categoryId;
  }

  @NonNull
  public ChatRoomTemplate getRoomTemplate() {
    return roomTemplate;
  }
}
