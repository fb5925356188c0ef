/*
 * Holds the image and caption views of one banner_image_title item, found once in the constructor
 * so ImageNameAdapter's binds reuse them.
 */
package com.sp.baselibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.baselibrary.R;

public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;

    public ImageTitleHolder(View view) {
        super(view);
        imageView = (ImageView) view.findViewById(R.id.image);
        title = (TextView) view.findViewById(R.id.bannerTitle);
    }
}
