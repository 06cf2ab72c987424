package com.ab.ads.abadinterface.enums;

public enum AdCreativeType {
    kSingleImage,
    kMultiImage,
    kVideo;

    /** The server's creative type: 1 one image, 2 several images, 3 video. */
    public static AdCreativeType getInstance(int type) {
        switch (type) {
            case 2:
                return kMultiImage;
            case 3:
                return kVideo;
            default:
                return kSingleImage;
        }
    }
}
