/** Stand-in for ZFileManager (not served): loads an image file into an ImageView (the app gives a Glide one). */
package com.zp.z_file.listener;

import android.widget.ImageView;

import java.io.File;

public abstract class ZFileImageListener {
    public abstract void loadImage(ImageView imageView, File file);
}
