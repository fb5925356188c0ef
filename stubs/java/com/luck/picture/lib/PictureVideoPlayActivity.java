/**
 * Stand-in for PictureSelector (patched fork, not served), written from the callers: plays a video
 * (file path, content:// or url) in a VideoView with the system media controls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class PictureVideoPlayActivity extends Activity {

    static final String EXTRA_VIDEO_PATH = "videoPath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setVideoPath(getIntent().getStringExtra(EXTRA_VIDEO_PATH));
    }
}
