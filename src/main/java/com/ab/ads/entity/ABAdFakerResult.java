package com.ab.ads.entity;

import java.io.Serializable;

/** The server's review verdict for one platform. */
public class ABAdFakerResult implements Serializable {
    private String platform_type;
    private boolean result;

    public String getPlatform_type() {
        return platform_type;
    }

    public boolean isResult() {
        return result;
    }
}
