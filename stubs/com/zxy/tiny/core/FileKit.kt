// Stand-in for the Tiny image compressor's file kit (com.zxy.android:tiny is not served): its cache folder.
package com.zxy.tiny.core

import java.io.File

object FileKit {
    /** The folder Tiny writes compressed files to, under the app's cache folder (java.io.tmpdir). */
    @JvmStatic
    fun getDefaultFileCompressDirectory(): File = File(System.getProperty("java.io.tmpdir"), "tiny")

    @JvmStatic
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
}
