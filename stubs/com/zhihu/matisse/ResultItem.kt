// Stand-in for the Matisse picker fork's result: one picked file and whether the original was asked for.
package com.zhihu.matisse

data class ResultItem(val path: String, val isOriginal: Boolean)
