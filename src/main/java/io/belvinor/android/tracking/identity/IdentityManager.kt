/*
 * Builds the device identity held in a main-thread LiveData. init loads or creates the stored
 * uuid. initSdk needs init first for its context, and it asks the mdid SDK for OAID, AAID and VAID
 * unless the device check or a prior mdid crash says to skip it. Every change goes through
 * updateIdentity, which applies it on the main thread to the latest value.
 */
package io.belvinor.android.tracking.identity

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

internal object IdentityManager {

  private const val TAG = "TrackingIdentity"

  private lateinit var context: Context

  private val log =
    io.belvinor.android.log.withTag(io.belvinor.android.log.DefaultLogger, TAG)

  private var debug: Boolean = false

  private val INIT_ERROR_MESSAGES = mapOf(
    1008611 to "INIT_ERROR_MANUFACTURER_NOSUPPORT",
    1008612 to "INIT_ERROR_DEVICE_NOSUPPORT",
    1008613 to "INIT_ERROR_LOAD_CONFIGFILE",
    1008614 to "INIT_ERROR_RESULT_DELAY",
    1008615 to "INIT_HELPER_CALL_ERROR"
  )

  /**
   * The SDK calls this with its results. When it reports unsupported or passes a null supplier,
   * the three advertising ids keep their previous values.
   */
  private val identifierListener = IIdentifierListener { isSupported, idSupplier ->
    if (isSupported && idSupplier != null) {
      val oaid = idSupplier.safeGet(IdSupplier::getOAID)
      val aaid = idSupplier.safeGet(IdSupplier::getAAID)
      val vaid = idSupplier.safeGet(IdSupplier::getVAID)
      log.info { "OAID=$oaid, AAID=$aaid, VAID=$vaid" }
      updateIdentity { it.copy(oaid = oaid, aaid = aaid, vaid = vaid) }
    } else {
      log.info { "identifier unsupported" }
    }
  }

  private val mainHandler = Handler(Looper.getMainLooper())

  private val identityLiveData = MutableLiveData<DeviceIdentity>(DeviceIdentity.getEmpty())

  fun getIdentity(): LiveData<DeviceIdentity> {
    // Observers see a new value only when the identity differs under data-class equality.
    return identityLiveData.distinctUntilChanged()
  }

  fun getCurrentIdentity(): DeviceIdentity {
    return identityLiveData.value!!
  }

  fun init(context: Context, debug: Boolean) {
    this.context = context
    this.debug = debug
    IdentityStore.install(context)
    updateIdentity { it.copy(uuid = IdentityStore.getOrCreateUuid()) }
  }

  fun initSdk() {
    CrashLibGuard.install()
    when {
      RiskDeviceChecker.isRiskyDevice() -> {
        log.warn { "ignore risky device, skip init" }
      }
      CrashLibGuard.isLastCrashLibVersionBad() -> {
        log.warn { "ignore crash lib, skip init" }
      }
      else -> {
        try {
          // The logged code is looked up in the error table, and codes not in the table log as
          // null.
          MdidSdkHelper.InitSdk(context, debug, identifierListener).also { code ->
            log.info { "mdid sdk init result => $code, ${INIT_ERROR_MESSAGES[code]}" }
          }
        } catch (t: Throwable) {
          log.error(t) { "mdid init fail" }
        }
      }
    }
  }

  private fun updateIdentity(update: (DeviceIdentity) -> DeviceIdentity) {
    // Off the main thread the update is reposted to the main looper. Updates are therefore applied
    // one at a time in post order, and each sees the previous result.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      identityLiveData.value = update(getCurrentIdentity())
    } else {
      mainHandler.post {
        updateIdentity(update)
      }
    }
  }
}
