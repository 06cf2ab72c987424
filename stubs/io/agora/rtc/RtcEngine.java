// Stand-in for the voice engine (its native code can't run here): engines of this process share channels, and each
// reports its joins, leaves, role changes, the broadcasters it hears, speaker volumes and music mixing to its handler.
package io.agora.rtc;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new ConcurrentHashMap<>();
    /** The engine's own thread: every callback comes from it, as from the real engine. */
    private static final ScheduledExecutorService EVENTS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rtc-events");
        t.setDaemon(true);
        return t;
    });
    private static final int MIXING_PLAYING = 710, MIXING_PAUSED = 711, MIXING_ERROR = 714;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean mixing;
    private String mixingPath;
    private int mixingVolume = 100;
    private ScheduledFuture<?> volumeReports;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** No service is reached, so the app id is not checked. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        return new RtcEngine(handler);
    }

    public int setAudioProfile(int profile, int scenario) {
        // The profile and scenario are ignored and 0 is returned, while the real engine applies
        // them to its audio encoding and processing.
        return 0;
    }

    public int setChannelProfile(int profile) {
        // The channel profile is ignored here, while the real engine switches between
        // communication and live broadcasting.
        return 0;
    }

    /** Every [interval] ms while in a channel, the volumes of the broadcasters heard (the local one is the music mixed in). */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        if (volumeReports != null) volumeReports.cancel(false);
        volumeReports = interval <= 0 ? null : EVENTS.scheduleAtFixedRate(this::reportVolumes, interval, interval, TimeUnit.MILLISECONDS);
        return 0;
    }

    private synchronized void reportVolumes() {
        if (channel == null) return;
        List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
        int total = 0;
        for (RtcEngine other : members(channel)) {
            if (other.role != Constants.CLIENT_ROLE_BROADCASTER) continue;
            IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
            info.uid = other == this ? 0 : other.uid;
            // The volume comes from the mixing volume, not from sound the real engine would
            // measure; mixing at 50 gives 50*255/100 = 127, and a broadcaster not mixing reports
            // 0.
            info.volume = other.mixing ? other.mixingVolume * 255 / 100 : 0;
            info.channelId = channel;
            speakers.add(info);
            total = Math.max(total, info.volume);
        }
        handler.onAudioVolumeIndication(speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), total);
    }

    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) return -17;
        if (channelName == null || channelName.isEmpty()) return -2;
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        final int self = uid;
        List<RtcEngine> list = CHANNELS.computeIfAbsent(channelName, k -> new CopyOnWriteArrayList<>());
        for (RtcEngine other : list) {
            if (other.role == Constants.CLIENT_ROLE_BROADCASTER) EVENTS.execute(() -> handler.onUserJoined(other.uid, 0));
        }
        list.add(this);
        EVENTS.execute(() -> handler.onJoinChannelSuccess(channelName, self, 0));
        if (role == Constants.CLIENT_ROLE_BROADCASTER) tellOthers(true, 0);
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) return 0;
        if (role == Constants.CLIENT_ROLE_BROADCASTER) tellOthers(false, 0);
        members(channel).remove(this);
        channel = null;
        mixing = false;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        // These stats stay zero (totalDuration 0), while the real engine reports the time spent in
        // the channel.
        EVENTS.execute(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    public synchronized int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) return -2;
        int old = role;
        role = newRole;
        if (channel != null && old != newRole) {
            EVENTS.execute(() -> handler.onClientRoleChanged(old, newRole));
            // Others see a listener who goes on air join, and one who leaves the air go (reason 2).
            tellOthers(newRole == Constants.CLIENT_ROLE_BROADCASTER, 2);
        }
        return 0;
    }

    private void tellOthers(boolean joined, int reason) {
        final int self = uid;
        for (RtcEngine other : members(channel)) {
            if (other == this) continue;
            EVENTS.execute(() -> {
                if (joined) other.handler.onUserJoined(self, 0);
                else other.handler.onUserOffline(self, reason);
            });
        }
    }

    private static List<RtcEngine> members(String channel) {
        List<RtcEngine> list = CHANNELS.get(channel);
        return list != null ? list : new ArrayList<>();
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        // Nothing is muted here, while the real engine stops playing every remote user's audio.
        return 0;
    }

    public int renewToken(String token) {
        return token == null || token.isEmpty() ? -2 : 0;
    }

    /** Mixes the music file in: playing if the file is there, else the mixing error the app handles. */
    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        boolean found = filePath != null && new File(filePath).isFile();
        mixing = found;
        mixingPath = found ? filePath : null;
        EVENTS.execute(() -> handler.onAudioMixingStateChanged(found ? MIXING_PLAYING : MIXING_ERROR, found ? 0 : 701));
        return 0;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        mixingVolume = Math.max(0, Math.min(100, volume));
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        if (!mixing) return -3;
        mixing = false;
        EVENTS.execute(() -> handler.onAudioMixingStateChanged(MIXING_PAUSED, 0));
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mixingPath == null) return -3;
        mixing = true;
        EVENTS.execute(() -> handler.onAudioMixingStateChanged(MIXING_PLAYING, 0));
        return 0;
    }
}
