package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both UserInfo and its Builder implement this, so read-only code can take either. String getters
 * never return null: unset fields read as "". Scalar fields have no has-methods, so an unset value
 * cannot be told apart from 0, false or "". Only avatar can be checked with hasAvatar, because
 * getAvatar returns the default ImageModel when the field is unset.
 */
public interface UserInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string uid = 1;</code>
     * @return The uid.
     */
    String getUid();
    /**
     * <code>string uid = 1;</code>
     * @return The bytes for uid.
     */
    ByteString
    getUidBytes();

    /**
     * <code>int32 gender = 2;</code>
     * @return The gender.
     */
    int getGender();

    /**
     * <code>string nickname = 3;</code>
     * @return The nickname.
     */
    String getNickname();
    /**
     * <code>string nickname = 3;</code>
     * @return The bytes for nickname.
     */
    ByteString
    getNicknameBytes();

    /**
     * <code>int32 channelStatus = 4;</code>
     * @return The channelStatus.
     */
    int getChannelStatus();

    /**
     * <code>int32 mcLevel = 5;</code>
     * @return The mcLevel.
     */
    int getMcLevel();

    /**
     * <code>int32 channelUid = 6;</code>
     * @return The channelUid.
     */
    int getChannelUid();

    /**
     * <code>bool canJoinChannel = 7;</code>
     * @return The canJoinChannel.
     */
    boolean getCanJoinChannel();

    /**
     * <code>string oldNickname = 8;</code>
     * @return The oldNickname.
     */
    String getOldNickname();
    /**
     * <code>string oldNickname = 8;</code>
     * @return The bytes for oldNickname.
     */
    ByteString
    getOldNicknameBytes();

    /**
     * <code>.ImageModel avatar = 9;</code>
     */
    boolean hasAvatar();
    /**
     * <code>.ImageModel avatar = 9;</code>
     */
    ImageModel getAvatar();

    /**
     * <code>bool isReal = 10;</code>
     * @return The isReal.
     */
    boolean getIsReal();

    /**
     * <code>string connectId = 11;</code>
     * @return The connectId.
     */
    String getConnectId();
    /**
     * <code>string connectId = 11;</code>
     * @return The bytes for connectId.
     */
    ByteString
    getConnectIdBytes();
}
