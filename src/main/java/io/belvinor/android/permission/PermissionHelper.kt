package io.belvinor.android.permission

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

/** Runtime permissions asked for from an activity; each answer comes as one [Result]. */
class PermissionHelper private constructor(private val activity: FragmentActivity) {

    class Result(val permission: String, val isGranted: Boolean)

    /** One result for [permission]: granted or not. */
    fun request(permission: String): Observable<Result> =
        RxPermissions(activity).request(permission).map { Result(permission, it) }

    companion object {
        fun with(activity: FragmentActivity) = PermissionHelper(activity)
    }
}
