/*
 * A function object that returns a copy of an identity with only androidId replaced.
 */
package io.belvinor.android.tracking.identity

private class AndroidIdUpdate(private val androidId: String) : (DeviceIdentity) -> DeviceIdentity {
  override fun invoke(identity: DeviceIdentity): DeviceIdentity {
    return identity.copy(androidId = androidId)
  }
}
