/*
 * Copies a Photo's key, width and height into a flat record for upload.
 */
package club.zenvotor.yiguan.data.net.model

data class PhotoForDiaryFlashCardUpload(
        val key: String,
        val width: Int,
        val height: Int
) {
        companion object {
                /**
                 * A null photo key becomes an empty string, so key is never null here.
                 */
                fun convertBy(photo: Photo) = PhotoForDiaryFlashCardUpload(
                        key = photo.key ?: "",
                        width = photo.width,
                        height = photo.height
                )
        }
}
