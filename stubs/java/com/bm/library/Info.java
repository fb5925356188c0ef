package com.bm.library;

/**
 * Stand-in for PhotoView's Info (library not served): the library's snapshot of an image's place
 * and scale. Nothing in the app reads its fields; FastJsonResponseConverter only names it as its type.
 */
public class Info {
}
