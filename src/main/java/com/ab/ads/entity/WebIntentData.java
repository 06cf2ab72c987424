/*
 * A serializable bundle of one ad's display and navigation data. It holds click, landing,
 * download, icon, video and shown-image urls, the title and description, the app name and package,
 * the video position, a cover image and a video policy.
 */
package com.ab.ads.entity;

import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.Image;

import java.io.Serializable;

public class WebIntentData implements Serializable {
    private String click_url;   // 点击url
    private String landing_url; // 落地页url
    private String download_url;// 应用下载url
    private String icon_url;     // app图标url
    private String title;       // 广告标题
    private String desc;        // 广告描述
    private String app_name;    // app名称
    private String pkg_name;    // app包名
    private String video_url;   // video url
    private int    pos;         // 视频位置
    /**
     * Image and ABAdNativeVideoPolicy values are held as fields, so Java serialization of this
     * object succeeds only if the values set here are serializable or null.
     */
    private Image  cover_img;   // 封面图片
    private ABAdNativeVideoPolicy policy;     // video policy

    private String show_img_url;

    /**
     * The accessors start with a capital Get and Set, which is not JavaBean naming, so tools that
     * find properties by getX and setX names will not see them.
     */
    public String GetClickUrl(){ return click_url; }
    public String GetLandingUrl(){ return landing_url; }
    public String GetIconUrl(){ return icon_url; }
    public String GetDownloadUrl(){ return download_url; }
    public String GetTitle(){ return title; }
    public String GetDesc(){ return desc; }
    public String GetAppName(){ return app_name; }
    public String GetPkgName(){ return pkg_name; }
    public String GetVideoUrl(){ return video_url; }
    public int GetVideoPos(){ return pos; }
    public Image GetCoverImg(){ return cover_img; }
    public ABAdNativeVideoPolicy GetVideoPolicy(){ return policy; }
    public String GetShowImgUrl(){ return show_img_url; }

    public void SetClickUrl(String click_url_){ click_url = click_url_; }
    public void SetLandingUrl(String landing_url_){ landing_url = landing_url_; }
    public void SetDownloadUrl(String download_url_){ download_url = download_url_; }
    public void SetIconUrl(String icon_url_){ icon_url = icon_url_; }
    public void SetTitle(String title_){ title = title_; }
    public void SetDesc(String desc_){ desc = desc_; }
    public void SetAppName(String app_name_){ app_name = app_name_; }
    public void SetPkgName(String pkg_name_){ pkg_name = pkg_name_; }
    public void SetVideoUrl(String video_url_){ video_url = video_url_; }
    public void SetVideoPos(int pos_){ pos = pos_; }
    /**
     * The setter is named SetCoverImage while the getter is GetCoverImg; both act on cover_img.
     */
    public void SetCoverImage(Image img){ cover_img = img; }
    public void SetVideoPolicy(ABAdNativeVideoPolicy policy_){ policy = policy_; }
    public void SetShowImgUrl(String show_img_url_){ show_img_url = show_img_url_; }
}
