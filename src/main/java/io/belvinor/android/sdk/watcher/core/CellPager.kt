/*
 * Shows each registered debug cell as one page of a ViewPager and keeps the title text and the
 * cells' active flags in step with the selected page. The constructor attaches a page listener and
 * registers a local receiver for "intent_notify_cell", and each such broadcast reruns setup. setup
 * rebuilds the page lists from Watcher.Registry.cells and resets the adapter. onDestroy
 * unregisters that receiver.
 */
package io.belvinor.android.sdk.watcher.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import io.belvinor.android.sdk.watcher.core.view.DebugModuleView

internal class CellPager(rootView: View) {

  private val titleView = rootView.findViewById<TextView>(R.id.tvTitle)
  private val context = rootView.context

  /**
   * views and titles are parallel lists indexed by page position; setup fills both in one loop, so
   * index i of each belongs to the same cell.
   */
  private val views = ArrayList<View>()
  private val titles = ArrayList<String>()

  private val adapter: PagerAdapter = object : PagerAdapter() {
    override fun getCount(): Int {
      return views.size
    }

    override fun getItemPosition(obj: Any): Int {
      return super.getItemPosition(obj)
    }

    override fun instantiateItem(
      container: ViewGroup,
      position: Int
    ): Any {
      // The cell's own view is the page key returned here, which isViewFromObject matches by
      // identity.
      container.addView(views[position])
      return views[position]
    }

    override fun destroyItem(
      container: ViewGroup,
      position: Int,
      obj: Any
    ) {
      container.removeView(views[position])
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj
  }

  /**
   * Only the cell whose registry index equals the selected page is active; this relies on
   * Registry.cells having the same order that setup used to build the pages.
   */
  private val onPageChange: (Int) -> Unit = {
    Watcher.Registry.cells.forEachIndexed { index: Int, cell: DebugModuleView ->
      cell.setActive(it == index)
    }
  }

  private val pageListener: ViewPager.SimpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
      titleView.text = titles[position]
      onPageChange.invoke(position)
    }
  }

  private val pager = rootView.findViewById<ViewPager>(R.id.layContainerCell)
  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      setup()
    }
  }
  private val broadcastManager = LocalBroadcastManager.getInstance(context)

  init {
    pager.addOnPageChangeListener(pageListener)
    broadcastManager.registerReceiver(receiver, IntentFilter("intent_notify_cell"))
  }

  fun setup() {
    titles.clear()
    // Both lists are cleared before the refill, so a repeated broadcast rebuilds the pages instead
    // of appending duplicates.
    views.clear()

    Watcher.Registry.cells.forEach {
      it.attachTo(pager)

      views.add(it.getView())
      titles.add(it.title())
    }

    // A limit equal to the page count keeps every cell's view attached, so swiping never destroys
    // a page.
    pager.offscreenPageLimit = adapter.count
    pager.adapter = adapter

    // Selects page 1 when a second cell exists. For example, 3 cells give index 1.
    val index = (adapter.count - 1).coerceIn(0, 1)
    pager.currentItem = index
    // Called by hand so the title and active flags are set even when assigning currentItem does
    // not report a page change.
    pageListener.onPageSelected(index)
  }

  fun onDestroy() {
    broadcastManager.unregisterReceiver(receiver)
  }
}
