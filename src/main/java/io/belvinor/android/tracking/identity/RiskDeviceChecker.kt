/*
 * Flags a device as risky when its CPU ABI contains x86, or when its lowercased manufacturer or
 * model matches a blocked entry.
 */
package io.belvinor.android.tracking.identity

import android.os.Build

import java.util.Locale

internal object RiskDeviceChecker {

  // Currently, we don't have any manufacturers to blocked
  private val blockedManufacturers: List<String> =
    listOf()

  private val blockedModels: List<String> = listOf()

  fun isRiskyDevice(): Boolean {
    if (Build.CPU_ABI.contains("x86")) {
      return true
    }
    Build.MANUFACTURER.toLowerCase(Locale.US).let { manufacturer ->
      if (blockedManufacturers.contains(manufacturer)) {
        return true
      }
    }
    Build.MODEL.toLowerCase(Locale.US).let { model ->
      if (blockedModels.any { model.contains(it) }) {
        return true
      }
    }
    return false
  }
}
