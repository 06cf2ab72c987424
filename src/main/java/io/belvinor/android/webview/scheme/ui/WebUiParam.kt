/*
 * Keeps web page UI options as strings and turns them into typed values: header colors become
 * color ints with fixed defaults, and display flags become booleans.
 */
package io.belvinor.android.webview.scheme.ui

import android.graphics.Color

class WebUiParam {

  protected var headerForegroundColor: String? = null
  protected var headerBackgroundColor: String? = null

  /**
   * Flags are strings. toBoolean gives true only for "true" in any case, so any other value reads
   * as false.
   */
  protected var displayHeader = "true"
  protected var displayFooter = "true"

  protected var displayHeaderShareIcon = "true"

  protected var disableLongPress = "false"

  protected var displayShadow = "true"

  protected var disablePanBack = "false"

  private val defaultForegroundColor = Color.parseColor("#404040")
  private val defaultBackgroundColor = Color.parseColor("#ffffff")
  /**
   * Color.parseColor throws IllegalArgumentException for a string it cannot parse. Null falls back
   * to the default.
   */
  fun headerForegroundColor(): Int {
    return headerForegroundColor?.let {
      Color.parseColor(it)
    } ?: defaultForegroundColor
  }

  fun headerBackgroundColor(): Int {
    return headerBackgroundColor?.let {
      Color.parseColor(it)
    } ?: defaultBackgroundColor
  }

  fun displayHeader(): Boolean {
    return displayHeader.toBoolean()
  }

  fun displayFooter(): Boolean {
    return displayFooter.toBoolean()
  }

  /**
   * A set color equal to the default, such as "#404040", counts as not custom.
   */
  fun hasCustomHeaderForegroundColor(): Boolean {
    return headerForegroundColor() != defaultForegroundColor
  }

  fun hasCustomHeaderBackgroundColor(): Boolean {
    return headerBackgroundColor() != defaultBackgroundColor
  }

  fun displayHeaderShareIcon(): Boolean {
    return displayHeaderShareIcon.toBoolean()
  }

  fun disableLongPress(): Boolean {
    return disableLongPress.toBoolean()
  }

  fun displayShadow(): Boolean {
    return displayShadow.toBoolean()
  }

  fun disablePanBack(): Boolean {
    return disablePanBack.toBoolean()
  }
}
