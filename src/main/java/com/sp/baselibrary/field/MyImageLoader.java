/*
 * Loads an image file into an ImageView through Glide, using the view's own context, for the
 * file-picker library's image callback.
 */
package com.sp.baselibrary.field;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zp.z_file.listener.ZFileImageListener;

import java.io.File;

public class MyImageLoader extends ZFileImageListener {
    @Override
    public void loadImage(ImageView imageView, File file) {
        Glide.with(imageView.getContext()).load(file).into(imageView);
    }
}
