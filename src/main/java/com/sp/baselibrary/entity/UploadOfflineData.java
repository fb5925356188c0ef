/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.sp.baselibrary.entity;

public class UploadOfflineData {
}
