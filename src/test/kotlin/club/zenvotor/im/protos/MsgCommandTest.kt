/*
 * Builds a text MsgCommand with the generated DSL and round-trips it through its byte form. It
 * then checks equality, the text payload, and that the picture payload stays unset.
 */
package club.zenvotor.im.protos

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MsgCommandTest {

    @Test
    fun textCommandBuiltWithTheDslSurvivesTheWire() {
        val sent = msgCommand {
            type = MsgCommand.Type.TEXT
            sid = "s-1"
            timestamp = 1_700_000_000_000L
            textMsg = textMsg { text = "你好" }
        }

        val received = MsgCommand.parseFrom(sent.toByteArray())

        assertEquals(sent, received)
        assertEquals("你好", received.getTextMsgOrNull()?.text)
        assertNull(received.getPicMessageOrNull())
    }
}
