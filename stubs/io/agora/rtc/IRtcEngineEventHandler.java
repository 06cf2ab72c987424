// Stand-in for the voice engine's event handler (the engine's native code can't run here): the callbacks the app overrides.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    /** What the engine reports on leaving a channel. */
    public static class RtcStats {
        public int totalDuration;
    }

    /** One speaker's volume (0-255); uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public String channelId;
    }

    public void onError(int err) {}
    public void onWarning(int warn) {}
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onClientRoleChanged(int oldRole, int newRole) {}
    public void onTokenPrivilegeWillExpire(String token) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onMicrophoneEnabled(boolean enabled) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
    public void onConnectionInterrupted() {}
    public void onConnectionLost() {}
    public void onConnectionBanned() {}
    public void onAudioMixingStateChanged(int state, int errorCode) {}
}
