/*
 * Describes a mood tag and flattens it into an Android Parcel. CREATOR rebuilds it by reading
 * fields in exactly the order writeToParcel writes them, so a field added on one side must go at
 * the same position on the other.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 心情
 */
data class Mood(
        val id: String,
        val name: String, // 标签名称，如：喜欢、讨厌
        val icon: String? = null, // 标签图标
        val desc: String? = null, // 标签描述
        val scheme: String? = null, // 跳转Scheme
        val allowPhoto: Boolean = true, // 是否允许用相机和添加图片
        val questionText: QuestionTextBean? = null, // 看板娘引导文案
        val score: String? = null, // 热门指数，如：7.0
        val likeText: String? = null, // 权重排序一级文案提示
        val faved: Boolean = false, //是否被收藏了
        val canPublish: Boolean = true // 是否能发布帖子
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Optional texts such as icon, desc and scheme go through writeString, which can carry
        // null, so they come back as null when absent.
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeString(desc)
        dest.writeString(scheme)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (allowPhoto) 1 else 0)
        // A 0 or 1 presence flag comes before the nested object, so the reader knows whether to
        // parse a QuestionTextBean or return null.
        if (questionText == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            questionText.writeToParcel(dest, flags);
        }
        dest.writeString(score)
        dest.writeString(likeText)
        dest.writeInt(if (faved) 1 else 0)
        dest.writeInt(if (canPublish) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mood> {
            override fun createFromParcel(parcel: Parcel): Mood {
                // Argument order here must match the write order above: id, name, icon, desc,
                // scheme, allowPhoto, questionText, score, likeText, faved, canPublish.
                return Mood(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        (parcel.readInt()) != 0,
                        if (parcel.readInt() == 0) null else QuestionTextBean.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Mood?> {
                return arrayOfNulls(size)
            }
        }
    }
}
