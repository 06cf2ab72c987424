// Stand-in for the Matisse picker's capture setting (the picker fork is not served): where a camera shot would go.
package com.zhihu.matisse.internal.entity

class CaptureStrategy(val isPublic: Boolean, val authority: String)
