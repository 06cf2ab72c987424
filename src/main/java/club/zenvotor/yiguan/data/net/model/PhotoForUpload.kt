/*
 * Holds a photo's key, width and height for upload.
 */
package club.zenvotor.yiguan.data.net.model

data class PhotoForUpload(
    val key: String,
    val width: Int,
    val height: Int,
) {
    companion object {
        /**
         * A null photo key is sent as an empty string.
         */
        fun convertBy(photo: Photo): PhotoForUpload = PhotoForUpload(
            photo.key ?: "",
            photo.width,
            photo.height
        )
    }
}
