/*
 * Reads the edit-diary-album screen's single argument from a navigation Bundle. The private
 * constructor leaves fromBundle as the only way to build one, and it throws when the diary is
 * absent, so getDiary never returns null.
 */
package club.zenvotor.yiguan.plugin.album.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import club.zenvotor.yiguan.data.net.model.Diary;

/** The published diary whose album is changed. */
public class EditDiaryAlbumFragmentArgs implements NavArgs {

    private Diary diary;

    private EditDiaryAlbumFragmentArgs() {
    }

    public static EditDiaryAlbumFragmentArgs fromBundle(Bundle bundle) {
        EditDiaryAlbumFragmentArgs result = new EditDiaryAlbumFragmentArgs();
        // Setting this class's loader lets getParcelable resolve the Diary class while
        // unparcelling.
        bundle.setClassLoader(EditDiaryAlbumFragmentArgs.class.getClassLoader());
        result.diary = bundle.getParcelable("diary");
        if (result.diary == null) {
            throw new IllegalArgumentException("Required argument \"diary\" is missing or null.");
        }
        return result;
    }

    public Diary getDiary() {
        return diary;
    }
}
