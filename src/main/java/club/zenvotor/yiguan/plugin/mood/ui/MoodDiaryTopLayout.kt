/*
 * Header for the sticky page that moves only through translationY and keeps that offset across a
 * save and restore of instance state. The offset is written into a SavedState parcel after the
 * superclass fields and read back in the same order. The header reports a collapsed height of zero
 * and returns its stored heights as they are. Requests to enable or disable scrolling do nothing
 * here.
 */
package club.zenvotor.yiguan.plugin.mood.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import club.zenvotor.yiguan.ui.widgets.stickypage.StickyTopLayout

/**
 * 顶层布局
 */
class MoodDiaryTopLayout(context: Context, attrs: AttributeSet?) : StickyTopLayout(context, attrs) {

    private var topHeight = 0

    private var realHeight = 0

    private var realHeightListener: StickyTopLayout.RealHeightListener? = null

    private var scrolling = false

    /**
     * Intentionally empty: the header takes no action when scrolling is switched off or on.
     */
    override fun disableScroll() {
    }

    override fun enableScroll() {
    }

    override fun setOffsetY(offset: Float) {
        translationY = offset
    }

    override fun isScrolling() = scrolling

    override fun getCollapsedHeight() = 0

    override fun getRealHeight() = realHeight

    override fun getTopHeight() = topHeight

    fun setOnRealHeightChangedListener(listener: StickyTopLayout.RealHeightListener?) {
        realHeightListener = listener
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass has no state to save, nothing is saved, and the offset is lost on
        // restore.
        val superState = super.onSaveInstanceState() ?: return null
        val newState = SavedState(superState)
        newState.lastTransY = translationY
        return newState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state != null) {
            // Assumes the parcelable came from onSaveInstanceState above; a null state leaves the
            // current translation unchanged.
            super.onRestoreInstanceState((state as SavedState).superState)
            translationY = state.lastTransY
        }
    }

    private class SavedState : View.BaseSavedState {
        var lastTransY = 0f

        constructor(superState: Parcelable) : super(superState)

        /**
         * Superclass fields come off the parcel first and the float is read after them, matching
         * the order in writeToParcel.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            lastTransY = parcel.readFloat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(lastTransY)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }

        }
    }
}
