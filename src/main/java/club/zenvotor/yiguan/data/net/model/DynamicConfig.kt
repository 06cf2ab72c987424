/*
 * Holds image and audio settings that Gson fills from dotted keys such as image.width, with a
 * Kotlin default for each field, and passes them between Android components as a Parcelable. A
 * Parcel stores no field names, so writeToParcel and CREATOR.createFromParcel must walk the fields
 * in the same order. A nullable Int goes out as a presence flag followed by its value, while
 * strings are written directly.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 动态配置
 *
 * 字段说明：
 * <pre>
 * - image: 控制图片处理策略
 *   - image.format: 图片格式，如 "webp"
 *   - image.width: 原图宽度，如 1280
 *   - image.smallWidth: 小图宽度，如 192
 *   - image.feedSize: Feed 流小图尺寸，如 480
 *   - image.domain: 图片 CDN 域名
 *   - image.fallback: 默认展示图片
 *   - image.fallbackAvatar: 默认头像图片
 *   - image.fallbackBlack: 占位图
 * - audio: 控制语音格式
 *   - audio.domain: 语音存储 CDN 域名
 * </pre>
 */
data class DynamicConfig(
    // ===== 图片配置 =====
    @SerializedName("image.format")
    val imageFormat: String? = "webp",

    @SerializedName("image.width")
    val imageWidth: Int? = 1280,

    @SerializedName("image.smallWidth")
    val smallImageWidth: Int? = 192,

    @SerializedName("image.feedSize")
    val feedImageSize: Int? = 480,

    @SerializedName("image.domain")
    val imageDomain: String? = "http://photo.cdn.example/",

    @SerializedName("image.fallback")
    val imageFallback: String? = "Fg52ldZEN-EyNnyeSodRmPYMmmQL",

    @SerializedName("image.fallbackAvatar")
    val imageFallbackAvatar: String? = "FuUpgOWrOpUe1xWOlpy5hEImn3es",

    @SerializedName("image.fallbackBlack")
    val imageFallbackBlack: String? = "FrGSKc5zw5zk7jppEtaQAknsJTiy",

    // ===== 语音配置 =====
    @SerializedName("audio.domain")
    val audioDomain: String? = "http://photo.cdn.example/",

    ) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire format, so adding, removing or moving a field means
     * changing createFromParcel at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageFormat)
        // A nullable Int needs a flag first: 1280 is written as 1 and then 1280, while null is
        // written as a single 0 with no value after it.
        dest.writeInt(if (imageWidth != null) 1 else 0)
        if (imageWidth != null) dest.writeInt(imageWidth)
        dest.writeInt(if (smallImageWidth != null) 1 else 0)
        if (smallImageWidth != null) dest.writeInt(smallImageWidth)
        dest.writeInt(if (feedImageSize != null) 1 else 0)
        if (feedImageSize != null) dest.writeInt(feedImageSize)
        dest.writeString(imageDomain)
        dest.writeString(imageFallback)
        dest.writeString(imageFallbackAvatar)
        dest.writeString(imageFallbackBlack)
        dest.writeString(audioDomain)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicConfig> {
            override fun createFromParcel(parcel: Parcel): DynamicConfig {
                // Every argument is passed, so a field that was null when written comes back null
                // instead of taking its constructor default.
                return DynamicConfig(
                    imageFormat = parcel.readString(),
                    imageWidth = if (parcel.readInt() != 0) parcel.readInt() else null,
                    smallImageWidth = if (parcel.readInt() != 0) parcel.readInt() else null,
                    feedImageSize = if (parcel.readInt() != 0) parcel.readInt() else null,
                    imageDomain = parcel.readString(),
                    imageFallback = parcel.readString(),
                    imageFallbackAvatar = parcel.readString(),
                    imageFallbackBlack = parcel.readString(),
                    audioDomain = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<DynamicConfig?> = arrayOfNulls(size)
        }
    }
}
