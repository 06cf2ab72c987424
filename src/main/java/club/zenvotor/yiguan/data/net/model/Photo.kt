/*
 * Describes an image that is either a local file from the picker or a remote image given by url or
 * key, and makes it Parcelable. When Gson honours @Expose, key, width, height and hash go both
 * ways in JSON, id, url and token are only read, and index, uploadOriginal and thumbnailUrl are
 * skipped. displayUrl picks the address to load. The long-picture checks lazily read a local
 * file's bounds into width and height, so calling them changes the object.
 */
package club.zenvotor.yiguan.data.net.model

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.utils.CacheUtils
import club.zenvotor.yiguan.utils.DisplayUtils

import com.google.gson.annotations.Expose
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.ResultItem

import java.io.File

data class Photo(@Expose(serialize = false) val id: String = "",
                 @Expose(serialize = false) var url: String = "",
                 @Expose var key: String? = null,
                 @Expose(serialize = false) var token: String? = null,
                 @Expose var width: Int = 0,
                 @Expose var height: Int = 0,
                 @Expose val hash: String? = "",
                 @Expose(serialize = false, deserialize = false) val index: Int = 0,
                 @Expose(serialize = false, deserialize = false) val uploadOriginal: Boolean = false
) : Parcelable {

    // Local path or full URL first, otherwise the key resolved against the image domain
    val displayUrl: String
        get() {
            if (url.isNotEmpty()) {
                return url
            }
            if (key != null && key!!.isNotEmpty()) {
                // Falls back to a fixed domain when the dynamic config has none; the key is
                // appended with no separator, so the domain must end in a slash.
                return (SystemPlugin.config().dynamic?.let { it.imageDomain } ?: "http://photo.cdn.example/") + key
            }
            return ""
        }

    /**
     * Declared in the body, so it is left out of the data-class equals and copy and is not
     * parcelled.
     */
    @Expose(serialize = false, deserialize = false)
    var thumbnailUrl: String? = null

    /**
     * Any url not starting with "http", including an empty one, counts as local.
     */
    fun isLocalFilePath(): Boolean = !url.startsWith("http")

    fun isGifFile(): Boolean {
        val contentResolver: ContentResolver = AppConfig.getAppContext().contentResolver
        // Wraps url in a file Uri before the content resolver checks its MIME type.
        return MimeType.GIF.checkType(contentResolver, Uri.fromFile(File(url)))
    }

    fun isLongPicture(): Boolean {
        return isLongHorizontalPicture() || isLongVerticalPicture()
    }

    fun isLongHorizontalPicture(): Boolean {
        // Bounds are decoded at most once: a failed decode leaves -1 in both fields, which also
        // stops any retry.
        if (isLocalFilePath() && width == 0 && height == 0) {
            BitmapFactory.Options().let {
                // Fills outWidth and outHeight without allocating pixels.
                it.inJustDecodeBounds = true
                BitmapFactory.decodeFile(url, it)
                width = it.outWidth
                height = it.outHeight
            }
        }

        // With a 1080 px wide screen, width must exceed 3240 and five times height: 4000x700
        // qualifies (3500), 4000x900 does not (4500).
        return (width > DisplayUtils.getScreenWidth() * 3 && width > height * LONG_PICTURE_RADIO_HORIZONTAL)
    }

    fun isLongVerticalPicture(): Boolean {
        if (isLocalFilePath() && width == 0 && height == 0) {
            BitmapFactory.Options().let {
                it.inJustDecodeBounds = true
                BitmapFactory.decodeFile(url, it)
                width = it.outWidth
                height = it.outHeight
            }
        }
        // With a 1920 px tall screen, height must exceed 2880 and three times width: 900x3000
        // qualifies (2700), 1100x3000 does not (3300).
        return (height > DisplayUtils.getScreenHeight() * 1.5f && height > width * LONG_PICTURE_RADIO_VERTICAL)
    }

    /**
     * Also true for the -1 sizes left by a failed bounds decode.
     */
    fun isInvalidWH(): Boolean = width <= 0 || height <= 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel; uploadOriginal is stored as the int 1 or 0.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeString(key)
        out.writeString(token)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(hash)
        out.writeInt(index)
        out.writeInt(if (uploadOriginal) 1 else 0)
    }

    companion object {

        const val LONG_PICTURE_RADIO_HORIZONTAL = 5f

        const val LONG_PICTURE_RADIO_VERTICAL = 3f

        /**
         * Builds a local photo from a picker result; with computeHash the file is read to fill
         * hash through CacheUtils.md5OfFile, otherwise hash keeps its empty default.
         */
        fun from(it: ResultItem, computeHash: Boolean = false): Photo =
                if (computeHash) Photo(url = it.path, uploadOriginal = it.isOriginal, hash = CacheUtils.md5OfFile(it.path))
                else Photo(url = it.path, uploadOriginal = it.isOriginal)

        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(parcel: Parcel): Photo {
                // Reads fields by position, mirroring writeToParcel; thumbnailUrl comes back null.
                return Photo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
