package com.ab.ads.abadinterface.entity;

/** A reward ad's settings: the screen orientation (1 portrait, 2 landscape) and the reward data handed back on verify. */
public class AdConfig {
    private int orientation;
    private String rewardExtra;

    public int getOrientation() {
        return orientation;
    }

    public String getRewardExtra() {
        return rewardExtra;
    }

    public void setRewardExtra(String rewardExtra) {
        this.rewardExtra = rewardExtra;
    }
}
