/*
 * Wraps a placement id as an immutable value that is fixed at construction.
 */
package com.ab.ads.entity;

public class AdPlacement {
    private final String placementId;

    public AdPlacement(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
