// Stand-in for the maker's signing-certificate check (belvinor.android.utils.security, not served).
package belvinor.android.utils.security

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import java.security.MessageDigest

object SignatureChecker {

    /** Compares the SHA-1 fingerprint (colon hex) of the app's signing certificate with [expected]; a mismatch is logged. */
    @JvmStatic
    fun check(context: Context, expected: String): Boolean {
        @Suppress("DEPRECATION")
        val signatures = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        val actual = signatures?.firstOrNull()?.let { signature ->
            MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                .joinToString(":") { "%02X".format(it) }
        }
        val matches = actual.equals(expected, ignoreCase = true)
        if (!matches) Log.w("SignatureChecker", "signing certificate $actual is not $expected")
        return matches
    }
}
