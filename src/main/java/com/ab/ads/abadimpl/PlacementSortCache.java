/*
 * Holds the server's map from placement id to plan and hands a plan back as a new
 * ABAdPlacementSort object. init must run first; before that, every lookup returns null.
 */
package com.ab.ads.abadimpl;

import com.ab.ads.entity.ABAdPlacementSort;
import com.adbright.commonlib.utils.GsonUtil;

import java.util.Map;

/** The server's placement plans (its tracking map: placement id to plan), read as ABAdPlacementSort. */
public final class PlacementSortCache {
    private static Map<?, ?> sorts;

    private PlacementSortCache() {
    }

    /**
     * The given map is kept by reference, so later changes to it are seen by lookups.
     */
    public static void init(Map<?, ?> trackingMap) {
        sorts = trackingMap;
    }

    public static ABAdPlacementSort getPlacementSort(String placementId) {
        if (sorts == null || placementId == null) {
            return null;
        }
        Object sort = sorts.get(placementId);
        if (sort == null) {
            return null;
        }
        try {
            // The stored value is written back to JSON and parsed into ABAdPlacementSort, so
            // untyped values such as generic maps become typed. Each call returns a fresh object.
            return GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(sort), ABAdPlacementSort.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
