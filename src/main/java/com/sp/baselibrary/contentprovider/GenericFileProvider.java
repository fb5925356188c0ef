/*
 * Subclasses FileProvider with no changes, so all file-sharing behaviour comes from the library
 * class.
 */
package com.sp.baselibrary.contentprovider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
