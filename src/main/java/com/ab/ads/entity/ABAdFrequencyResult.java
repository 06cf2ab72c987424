/*
 * Holds a placement's frequency control: a funnel flag, an impression flag, the total impressions
 * left and an ordered list of per-platform entries. It can travel by Java serialization or as an
 * Android Parcel. For the parcel, the constructor that takes a Parcel must read fields in exactly
 * the order writeToParcel writes them: placement id, two flag bytes, the total, the entry count,
 * then two ints per entry.
 */
package com.ab.ads.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The server's frequency control for a placement: the platforms in order with the impressions left. */
public class ABAdFrequencyResult implements Parcelable, Serializable {
    private String placement_id;
    private boolean funnel;
    private boolean impression_flag;
    private int total_remain_impression_count;
    /**
     * Starts empty rather than null, so a default-built object parcels with an entry count of 0.
     */
    private List<PlatformTypeSort> platform_type_sort = new ArrayList<>();

    public ABAdFrequencyResult() {
    }

    protected ABAdFrequencyResult(Parcel in) {
        placement_id = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        funnel = in.readByte() != 0;
        impression_flag = in.readByte() != 0;
        total_remain_impression_count = in.readInt();
        // The entry count comes before the entries. With 2 entries the reader gets 2 here, then
        // four ints taken as pairs of platform type and impressions left.
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            PlatformTypeSort sort = new PlatformTypeSort();
            sort.platform_type = in.readInt();
            sort.remain_impression_count = in.readInt();
            platform_type_sort.add(sort);
        }
    }

    public String getPlacement_id() {
        return placement_id;
    }

    public boolean isFunnel() {
        return funnel;
    }

    public boolean isImpression_flag() {
        return impression_flag;
    }

    public int getTotal_remain_impression_count() {
        return total_remain_impression_count;
    }

    public List<PlatformTypeSort> getPlatform_type_sort() {
        return platform_type_sort;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placement_id);
        dest.writeByte((byte) (funnel ? 1 : 0));
        dest.writeByte((byte) (impression_flag ? 1 : 0));
        dest.writeInt(total_remain_impression_count);
        // A null list is written as zero entries, so the reader always finds a count.
        List<PlatformTypeSort> sorts = platform_type_sort == null ? new ArrayList<PlatformTypeSort>() : platform_type_sort;
        dest.writeInt(sorts.size());
        for (PlatformTypeSort sort : sorts) {
            dest.writeInt(sort.platform_type);
            dest.writeInt(sort.remain_impression_count);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ABAdFrequencyResult> CREATOR = new Creator<ABAdFrequencyResult>() {
        @Override
        public ABAdFrequencyResult createFromParcel(Parcel in) {
            return new ABAdFrequencyResult(in);
        }

        @Override
        public ABAdFrequencyResult[] newArray(int size) {
            return new ABAdFrequencyResult[size];
        }
    };

    /**
     * Not Parcelable itself, so the enclosing class writes and reads its two ints inline.
     */
    public static class PlatformTypeSort implements Serializable {
        private int platform_type;
        private int remain_impression_count;

        public int getPlatform_type() {
            return platform_type;
        }

        public int getRemain_impression_count() {
            return remain_impression_count;
        }
    }
}
