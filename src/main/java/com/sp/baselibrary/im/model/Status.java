package com.sp.baselibrary.im.model;

/**
 * Loading state: success, error or still loading.
 */
public enum Status {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal() results.
     */
    SUCCESS,
    ERROR,
    LOADING
}
