/*
 * Provides the entry points for the EventInfo DSL: eventInfo starts from an empty builder, copy
 * starts from a builder that holds the receiver's values, and both run the block and then build.
 */
@file:JvmName("EventInfoKtKt")

package com.ralrero.onecan.proto

/**
 * Construct a [com.ralrero.onecan.proto.EventInfo] using a DSL type-safe builder.
 * ```
 * val eventInfo = eventInfo {  }
 * ```
 */
@kotlin.jvm.JvmName("_initializeeventInfo")
@kotlin.jvm.JvmSynthetic
public inline fun eventInfo(block: com.ralrero.onecan.proto.EventInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.onecan.proto.EventInfo =
  com.ralrero.onecan.proto.EventInfoKt.Dsl._create(com.ralrero.onecan.proto.EventInfo.newBuilder()).apply { block() }._build()
/**
 * Fields that the block leaves alone keep the receiver's values, and the receiver itself is not
 * changed.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.ralrero.onecan.proto.EventInfo.copy(block: com.ralrero.onecan.proto.EventInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.onecan.proto.EventInfo =
  com.ralrero.onecan.proto.EventInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
