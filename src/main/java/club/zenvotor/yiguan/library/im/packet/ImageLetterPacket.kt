/*
 * Turns an uploaded picture's url and pixel size into a PIC letter inside LetterPacket's MSG
 * command.
 */
package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.MsgCommand
import club.zenvotor.im.protos.PicMessage

/** A picture letter: the uploaded picture's url and size. */
class ImageLetterPacket(val url: String, val width: Int, val height: Int, sid: String, cmdId: String) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        // The proto holds width and height as floats, so the Int pixel sizes are widened: 1080
        // becomes 1080.0.
        builder.setType(MsgCommand.Type.PIC)
            .setPicMessage(PicMessage.newBuilder().setImageUrl(url).setImageW(width.toFloat()).setImageH(height.toFloat()))
    }
}
