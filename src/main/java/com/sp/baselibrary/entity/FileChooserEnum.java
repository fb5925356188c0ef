/*
 * Lists three ways to pick a file: take a photo, choose an image, or choose any file.
 */
package com.sp.baselibrary.entity;

/**
 * 网页选择文件的方式
 */
public enum FileChooserEnum {
    TAKE_PHOTO, SELECT_IMAGE, SELECT_FILE
}
