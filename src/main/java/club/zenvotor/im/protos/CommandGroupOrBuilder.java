package club.zenvotor.im.protos;

/**
 * Commands start as an empty list. The Builder's list is read-only, and an index outside 0 to
 * count-1 throws.
 */
public interface CommandGroupOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    java.util.List<CommandMessage>
    getCommandsList();
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    CommandMessage getCommands(int index);
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    int getCommandsCount();

}
