/*
 * Provides the entry points for the Event DSL, with event starting from a fresh builder and copy
 * starting from the receiver's values. It also provides nullable readers for each message-typed
 * field, and these work on both messages and builders.
 */
@file:JvmName("EventKtKt")

package com.ralrero.onecan.proto

/**
 * Construct a [com.ralrero.onecan.proto.Event] using a DSL type-safe builder.
 * ```
 * val event = event {  }
 * ```
 */
@kotlin.jvm.JvmName("_initializeevent")
@kotlin.jvm.JvmSynthetic
public inline fun event(block: com.ralrero.onecan.proto.EventKt.Dsl.() -> kotlin.Unit): com.ralrero.onecan.proto.Event =
  com.ralrero.onecan.proto.EventKt.Dsl._create(com.ralrero.onecan.proto.Event.newBuilder()).apply { block() }._build()
/**
 * Because toBuilder carries over every field, including the abtestInfo map, the block only needs
 * to state what differs, and the original Event stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.ralrero.onecan.proto.Event.copy(block: com.ralrero.onecan.proto.EventKt.Dsl.() -> kotlin.Unit): com.ralrero.onecan.proto.Event =
  com.ralrero.onecan.proto.EventKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when contentInfo is unset, where the plain getter would return a default instance;
 * each OrNull property below follows the same pattern.
 */
val com.ralrero.onecan.proto.EventOrBuilder.contentInfoOrNull: com.ralrero.onecan.proto.ContentInfo?
  get() = if (hasContentInfo()) getContentInfo() else null

val com.ralrero.onecan.proto.EventOrBuilder.eventInfoOrNull: com.ralrero.onecan.proto.EventInfo?
  get() = if (hasEventInfo()) getEventInfo() else null

val com.ralrero.onecan.proto.EventOrBuilder.pageInfoOrNull: com.ralrero.onecan.proto.PageInfo?
  get() = if (hasPageInfo()) getPageInfo() else null

val com.ralrero.onecan.proto.EventOrBuilder.actionInfoOrNull: com.ralrero.onecan.proto.ActionInfo?
  get() = if (hasActionInfo()) getActionInfo() else null

val com.ralrero.onecan.proto.EventOrBuilder.backendInfoOrNull: com.ralrero.onecan.proto.BackendInfo?
  get() = if (hasBackendInfo()) getBackendInfo() else null

val com.ralrero.onecan.proto.EventOrBuilder.contentAddInfoOrNull: com.ralrero.onecan.proto.ContentAddInfo?
  get() = if (hasContentAddInfo()) getContentAddInfo() else null

val com.ralrero.onecan.proto.EventOrBuilder.appAddInfoOrNull: com.ralrero.onecan.proto.AppAddInfo?
  get() = if (hasAppAddInfo()) getAppAddInfo() else null
