package cn.norvavio.core.runtime;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import cn.norvavio.moffice.util.IClipboardManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * What the office program takes from the device: its temporary folder, the clipboard and how its
 * code is loaded. The office service gives it the program's context when it starts.
 */
public class Platform {
    private static Context sContext;
    private static IClipboardManager sClipboard;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The program's cache folder (Android gives it as java.io.tmpdir). */
    public static String getTempDirectory() {
        return System.getProperty("java.io.tmpdir");
    }

    /** A new empty file in the temporary folder, or null when it cannot be made. */
    public static File createTempFile(String prefix, String suffix) {
        try {
            return File.createTempFile(prefix, suffix, new File(getTempDirectory()));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The engines are in the program's own class path: no separate class loaders. */
    public static boolean getMultiDexConfig() {
        return false;
    }

    public static IClipboardManager getClipboardManager() {
        if (sClipboard == null) {
            sClipboard = new SystemClipboard((ClipboardManager) sContext.getSystemService(Context.CLIPBOARD_SERVICE));
        }
        return sClipboard;
    }

    /** The device's clipboard; a clip that holds a file is opened through its content URI. */
    static class SystemClipboard implements IClipboardManager {
        final ClipboardManager mClipboard;
        AssetFileDescriptor mAssetFile;

        SystemClipboard(ClipboardManager clipboard) {
            mClipboard = clipboard;
        }

        public CharSequence getText() {
            ClipData clip = mClipboard.getPrimaryClip();
            return clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
        }

        public boolean hasText() {
            return getText() != null;
        }

        public void setText(CharSequence text) {
            mClipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }

        public boolean hasPrimaryClip() {
            return mClipboard.hasPrimaryClip();
        }

        public void setPrimaryClip(String label, String text) {
            mClipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }

        public FileDescriptor getFileDescriptor() {
            ClipData clip = mClipboard.getPrimaryClip();
            Uri uri = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getUri() : null;
            if (uri == null) {
                return null;
            }
            closeAssetFileDescriptor();
            try {
                mAssetFile = sContext.getContentResolver().openAssetFileDescriptor(uri, "r");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return mAssetFile != null ? mAssetFile.getFileDescriptor() : null;
        }

        public String[] getMIMEType() {
            ClipData clip = mClipboard.getPrimaryClip();
            if (clip == null) {
                return null;
            }
            String[] types = new String[clip.getDescription().getMimeTypeCount()];
            for (int i = 0; i < types.length; i++) {
                types[i] = clip.getDescription().getMimeType(i);
            }
            return types;
        }

        public void closeAssetFileDescriptor() {
            if (mAssetFile != null) {
                try {
                    mAssetFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mAssetFile = null;
            }
        }
    }
}
