/*
 * Holds a mutable width and height as floats; both start at 0 and the setters accept any value,
 * negative included.
 */
package com.ab.ads.abadinterface.entity;

public class AdSize {
    private float width;
    private float height;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
