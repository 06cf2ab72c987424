// Stand-in for the image viewer library (not served): the load callback of a page shown from a file.
package com.stfalcon.imageviewer.a

import android.net.Uri

interface e {
    /** loading started */
    fun aIs()
    /** failed */
    fun aIu()
    /** the image is in this file */
    fun x(uri: Uri)
}
