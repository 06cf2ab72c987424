/*
 * Holds one ad's text, image, media, app and placement fields as a mutable bean that can be passed
 * as a Parcel or stored through Java serialization. Parcel support is hand-written: writeToParcel
 * emits the fields in a fixed sequence, and the protected Parcel constructor reads them back in
 * exactly that sequence. CREATOR is the entry point Android uses to rebuild instances. A field
 * added to both methods must sit at the same position in each, or every later read picks up the
 * wrong value.
 */
package com.ab.ads.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.entity.express.ExpressAdBean;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class ABAdData implements Parcelable, Serializable{

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 8626151810972841570L;

    private String title;
    private String description;
    private String iconUrl;
    private List<Image> images;
    /**
     * Boxed so it can be null; the parcel encodes that with a presence byte ahead of the value.
     */
    private Long expiryTime;
    private String creativeUid;
    private int creativeType;

    private String videoUrl;
    private String landingUrl;
    private String appDownloadUrl;
    private String appName;
    private String appPkg;

    private int platformType;
    private int interactType;
    private String tmpUrl;
    /**
     * Travels through writeSerializable, so inside the parcel it is written with Java
     * serialization.
     */
    private ExpressAdBean mAdBean;
    private String placementId;

    private int countdown;

    private String audioUrl;

    private String videoMd5;

    private String impId;


    private boolean agGet;
    private boolean isSplashFullscreen;

    /**
     * writeToParcel and the Parcel constructor skip this field, so an instance rebuilt from a
     * Parcel has it null.
     */
    private AdExtra mAdExtra;
    private ABAdFrequencyResult frequencyResultVO;

    /**
     * Defaults to true for new beans; the parcel always carries its value, so a false survives a
     * round trip.
     */
    private boolean isAdMark = true;

    private List<ABAdFakerResult> mABAdFakerResults;

    public String getVideoMd5() {
        return videoMd5;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public ABAdData() {

    }

    public String getAppPkg() {
        return appPkg;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getCreativeUid() {
        return creativeUid;
    }

    public void setCreativeUid(String creativeUid) {
        this.creativeUid = creativeUid;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public int getInteractType() {
        return interactType;
    }

    public void setInteractType(int interactType) {
        this.interactType = interactType;
    }

    public String getTmpUrl() {
        return tmpUrl;
    }

    public void setTmpUrl(String tmpUrl) {
        this.tmpUrl = tmpUrl;
    }

    public ExpressAdBean getAdBean() {
        return mAdBean;
    }

    public void setAdBean(ExpressAdBean mAdBean) {
        this.mAdBean = mAdBean;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public boolean isAgGet() {
        return agGet;
    }

    public void setAgGet(boolean agGet) {
        this.agGet = agGet;
    }

    public AdExtra getAdExtra() {
        return mAdExtra;
    }

    public void setAdExtra(AdExtra adExtra) {
        this.mAdExtra = adExtra;
    }

    public ABAdFrequencyResult getFrequencyResultVO() {
        return frequencyResultVO;
    }

    public void setFrequencyResultVO(ABAdFrequencyResult frequencyResultVO) {
        this.frequencyResultVO = frequencyResultVO;
    }

    public boolean isSplashFullscreen() {
        return isSplashFullscreen;
    }

    public void setSplashFullscreen(boolean splashFullscreen) {
        this.isSplashFullscreen = splashFullscreen;
    }

    public boolean isAdMark() {
        return isAdMark;
    }

    public void setAdMark(boolean adMark) {
        isAdMark = adMark;
    }

    public List<ABAdFakerResult> getABAdFakerResults() {
        return mABAdFakerResults;
    }

    public void setABAdFakerResults(List<ABAdFakerResult> ABAdFakerResults) {
        this.mABAdFakerResults = ABAdFakerResults;
    }

    /**
     * Reads in the same order as writeToParcel writes; interactType comes before creativeType
     * here, which differs from the declaration order but matches the writer.
     */
    protected ABAdData(Parcel in) {
        title = in.readString();
        description = in.readString();
        iconUrl = in.readString();
        interactType = in.readInt();
        creativeType = in.readInt();
        // A 0 byte means expiryTime was null and no long follows; any other byte means the long
        // comes next.
        if (in.readByte() == 0) {
            expiryTime = null;
        } else {
            expiryTime = in.readLong();
        }
        creativeUid = in.readString();
        videoUrl = in.readString();
        landingUrl = in.readString();
        appDownloadUrl = in.readString();
        appName = in.readString();
        appPkg = in.readString();
        platformType = in.readInt();
        tmpUrl = in.readString();
        placementId = in.readString();
        countdown = in.readInt();
        audioUrl = in.readString();
        videoMd5 = in.readString();
        impId = in.readString();
        // Booleans are stored as single bytes, and any non-zero byte reads back as true.
        agGet = in.readByte() != 0;
        isSplashFullscreen = in.readByte() != 0;
        isAdMark = in.readByte() != 0;
        // Each read passes the class loader of the expected type, so ABAdFrequencyResult, Image
        // and ABAdFakerResult instances can be rebuilt.
        frequencyResultVO = in.readParcelable(ABAdFrequencyResult.class.getClassLoader());
        images = in.readArrayList(Image.class.getClassLoader());
        // The cast relies on writeToParcel writing mAdBean at exactly this position.
        mAdBean = (ExpressAdBean) in.readSerializable();
        mABAdFakerResults = in.readArrayList(ABAdFakerResult.class.getClassLoader());
    }

    /**
     * Android looks up this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ABAdData> CREATOR = new Creator<ABAdData>() {
        @Override
        public ABAdData createFromParcel(Parcel in) {
            return new ABAdData(in);
        }

        @Override
        public ABAdData[] newArray(int size) {
            return new ABAdData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeInt(interactType);
        dest.writeInt(creativeType);
        // Mirrors the presence byte read in the constructor: 0 for null with nothing after it, 1
        // followed by the long.
        if (expiryTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(expiryTime);
        }
        dest.writeString(creativeUid);
        dest.writeString(videoUrl);
        dest.writeString(landingUrl);
        dest.writeString(appDownloadUrl);
        dest.writeString(appName);
        dest.writeString(appPkg);
        dest.writeInt(platformType);
        dest.writeString(tmpUrl);
        dest.writeString(placementId);
        dest.writeInt(countdown);
        dest.writeString(audioUrl);
        dest.writeString(videoMd5);
        dest.writeString(impId);
        dest.writeByte((byte) (agGet ? 1 : 0));
        dest.writeByte((byte) (isSplashFullscreen ? 1 : 0));
        dest.writeByte((byte) (isAdMark ? 1 : 0));
        dest.writeParcelable(frequencyResultVO, flags);
        // writeList stores each element with its type so readArrayList can rebuild it; a null list
        // is written as a marker and reads back as null.
        dest.writeList(images);
        dest.writeSerializable(mAdBean);
        dest.writeList(mABAdFakerResults);
    }
}
