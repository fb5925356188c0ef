/**
 * Stand-in for PictureSelector (patched fork, not served), written from the callers: entry point.
 * The picker itself is the system one (see PictureSelectorActivity); results come back to the
 * Activity or Fragment given to create().
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /**
     * For the preview screens. The stand-in screens use the theme the manifest gives them.
     */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, 0, false);
    }

    public void externalPictureAudio(String path) {
        Intent intent = new Intent(activity, PicturePlayAudioActivity.class);
        intent.putExtra(PicturePlayAudioActivity.EXTRA_AUDIO_PATH, path);
        activity.startActivity(intent);
    }

    /**
     * The items picked, as put into the result by PictureSelectorActivity; empty when there are none.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null && data.hasExtra(PictureSelectorActivity.EXTRA_RESULT_MEDIA)) {
            return (List<LocalMedia>) data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT_MEDIA);
        }
        return new ArrayList<>();
    }
}
