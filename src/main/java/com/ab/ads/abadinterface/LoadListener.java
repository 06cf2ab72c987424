/*
 * Like ListLoadListener, but its results carry AdExtra instead of AdExtraVo.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.entity.AdExtra;

import java.util.List;

public interface LoadListener<T> {

    void onSuccess(List<T> adList, AdExtra adExtra);

    void onError(int code, String msg, AdExtra adExtra);
}
