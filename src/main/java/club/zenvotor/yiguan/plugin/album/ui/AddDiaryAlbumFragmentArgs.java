/*
 * Reads the share-into-album screen's arguments from a navigation Bundle. The private constructor
 * leaves fromBundle as the only way to build one. It fills both fields and throws when either is
 * missing, so getDiary and getType never return null on an instance it returns.
 */
package club.zenvotor.yiguan.plugin.album.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import club.zenvotor.yiguan.data.net.model.Diary;

/** The diary to share into an album and how the share step was reached (type_share_diary_by_add or _by_detail). */
public class AddDiaryAlbumFragmentArgs implements NavArgs {

    private Diary diary;

    private String type;

    private AddDiaryAlbumFragmentArgs() {
    }

    public static AddDiaryAlbumFragmentArgs fromBundle(Bundle bundle) {
        AddDiaryAlbumFragmentArgs result = new AddDiaryAlbumFragmentArgs();
        // Setting this class's loader lets getParcelable find the Diary class while unparcelling.
        bundle.setClassLoader(AddDiaryAlbumFragmentArgs.class.getClassLoader());
        result.diary = bundle.getParcelable("diary");
        result.type = bundle.getString("type");
        // Both keys are required. A bundle that holds only one of them still throws.
        if (result.diary == null || result.type == null) {
            throw new IllegalArgumentException("Required arguments \"diary\" and \"type\" are missing or null.");
        }
        return result;
    }

    public Diary getDiary() {
        return diary;
    }

    public String getType() {
        return type;
    }
}
