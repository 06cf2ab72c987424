/*
 * Common base class for vendor push clients, which keeps the Context they are built with.
 */
package io.belvinor.android.push.core

import android.content.Context

abstract class BasePushClient(protected val context: Context) : IPushClient, IPushVendor
