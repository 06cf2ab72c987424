/*
 * Holds an immutable set of device identifiers with map and JSON views. The shared empty instance
 * is the starting value before any identifier is known.
 */
package io.belvinor.android.tracking.identity

import org.json.JSONObject

data class DeviceIdentity(
  val uuid: String,
  val androidId: String,
  val oaid: String,
  val vaid: String,
  val aaid: String
) {
  fun toMap(): Map<String, String> {
    return mapOf("uuid" to uuid, "android_id" to androidId, "oaid" to oaid, "vaid" to vaid, "aaid" to aaid)
  }

  fun toJson(): String {
    return JSONObject(toMap()).toString()
  }

  fun toPrefixedMap(): Map<String, String> {
    // Prefixes each key with a dollar sign, so "uuid" becomes "$uuid".
    return toMap().mapKeys { "$${it.key}" }
  }

  override fun toString(): String {
    return "BelvinorIdentity(uuid=$uuid, androidId=$androidId, oaid=$oaid, vaid=$vaid, aaid=$aaid)"
  }

  companion object {
    private val EMPTY: DeviceIdentity =
      DeviceIdentity(uuid = "", androidId = "", oaid = "", vaid = "", aaid = "")

    /**
     * Always returns the same shared instance with all five fields empty.
     */
    fun getEmpty(): DeviceIdentity {
      return EMPTY
    }
  }
}
