/*
 * Keeps one StateLiveData and one AlbumMyAllLiveData per view model, created when it is built and
 * returned as the same instances by every getter call.
 */
package club.zenvotor.yiguan.plugin.self.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import club.zenvotor.yiguan.plugin.album.ui.viewmodel.AlbumMyAllLiveData;
import club.zenvotor.yiguan.redux.livedata.StateLiveData;

public final class ProfileViewModel extends ViewModel {
    private final StateLiveData gState = new StateLiveData();
    private final AlbumMyAllLiveData albumMyAll = new AlbumMyAllLiveData();

    public final StateLiveData getGState() {
        return gState;
    }

    public final AlbumMyAllLiveData getAlbumMyAll() {
        return albumMyAll;
    }
}
