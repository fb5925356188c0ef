/*
 * Static wrappers that pass file viewing to the TBS reader singleton: check an extension, open a
 * file into a FrameLayout, forward container resizes, then close the reader.
 */
package com.sp.baselibrary.tools;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

public class OpenFileTools {

    public static boolean canOpenFileExt(String fileExt) {
        return TbsFileInterfaceImpl.canOpenFileExt(fileExt);
    }

    public static int openFileReader(Context context, Bundle param, ITbsReaderCallback callback, FrameLayout layout) {
        // Returns the library's int status unchanged.
        return TbsFileInterfaceImpl.getInstance().openFileReader(context, param, callback, layout);
    }

    public static void onSizeChanged(int width, int height) {
        TbsFileInterfaceImpl.getInstance().onSizeChanged(width, height);
    }

    public static void closeFileReader() {
        TbsFileInterfaceImpl.getInstance().closeFileReader();
    }


}
