package com.ab.ads.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The SDK's video view: a VideoView with the sound switch and the release its players call. */
public class ABTextureVideoView extends VideoView {
    private MediaPlayer player;
    private boolean soundOn = true;

    public ABTextureVideoView(Context context) {
        super(context);
    }

    public ABTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player = mp;
                applyVolume();
                if (listener != null) {
                    listener.onPrepared(mp);
                }
            }
        });
    }

    /** Plays the video of the url; the md5 names the video file of the server. */
    public void setVideoSource(String url, String md5, Context context) {
        setVideoURI(Uri.parse(url));
    }

    public void setVolume(boolean on) {
        soundOn = on;
        applyVolume();
    }

    private void applyVolume() {
        if (player != null) {
            try {
                float v = soundOn ? 1f : 0f;
                player.setVolume(v, v);
            } catch (IllegalStateException ignored) {
                // the player is gone
            }
        }
    }

    public void release() {
        player = null;
        stopPlayback();
    }
}
