/**
 * Stand-in for PictureSelector (patched fork, not served), written from the callers: the options
 * of one picker or preview call. The system picker has no crop, grid, in-picker camera or
 * original-image switch, so those options are taken and have no effect.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int selectionMode = PictureConfig.MULTIPLE;
    /**
     * Used when a multiple selection gives no maxSelectNum.
     */
    private int maxSelectNum = 9;
    private boolean compress;
    private int minimumCompressSize;
    private int requestedOrientation = -1;
    private Bundle customArguments;
    private ArrayList<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        // This stub ignores the engine; the library keeps it and loads the images in its grid and
        // preview with it.
        return this;
    }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Items already chosen: they lead the result, so the result is the whole selection.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = new ArrayList<>(selectionMedia);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * Images up to this size in KB are not compressed.
     */
    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        // This stub ignores the flag; the library uses it to choose between running its
        // compression on the calling thread or in the background.
        return this;
    }

    public PictureSelectionModel setCustomArguments(Bundle customArguments) {
        this.customArguments = customArguments;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        // This stub ignores the flag; the library adds a camera tile to its gallery grid.
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean isOriginalImageControl) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        // This stub ignores the flag and never crops; the library opens its crop screen after the
        // pick.
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int cropCompressQuality) {
        return this;
    }

    /**
     * The stand-in preview has no long-press download.
     */
    public PictureSelectionModel isNotPreviewDownload(boolean isNotPreviewDownload) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
        return this;
    }

    /**
     * Opens the system picker (or camera) through PictureSelectorActivity; the result, read with
     * PictureSelector.obtainMultipleResult, goes to the Activity or Fragment given to create().
     */
    public void forResult(int requestCode) {
        // In this stub this opens a step with no window that passes the request to the system
        // picker or camera app, not the library's own gallery grid.
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_CHOOSE_MODE, chooseMode);
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM,
                selectionMode == PictureConfig.MULTIPLE ? maxSelectNum : 1);
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        intent.putExtra(PictureSelectorActivity.EXTRA_MINIMUM_COMPRESS_SIZE, minimumCompressSize);
        intent.putExtra(PictureSelectorActivity.EXTRA_SELECTION_MEDIA, selectionMedia);
        intent.putExtra(PictureSelectorActivity.EXTRA_CUSTOM_ARGUMENTS, customArguments);
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(selector.activity, PictureExternalPreviewActivity.class);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_PREVIEW_LIST, new ArrayList<>(medias));
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_ORIENTATION, requestedOrientation);
        selector.activity.startActivity(intent);
    }

    public void externalPictureVideo(String path) {
        Intent intent = new Intent(selector.activity, PictureVideoPlayActivity.class);
        intent.putExtra(PictureVideoPlayActivity.EXTRA_VIDEO_PATH, path);
        selector.activity.startActivity(intent);
    }
}
