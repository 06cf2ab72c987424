// Stand-in for the image viewer library (not served): the load callback of one page.
package com.stfalcon.imageviewer.a

interface d {
    /** loading started */
    fun aIs()
    /** loaded */
    fun aIt()
    /** failed */
    fun aIu()
}
