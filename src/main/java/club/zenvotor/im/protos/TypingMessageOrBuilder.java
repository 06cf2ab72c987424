/*
 * Empty accessor view, since TypingMessage declares no fields, only its Type enum.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TypingMessageOrBuilder extends MessageLiteOrBuilder {
}
