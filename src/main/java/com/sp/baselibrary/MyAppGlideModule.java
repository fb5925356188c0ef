/*
 * Marks the app's Glide module, from which Glide's annotation processor generates the app's Glide
 * API.
 */
package com.sp.baselibrary;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
