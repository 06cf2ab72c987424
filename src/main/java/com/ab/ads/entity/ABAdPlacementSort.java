/*
 * Carries a placement's plan from the server. It holds whether the flow is on, a review flag,
 * overall and per-request time limits kept as strings of seconds, and the ordered platform
 * channels. Each channel has its own time limit and union placement id. Only methods has a setter;
 * every other field is read through getters.
 */
package com.ab.ads.entity;

import java.util.List;
import java.util.Map;

/** The server's plan for a placement: the flow switch, the time limits (seconds) and the platform channels. */
public class ABAdPlacementSort {
    /**
     * Defaults to true, so the flow stays on when the value is never set.
     */
    private boolean flow_switch = true;
    private boolean faker;
    private String total_time_out_sd;
    private String time_out_sd;
    private List<Channel> channels;
    /**
     * A raw Map with no key or value types, so callers must cast whatever they read from it.
     */
    private Map methods;

    public boolean isFlow_switch() {
        return flow_switch;
    }

    public boolean isFaker() {
        return faker;
    }

    public String getTotal_time_out_sd() {
        return total_time_out_sd;
    }

    public String getTime_out_sd() {
        return time_out_sd;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public Map getMethods() {
        return methods;
    }

    public void setMethods(Map methods) {
        this.methods = methods;
    }

    /**
     * One platform entry of the plan, with its selection flag, review flags and its own timeout
     * string.
     */
    public static class Channel {
        private boolean select;
        private int platform_type;
        private String time_out_sd;
        private String union_place_id;
        private boolean review_status;
        private boolean faker;

        public boolean isSelect() {
            return select;
        }

        public int getPlatform_type() {
            return platform_type;
        }

        public String getTime_out_sd() {
            return time_out_sd;
        }

        public String getUnion_place_id() {
            return union_place_id;
        }

        public boolean isReview_status() {
            return review_status;
        }

        public boolean isFaker() {
            return faker;
        }
    }
}
