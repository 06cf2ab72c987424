/*
 * Serves as the navigation host and also answers page-tracking queries. It passes page name and
 * title requests on to the child fragment currently shown in its own container, and returns null
 * when no such child qualifies. Navigated fragments are placed by a standard FragmentNavigator
 * that uses this host's child manager. The view cache map is emptied each time the view is
 * destroyed.
 */
package club.zenvotor.yiguan.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import club.zenvotor.yiguan.library.track.TrackPage;

import com.ralrero.onecan.proto.PageName;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

/**
 * UI事件跟踪时，找倒NavController状态下的Fragment的TrackPage
 */
@Metadata
public final class GNavHostFragment extends NavHostFragment implements TrackPage {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        // Passing getId() as the container id means navigated fragments are put into this host's
        // own view, which is the same container findTrackedChild searches.
        return new FragmentNavigator(requireContext(), getChildFragmentManager(), getId());
    }

    @Override
    public PageName getPageName() {
        TrackPage findTrackedChild = findTrackedChild();
        if (findTrackedChild == null) {
            return null;
        }
        return findTrackedChild.getPageName();
    }

    @Override
    public String getPageTitle() {
        TrackPage findTrackedChild = findTrackedChild();
        if (findTrackedChild == null) {
            return null;
        }
        return findTrackedChild.getPageTitle();
    }

    /**
     * Looks up the child in the container whose id equals this host's id. It keeps that child only
     * if it is added and implements TrackPage. Any Throwable from the lookup, such as calling
     * getChildFragmentManager while detached, becomes null instead of propagating to the tracking
     * caller.
     */
    private final TrackPage findTrackedChild() {
        Object obj;
        try {
            Fragment findFragmentById = getChildFragmentManager().findFragmentById(getId());
            if (!(findFragmentById != null ? findFragmentById.isAdded() : false)) {
                findFragmentById = null;
            }
            if (!(findFragmentById instanceof TrackPage)) {
                findFragmentById = null;
            }
            obj = findFragmentById;
        } catch (Throwable th) {
            obj = null;
        }
        return (TrackPage) obj;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

}
