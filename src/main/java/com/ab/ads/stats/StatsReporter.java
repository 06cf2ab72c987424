/*
 * Sends the per-platform statistics of one load as a report request tagged with the placement and
 * flow ids.
 */
package com.ab.ads.stats;

import com.ab.ads.AdRequestFacade;
import com.ab.ads.core.AdHandler;
import com.ab.ads.entity.AdExtra;
import com.adbright.commonlib.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;

/** Sends the per-platform numbers of a load. */
public final class StatsReporter {
    private StatsReporter() {
    }

    public static void report(String placementId, List<PlatformStat> stats, AdExtra adExtra) {
        // Null or empty stats send nothing at all.
        if (stats == null || stats.isEmpty()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement_id", placementId);
        // The flow id is sent as null when no flow context is given.
        params.put("flow_unique_id", adExtra == null ? null : adExtra.getFlowUniqueId());
        // The whole stats list is sent as a single JSON string inside the params, not as nested
        // objects.
        params.put("platform_stats", GsonUtil.getGson().toJson(stats));
        // A new facade is built around the shared handler on every call.
        new AdRequestFacade(AdHandler.getInstance()).requestReportAsync(params);
    }
}
