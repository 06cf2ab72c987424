/*
 * Maps the protobuf user and image models to the app's RoomUserInfo and Photo types field by
 * field.
 */
package club.zenvotor.yiguan.im.services

import club.zenvotor.im.protos.ImageModel
import club.zenvotor.im.protos.UserInfo
import club.zenvotor.yiguan.data.net.model.Photo

/** [UserInfo] 转 [RoomUserInfo] */
fun UserInfo.toRoomUserInfo(): RoomUserInfo {
    // The arguments are positional, so their order must match the RoomUserInfo constructor. A null
    // avatar stays null.
    return RoomUserInfo(
        uid,
        nickname,
        gender,
        channelStatus,
        mcLevel,
        channelUid,
        canJoinChannel,
        oldNickname,
        avatar?.toPhoto(),
        isReal
    )
}

/** [ImageModel] 转 [Photo] */
fun ImageModel.toPhoto(): Photo {
    return Photo(
        key = key,
        width = width,
        height = height,
        hash = hash
    )
}
