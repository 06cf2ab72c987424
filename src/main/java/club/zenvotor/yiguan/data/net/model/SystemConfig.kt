/*
 * Groups the optional feature configurations and carries them through Android Parcels by hand.
 * Each section is written as a presence int, 1 or 0, followed only when present by that section's
 * own parcel data. createFromParcel reads the sections back in the same order. Nested data carries
 * no type tag or length. So adding, removing or reordering a section must change both methods
 * together, or every later section is read from the wrong offset.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every section defaults to null except dynamic, which defaults to a new DynamicConfig when the
 * constructor omits it.
 */
data class SystemConfig(
    val canHero: CanHeroConfig? = null,
    val clover: CloverDiaryConfig? = null,
    val flashChat: FlashChatConfig? = null,
    val chatRoom: ChatRoomConfig? = null,
    val hotFeedIndex: HotFeedIndexConfig? = null,
    @SerializedName("dynamic")
    val dynamic: DynamicConfig? = DynamicConfig(),
    val album: AlbumConfig? = null,
    val group: GroupConfig? = null,
    val realName: RealConfig? = null,
    val prop: PropConfig? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.canHero == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.canHero.writeToParcel(out, flags)
        }
        if (this.clover == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.clover.writeToParcel(out, flags)
        }
        if (this.flashChat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.flashChat.writeToParcel(out, flags)
        }
        if (this.chatRoom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.chatRoom.writeToParcel(out, flags)
        }
        if (this.hotFeedIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.hotFeedIndex.writeToParcel(out, flags)
        }
        // dynamic can still be null here despite its default, because a caller or createFromParcel
        // can pass null explicitly.
        if (this.dynamic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.dynamic.writeToParcel(out, flags)
        }
        if (this.album == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.album.writeToParcel(out, flags)
        }
        if (this.group == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.group.writeToParcel(out, flags)
        }
        if (this.realName == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.realName.writeToParcel(out, flags)
        }
        if (this.prop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.prop.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SystemConfig> {
        override fun createFromParcel(parcel: Parcel): SystemConfig {
            // Named arguments are evaluated in the order written, so this list must follow
            // writeToParcel's order. A 0 presence int yields null and consumes nothing more from
            // the parcel.
            return SystemConfig(
                canHero = if (parcel.readInt() == 0) null else CanHeroConfig.CREATOR.createFromParcel(parcel),
                clover = if (parcel.readInt() == 0) null else CloverDiaryConfig.createFromParcel(parcel),
                flashChat = if (parcel.readInt() == 0) null else FlashChatConfig.createFromParcel(parcel),
                chatRoom = if (parcel.readInt() == 0) null else ChatRoomConfig.CREATOR.createFromParcel(parcel),
                hotFeedIndex = if (parcel.readInt() == 0) null else HotFeedIndexConfig.createFromParcel(
                    parcel
                ),
                dynamic = if (parcel.readInt() == 0) null else DynamicConfig.CREATOR.createFromParcel(parcel),
                album = if (parcel.readInt() == 0) null else AlbumConfig.createFromParcel(parcel),
                group = if (parcel.readInt() == 0) null else GroupConfig.createFromParcel(parcel),
                realName = if (parcel.readInt() == 0) null else RealConfig.createFromParcel(parcel),
                prop = if (parcel.readInt() == 0) null else PropConfig.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SystemConfig?> {
            return arrayOfNulls(size)
        }
    }
}
