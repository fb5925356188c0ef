package cn.norvavio.moffice.util;

import android.os.Build;

/**
 * Whether the VM loads all of a program's dex files itself (ART, from Android 5).
 */
public class ArtMode {
    public static final boolean IS_VM_MULTIDEX_CAPABLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
}
