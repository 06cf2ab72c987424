@file:JvmName("b_2")

package com.jakewharton.rxbinding3.b

import android.view.View
import io.reactivex.Observable

/**
 * Create an observable which emits on each click of this view.
 *
 * * **Warning:** The created observable uses [View.setOnClickListener] to observe
 * clicks. Only one observable can be used for a view at a time.
 */
public fun View.clicks(): Observable<Unit> = c(this)
