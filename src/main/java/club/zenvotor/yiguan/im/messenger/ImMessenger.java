/*
 * Contract for the messaging channel: sending push types and command packets, an acknowledged send
 * that carries three string-to-long maps, running an action against a `Context`, dispatching and
 * delivering Android messages, and per-id bookkeeping for reads, unread counts and sessions.
 */
package club.zenvotor.yiguan.im.messenger;

import android.content.Context;
import android.os.Message;
import android.os.Parcelable;

import club.zenvotor.im.protos.AckCommand;
import club.zenvotor.im.protos.PshType;
import club.zenvotor.yiguan.library.im.packet.LevelCommand;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface ImMessenger {
   void sendPsh(PshType pshType);

   void sendMessage(LevelCommand command);

   void sendWithAck(
      LevelCommand command,
      AckCommand ackCommand,
      Map<String, Long> firstMap,
      Map<String, Long> secondMap,
      Map<String, Long> thirdMap,
      PshType pshType
   );

   void runOnContext(Function1<? super Context, Unit> action);

   /**
    * Extras arrive as name and `Parcelable` pairs alongside the message code; the boolean result
    * is left to implementations to define.
    */
   boolean dispatchEvent(int what, Pair<String, ? extends Parcelable>... extras);

   boolean deliverMessage(Message message);

   void markRead(String id);

   void clearUnread(String id);

   void removeSession(String id);
}
