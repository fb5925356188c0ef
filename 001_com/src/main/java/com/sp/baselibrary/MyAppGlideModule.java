package com.sp.baselibrary;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Left empty on purpose. Its presence lets Glide's annotation processor generate the app-wide API.
 */
public class MyAppGlideModule extends AppGlideModule {
}
