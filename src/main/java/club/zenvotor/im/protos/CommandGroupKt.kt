/*
 * Builds a CommandGroup that holds an ordered list of CommandMessage values. commandGroup opens an
 * empty builder, and the block edits the list through the commands property. The extension
 * operators on that property add, replace or clear elements on the builder, not on the list object
 * they are called on. Elements keep insertion order, and the group is built only after the block
 * returns.
 */
package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializecommandGroup")
inline fun commandGroup(block: club.zenvotor.im.protos.CommandGroupKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CommandGroup =
  club.zenvotor.im.protos.CommandGroupKt.Dsl._create(club.zenvotor.im.protos.CommandGroup.newBuilder()).apply { block() }._build()

public object CommandGroupKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.CommandGroup.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.CommandGroup.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.CommandGroup = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class CommandsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current list in a new read-only DslList. The CommandsProxy
      * type argument ties the extension functions below to this one field, so they cannot be
      * applied to some other list.
      */
     public val commands: com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.CommandMessage, CommandsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCommandsList()
      )
    /**
     * @param value The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCommands")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.CommandMessage, CommandsProxy>.add(value: club.zenvotor.im.protos.CommandMessage) {
      // Appends at the end, after any commands already present, including those carried over when
      // editing a copy.
      _builder.addCommands(value)
    }
    /**
     * @param value The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCommands")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.CommandMessage, CommandsProxy>.plusAssign(value: club.zenvotor.im.protos.CommandMessage) {
      // Makes commands += cmd legal inside the block; it only forwards to add.
      add(value)
    }
    /**
     * @param values The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCommands")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.CommandMessage, CommandsProxy>.addAll(values: kotlin.collections.Iterable<club.zenvotor.im.protos.CommandMessage>) {
      _builder.addAllCommands(values)
    }
    /**
     * @param values The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCommands")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.CommandMessage, CommandsProxy>.plusAssign(values: kotlin.collections.Iterable<club.zenvotor.im.protos.CommandMessage>) {
      // Kotlin picks this overload over the single-element one when the right side is an Iterable,
      // so commands += listOf(a, b) appends both, with a before b.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The commands to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCommands")
    public operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.CommandMessage, CommandsProxy>.set(index: kotlin.Int, value: club.zenvotor.im.protos.CommandMessage) {
      // Replaces an existing element and never grows the list. With three commands, commands[2] =
      // x swaps the last one, while index 3 lies outside the list.
      _builder.setCommands(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCommands")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.CommandMessage, CommandsProxy>.clear() {
      // Empties the builder's field; the receiver serves only to select this overload.
      _builder.clearCommands()
    }

  }
}
