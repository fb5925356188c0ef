/**
 * Stand-in for PictureSelector (patched fork, not served), written from the callers: shows the
 * image at the given position of the list (compressed, cut or original path, local or url) with
 * Glide; a tap closes it.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureExternalPreviewActivity extends Activity {

    static final String EXTRA_POSITION = "position";
    static final String EXTRA_PREVIEW_LIST = "previewSelectList";
    static final String EXTRA_ORIENTATION = "requestedOrientation";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getIntent().getIntExtra(EXTRA_ORIENTATION, -1));
        List<LocalMedia> medias = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_PREVIEW_LIST);
        LocalMedia media = medias.get(getIntent().getIntExtra(EXTRA_POSITION, 0));
        String path = media.getPath();
        if (media.isCut() && media.getCutPath() != null) {
            path = media.getCutPath();
        }
        if (media.isCompressed() && media.getCompressPath() != null) {
            path = media.getCompressPath();
        }
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        Glide.with(this).load(path).into(imageView);
    }
}
