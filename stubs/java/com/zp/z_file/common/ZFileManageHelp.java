/**
 * Stand-in for ZFileManager (not served): opens the file picker (ZFileListActivity) from an
 * Activity or a Fragment with request code 4096. The result Intent holds the picked files as a
 * ParcelableArrayList under "ZFILE_SELECT_RESULT_DATA", plus the custom arguments' extras.
 */
package com.zp.z_file.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zp.z_file.content.ZFileConfiguration;
import com.zp.z_file.listener.ZFileImageListener;
import com.zp.z_file.ui.ZFileListActivity;

public class ZFileManageHelp {
    public static final int ZFILE_REQUEST_CODE = 4096;

    private static final ZFileManageHelp INSTANCE = new ZFileManageHelp();

    private ZFileImageListener imageLoadeListener;
    private ZFileConfiguration configuration = new ZFileConfiguration();
    private Bundle customArguments;

    public static ZFileManageHelp getInstance() {
        return INSTANCE;
    }

    public void init(ZFileImageListener imageLoadeListener) {
        this.imageLoadeListener = imageLoadeListener;
    }

    public ZFileImageListener getImageLoadeListener() {
        return imageLoadeListener;
    }

    public ZFileManageHelp setConfiguration(ZFileConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public ZFileConfiguration getConfiguration() {
        return configuration;
    }

    /** Extras given back unchanged in the result Intent. */
    public ZFileManageHelp setCustomArguments(Bundle customArguments) {
        this.customArguments = customArguments;
        return this;
    }

    public Bundle getCustomArguments() {
        return customArguments;
    }

    /** fragmentOrActivity: an androidx Fragment or an Activity, which gets onActivityResult. */
    public void start(Object fragmentOrActivity) {
        if (fragmentOrActivity instanceof Fragment) {
            Fragment fragment = (Fragment) fragmentOrActivity;
            fragment.startActivityForResult(new Intent(fragment.requireContext(), ZFileListActivity.class), ZFILE_REQUEST_CODE);
        } else {
            Activity activity = (Activity) fragmentOrActivity;
            activity.startActivityForResult(new Intent((Context) activity, ZFileListActivity.class), ZFILE_REQUEST_CODE);
        }
    }
}
