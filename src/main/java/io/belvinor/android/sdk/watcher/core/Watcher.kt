/*
 * Holds the application context and a Handler for the rest of the watcher code, plus Registry,
 * which keeps the debug cells and shortcut views. init must run before any other member, because
 * ctx and handle are lateinit and reading them earlier throws. Adding a cell attaches it to the
 * application context. notifyCellChanged sends the local broadcast that CellPager listens for to
 * rebuild its pages. Methods return Registry or Watcher so calls can be chained.
 */
package io.belvinor.android.sdk.watcher.core

import android.content.Context
import android.content.Intent
import android.os.Handler

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.belvinor.android.sdk.ktx.collection.addIfAbsent
import io.belvinor.android.sdk.watcher.core.view.DebugModule
import io.belvinor.android.sdk.watcher.core.view.DebugModuleView
import io.belvinor.android.sdk.watcher.core.view.DebugModuleViewImpl
import io.belvinor.android.sdk.watcher.core.view.FloatShortcutView

object Watcher {

  private lateinit var ctx: Context
  private lateinit var handle: Handler

  val appContext: Context
    get() = ctx

  val handler: Handler
    get() = handle

  fun init(context: Context): Registry {
    ctx = context.applicationContext
    // Handler() binds to the looper of the thread that calls init.
    handle = Handler()
    return Registry
  }

  fun startFloatBoardService(): Watcher {
    ctx.startService(Intent(ctx, FloatBoardService::class.java))
    return this
  }

  object Registry {
    /**
     * Starts with one built-in DebugModuleViewImpl cell.
     */
    val cells: ArrayList<DebugModuleView> = ArrayList<DebugModuleView>().also {
      it.add(DebugModuleViewImpl())
    }

    val shortcutViews = ArrayList<FloatShortcutView>()

    /**
     * Registers the module's view as a cell, then calls clearData on the module, and returns
     * Registry.
     */
    fun merge(m: DebugModule) = addCell(m.view).also { m.clearData() }

    /**
     * attach runs before the list is checked, so it runs whatever addIfAbsent does with the cell.
     */
    private fun addCell(cell: DebugModuleView): Registry =
      cell.apply { attach(ctx) }
        .let { cells.addIfAbsent(it) }
        .let { this }

    fun addShortcutView(shortcutView: FloatShortcutView): Registry {
      shortcutViews.addIfAbsent(shortcutView)
      return this
    }

    fun notifyCellChanged(): Watcher {
      LocalBroadcastManager.getInstance(ctx)
        .sendBroadcast(Intent("intent_notify_cell"))
      return Watcher
    }
  }
}
