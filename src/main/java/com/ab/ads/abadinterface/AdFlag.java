/*
 * On/off switch, read back with isEnabled and handed to providers.
 */
package com.ab.ads.abadinterface;

public interface AdFlag {
    void setEnabled(boolean enabled);
    boolean isEnabled();
}
