// Stand-in for the image viewer library (not served): what loads the images of the pages.
package com.stfalcon.imageviewer.b

import android.view.View
import android.widget.ImageView
import com.stfalcon.imageviewer.a.d
import com.stfalcon.imageviewer.a.e

interface a_2 {
    /** true when [image] is shown from a file (a long picture) rather than loaded into the view */
    fun U(image: Any): Boolean
    /** loads the image the viewer opens from */
    fun a(view: ImageView, image: Any?)
    fun a(view: ImageView, image: Any, onCallback: d)
    fun a(view: View, image: Any?, onCallback: e)
}
