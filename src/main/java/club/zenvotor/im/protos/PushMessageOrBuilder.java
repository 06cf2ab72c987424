package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read-only view shared by PushMessage and its Builder, so code can read either. Map lookups
 * reject a null key with NullPointerException. getExtMapOrThrow throws IllegalArgumentException
 * for an absent key, while getExtMapOrDefault returns the caller's default. getExtMapMap is
 * unmodifiable.
 */
public interface PushMessageOrBuilder extends
        // @@protoc_insertion_point(interface_extends:club.zenvotor.im.protos.PushMessage)
        MessageLiteOrBuilder {

    /**
     * <code>string title = 1;</code>
     * @return The title.
     */
    String getTitle();
    /**
     * <code>string title = 1;</code>
     * @return The bytes for title.
     */
    ByteString
    getTitleBytes();

    /**
     * <code>string text = 2;</code>
     * @return The text.
     */
    String getText();
    /**
     * <code>string text = 2;</code>
     * @return The bytes for text.
     */
    ByteString
    getTextBytes();

    /**
     * <code>map&lt;string, string&gt; extMap = 3;</code>
     */
    int getExtMapCount();
    /**
     * <code>map&lt;string, string&gt; extMap = 3;</code>
     */
    boolean containsExtMap(
            String key);
    /**
     * Use {@link #getExtMapMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtMap();
    /**
     * <code>map&lt;string, string&gt; extMap = 3;</code>
     */
    Map<String, String>
    getExtMapMap();
    /**
     * <code>map&lt;string, string&gt; extMap = 3;</code>
     */

    String getExtMapOrDefault(
            String key,
            String defaultValue);
    /**
     * <code>map&lt;string, string&gt; extMap = 3;</code>
     */

    String getExtMapOrThrow(
            String key);
}
