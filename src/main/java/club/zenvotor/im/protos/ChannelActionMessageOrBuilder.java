/*
 * Read-only accessors shared by ChannelActionMessage and its Builder, so code can read either one
 * the same way.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ChannelActionMessageOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * The raw number; getType maps numbers outside 0 to 7 to UNRECOGNIZED.
     */
    int getTypeValue();
    ChannelActionMessage.Type getType();

    String getUid();
    com.google.protobuf.ByteString
    getUidBytes();

    String getNotice();
    com.google.protobuf.ByteString
    getNoticeBytes();

    int getWaitingNum();

    int getConnectedNum();

    List<UserInfo>
    getWaitingUsersList();
    UserInfo getWaitingUsers(int index);
    int getWaitingUsersCount();

    /**
     * When unset, getAcceptedUser returns the UserInfo default instance, not null.
     */
    boolean hasAcceptedUser();
    UserInfo getAcceptedUser();

    boolean hasOffUser();
    UserInfo getOffUser();
}
