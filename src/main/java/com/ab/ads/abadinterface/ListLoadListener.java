/*
 * Receives a loaded ad list with AdExtraVo details, or an error code and message.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.entity.AdExtraVo;

import java.util.List;

public interface ListLoadListener<T> {
    void onSuccess(List<T> adList, AdExtraVo adExtraVo);

    void onError(int code, String msg, AdExtraVo adExtraVo);
}
