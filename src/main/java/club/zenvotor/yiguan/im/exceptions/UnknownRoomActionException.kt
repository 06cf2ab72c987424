/*
 * An exception whose message defaults to a fixed Chinese text when none is given.
 */
package club.zenvotor.yiguan.im.exceptions

class UnknownRoomActionException(msg : String = "未知房间操作"): Exception(msg)
