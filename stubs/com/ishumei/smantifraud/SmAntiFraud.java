// Stand-in for the Shumei anti-fraud SDK (not served): hands out one random device id per install run.
package com.ishumei.smantifraud;

import java.util.UUID;

public final class SmAntiFraud {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    private SmAntiFraud() {
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }
}
