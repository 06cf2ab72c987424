package com.ab.ads.abadinterface.enums;

public enum AdInteractType {
    kWeb,
    kDownloadApp,
    kUnknown;

    /** The server's interact type: 0 opens a landing page, 1 downloads an app. */
    public static AdInteractType getInstance(int type) {
        switch (type) {
            case 0:
                return kWeb;
            case 1:
                return kDownloadApp;
            default:
                return kUnknown;
        }
    }
}
