/*
 * Read-only accessors for a protobuf-lite message, extending MessageLiteOrBuilder. Each text field
 * has a String getter and a ByteString getter for its raw bytes. Submessage fields pair a
 * has-check with their getter, and allUids is read as a list, a count or by index.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ActionMessageOrBuilder extends
        MessageLiteOrBuilder {

    int getTypeValue();

    ActionMessage.Type getType();

    String getUid();

    ByteString
    getUidBytes();

    String getNotice();

    ByteString
    getNoticeBytes();

    String getName();

    ByteString
    getNameBytes();

    String getRule();

    ByteString
    getRuleBytes();

    boolean hasBackground();

    ImageModel getBackground();

    List<Integer> getAllUidsList();

    int getAllUidsCount();

    /**
     * The index should be below getAllUidsCount().
     */
    int getAllUids(int index);

    String getPopup();

    ByteString
    getPopupBytes();

    String getToast();

    ByteString
    getToastBytes();

    boolean hasUserInfo();

    UserInfo getUserInfo();

    boolean hasBadge();

    Badge getBadge();

    int getSex();

    String getNickName();

    ByteString
    getNickNameBytes();
}
