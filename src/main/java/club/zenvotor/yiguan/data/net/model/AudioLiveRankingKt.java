package club.zenvotor.yiguan.data.net.model;

/**
 * 语音直播排行榜
 */
public final class AudioLiveRankingKt {
    // 趋势 持平
    public final static String LIVE_TREND_NOCHANGE = "nochange";
    // 趋势 升
    public final static String LIVE_TREND_UP = "up";
    // 趋势 降
    public final static String LIVE_TREND_DOWN = "down";
}
