/*
 * Describes an audio clip by url or storage key, with token, duration, hash and index. Gson
 * @Expose flags choose which fields travel in JSON. The clip resolves a playable address from url
 * or key and round-trips through an Android Parcel.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

import club.zenvotor.yiguan.plugin.system.SystemPlugin

import com.google.gson.annotations.Expose

data class Audio(@Expose(serialize = false) val id: String = "",
                 @Expose(serialize = false) var url: String = "",
                 @Expose var key: String? = null,
                 @Expose(serialize = false) var token: String? = null,
                 @Expose var duration: Int = 0,
                 @Expose val hash: String? = "",
                 @Expose(deserialize = false, serialize = false)val index: Int = 0) : Parcelable {

    companion object {
        fun from(path: String, duration: Int) =
                Audio(url = path, duration = duration)

        @JvmField
        val CREATOR: Parcelable.Creator<Audio> = object : Parcelable.Creator<Audio> {
            // Fields are read in the exact order writeToParcel writes them; reordering either side
            // shifts every later value.
            override fun createFromParcel(source: Parcel): Audio = Audio(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readInt()
            )

            override fun newArray(size: Int): Array<Audio?> = arrayOfNulls(size)
        }
    }

    /**
     * A non-empty url wins; otherwise a key such as "a.mp3" is appended to the configured image
     * domain, and with neither the result is empty.
     */
    fun getDisplayUrl(): String {
        return when {
            url.isNotEmpty() -> url
            // falls back to the default image host when no dynamic domain is configured
            !key.isNullOrEmpty()
                -> (SystemPlugin.config().dynamic?.imageDomain ?: "http://photo.pcdn.example/") + key
            else -> ""
        }
    }

    /**
     * Any url starting with "http", including "https", counts as remote.
     */
    fun isLocalFilePath(): Boolean = !url.startsWith("http")

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(url)
        writeString(key)
        writeString(token)
        writeInt(duration)
        writeString(hash)
        writeInt(index)
    }
}
