/**
 * Stand-in for PictureSelector (patched fork, not served), written from the callers: plays an audio
 * file (file path, content:// or url) with a MediaPlayer while shown; a tap pauses or resumes.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

public class PicturePlayAudioActivity extends Activity {

    static final String EXTRA_AUDIO_PATH = "audioPath";

    private final MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_AUDIO_PATH);
        // The only control in this stub is a tap on the file name, which pauses or resumes
        // playback; the library's own audio screen has playback buttons and a seek bar.
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(Uri.parse(path).getLastPathSegment());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            }
        });
        setContentView(textView);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(this, Uri.parse(path));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            textView.setText(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
