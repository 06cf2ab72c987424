/*
 * Supplies the PageInfo DSL entry points: pageInfo builds from an empty builder, copy starts from
 * the receiver's values, and each applies the block before building.
 */
@file:JvmName("PageInfoKtKt")

package com.ralrero.onecan.proto

/**
 * Construct a [com.ralrero.onecan.proto.PageInfo] using a DSL type-safe builder.
 * ```
 * val pageInfo = pageInfo {  }
 * ```
 */
@kotlin.jvm.JvmName("_initializepageInfo")
@kotlin.jvm.JvmSynthetic
public inline fun pageInfo(block: com.ralrero.onecan.proto.PageInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.onecan.proto.PageInfo =
  com.ralrero.onecan.proto.PageInfoKt.Dsl._create(com.ralrero.onecan.proto.PageInfo.newBuilder()).apply { block() }._build()
/**
 * For example, copy { pageRefId = "a" } returns a new PageInfo in which only that field is
 * replaced.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.ralrero.onecan.proto.PageInfo.copy(block: com.ralrero.onecan.proto.PageInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.onecan.proto.PageInfo =
  com.ralrero.onecan.proto.PageInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
