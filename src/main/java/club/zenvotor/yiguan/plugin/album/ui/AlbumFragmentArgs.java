/*
 * Holds the three navigation arguments of the album screen. fromBundle parses them into a private
 * map, and typed getters read them back. Each argument is required: a missing key, or a null
 * albumId, makes fromBundle throw IllegalArgumentException, so every instance holds all three
 * entries. equals, hashCode and toString all go through the getters, which gives value semantics
 * over albumId, diary and readOnly.
 */
package club.zenvotor.yiguan.plugin.album.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import club.zenvotor.yiguan.data.net.model.Diary;

import java.io.Serializable;
import java.util.HashMap;

public class AlbumFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name. Its values are a String, a Diary that may be null, and a
     * boxed Integer, which the getters cast back.
     */
    private final HashMap argValues = new HashMap<>();

    private AlbumFragmentArgs() {
    }

    public static AlbumFragmentArgs fromBundle(Bundle bundle) {
        AlbumFragmentArgs __result = new AlbumFragmentArgs();
        // The class loader must be set before reading, so the parcelled Diary can be unmarshalled
        // with the app's classes.
        bundle.setClassLoader(AlbumFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("albumId")) {
            String albumId;
            albumId = bundle.getString("albumId");
            // getString also returns null when the key is present but maps to null, and that case
            // is rejected here too.
            if (albumId == null) {
                throw new IllegalArgumentException("Argument \"albumId\" is marked as non-null but was passed a null value.");
            }
            __result.argValues.put("albumId", albumId);
        } else {
            throw new IllegalArgumentException("Required argument \"albumId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("diary")) {
            Diary diary;
            // This check runs against Diary's class at run time; if Diary implemented neither
            // interface, every call would fail here. The value itself is not null-checked, so a
            // present but null entry makes getDiary return null.
            if (Parcelable.class.isAssignableFrom(Diary.class) || Serializable.class.isAssignableFrom(Diary.class)) {
                diary = (Diary) bundle.get("diary");
            } else {
                throw new UnsupportedOperationException(Diary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.argValues.put("diary", diary);
        } else {
            throw new IllegalArgumentException("Required argument \"diary\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("readOnly")) {
            // getInt gives 0 if the stored value is not an int.
            int readOnly = bundle.getInt("readOnly");
            __result.argValues.put("readOnly", readOnly);
        } else {
            throw new IllegalArgumentException("Required argument \"readOnly\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getAlbumId() {
        return (String) argValues.get("albumId");
    }

    @SuppressWarnings("unchecked")
    public Diary getDiary() {
        return (Diary) argValues.get("diary");
    }

    @SuppressWarnings("unchecked")
    public int getReadOnly() {
        // Unboxing cannot fail for instances built by fromBundle, which always stores readOnly.
        return (Integer) argValues.get("readOnly");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AlbumFragmentArgs that = (AlbumFragmentArgs) object;
        // Instances only come from fromBundle, which stores every key, so these containsKey checks
        // always match and the value comparisons decide.
        if (argValues.containsKey("albumId") != that.argValues.containsKey("albumId")) {
            return false;
        }
        if (getAlbumId() != null ? !getAlbumId().equals(that.getAlbumId()) : that.getAlbumId() != null) {
            return false;
        }
        if (argValues.containsKey("diary") != that.argValues.containsKey("diary")) {
            return false;
        }
        if (getDiary() != null ? !getDiary().equals(that.getDiary()) : that.getDiary() != null) {
            return false;
        }
        if (argValues.containsKey("readOnly") != that.argValues.containsKey("readOnly")) {
            return false;
        }
        if (getReadOnly() != that.getReadOnly()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier combination, where a null albumId or diary contributes 0
        // and readOnly adds its int value. Example: readOnly 1 with both others null gives
        // ((1*31+0)*31+0)*31+1 = 29792.
        result = 31 * result + (getAlbumId() != null ? getAlbumId().hashCode() : 0);
        result = 31 * result + (getDiary() != null ? getDiary().hashCode() : 0);
        result = 31 * result + getReadOnly();
        return result;
    }

    @Override
    public String toString() {
        // Built through the getters, so a null diary prints as "null".
        return "AlbumFragmentArgs{" +
                "albumId=" + getAlbumId() +
                ", diary=" + getDiary() +
                ", readOnly=" + getReadOnly() +
                "}";
    }

}
