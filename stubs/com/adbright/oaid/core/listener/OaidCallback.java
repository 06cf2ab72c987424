// Stand-in for the unpublished adbright common library (OaidCallback), written from the ad SDK's calls.
package com.adbright.oaid.core.listener;


public interface OaidCallback {
    void onOaid(String oaid);
}
