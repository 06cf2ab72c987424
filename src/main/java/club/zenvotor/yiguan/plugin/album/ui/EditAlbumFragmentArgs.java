/*
 * Holds one required navigation argument, albumId, which fromBundle parses from a Bundle into a
 * private map. A missing key or a null value throws IllegalArgumentException. The private
 * constructor leaves fromBundle as the only way to get an instance, and equality, hash and text
 * form all derive from albumId.
 */
package club.zenvotor.yiguan.plugin.album.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditAlbumFragmentArgs implements NavArgs {

    private final HashMap argValues = new HashMap<>();

    private EditAlbumFragmentArgs() {
    }

    public static EditAlbumFragmentArgs fromBundle(Bundle bundle) {
        EditAlbumFragmentArgs __result = new EditAlbumFragmentArgs();
        bundle.setClassLoader(EditAlbumFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("albumId")) {
            String albumId;
            albumId = bundle.getString("albumId");
            // A present key holding null is rejected just like a missing one, so getAlbumId never
            // returns null for a parsed instance.
            if (albumId == null) {
                throw new IllegalArgumentException("Argument \"albumId\" is marked as non-null but was passed a null value.");
            }
            __result.argValues.put("albumId", albumId);
        } else {
            throw new IllegalArgumentException("Required argument \"albumId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getAlbumId() {
        return (String) argValues.get("albumId");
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
        EditAlbumFragmentArgs that = (EditAlbumFragmentArgs) object;
        // Always equal for instances built by fromBundle, since it always stores albumId; the
        // value comparison below decides.
        if (argValues.containsKey("albumId") != that.argValues.containsKey("albumId")) {
            return false;
        }
        if (getAlbumId() != null ? !getAlbumId().equals(that.getAlbumId()) : that.getAlbumId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Yields 31 + albumId.hashCode(), for example 31 + 0 for a null albumId, which stays
        // consistent with equals comparing only albumId.
        result = 31 * result + (getAlbumId() != null ? getAlbumId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditAlbumFragmentArgs{" +
                "albumId=" + getAlbumId() +
                "}";
    }

}
