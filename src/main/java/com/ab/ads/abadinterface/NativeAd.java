/*
 * Native ad whose host app builds the layout itself: it reads title, description, icon URL, images
 * and creative type, asks for a video view under an ABAdNativeVideoPolicy, maps views to ClickType
 * through bindClickViews, and reports display through recordExposure.
 */
package com.ab.ads.abadinterface;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdCreativeType;
import com.ab.ads.enums.ClickType;

import java.util.List;
import java.util.Map;

public interface NativeAd extends AdCreativeInfo {

    AdCreativeType getCreativeType();

    void recordExposure();

    View createVideoView(Activity context, ABAdNativeVideoPolicy config);

    void bindClickViews(ViewGroup container, Map<ClickType, View> clickViews, com.ab.ads.abadinterface.callback.AdClickExtra adClickExtra, ViewGroup contentView);

    String getDesc();

    String getIconUrl();

    List<Image> getImageList();

    void resume();

    String getTitle();


}
