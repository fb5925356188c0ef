/** Stand-in for PictureSelector (patched fork, not served), written from the callers: image loader the app hands to the picker. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                   OnImageCompleteCallback callback);

    void loadFolderImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}
