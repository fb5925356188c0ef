/*
 * Exports each finished sheet as a PNG and collects the file paths, in the order drawn, for
 * getImages. When the settings ask for printing to file and the output path is a writable folder,
 * files go there as page_<n>_.png; otherwise temporary files are used. onEnd repeats the whole
 * list once per extra copy.
 */
package cn.norvavio.moffice.print;

import android.graphics.Bitmap;
import android.os.RemoteException;

import cn.norvavio.core.runtime.Platform;
import cn.norvavio.moffice.service.base.print.PrintSetting;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 输出到图片
 */
public class PrintImages extends PrintBitmap {
    private String mExportFolder;
    private List<String> mFiles;
    private int mIndex = 0;
    private static final String SUFFIX = ".png";

    public PrintImages(IPrintDocument doc) {
        super(doc);
    }

    /**
     * Null until the first sheet is saved.
     */
    public List<String> getImages() {
        return mFiles;
    }

    void endPage() {
        super.endPage();
        if (mBitmap != null) {
            saveBitmap(mBitmap);
        }
    }

    /**
     * Resets the state left by any earlier run.
     */
    protected boolean onInit(PrintSetting setting) {
        mFiles = null;
        mIndex = 0;
        mExportFolder = null;
        try {
            if (setting.getPrintToFile()) {
                File file = new File(setting.getOutputPath());
                // If the path is not a writable folder, mExportFolder stays null, so temp files
                // are used.
                if (!file.isDirectory() || !file.canWrite())
                    return true;

                mExportFolder = file.getAbsolutePath();
                if (!mExportFolder.endsWith(File.separator))
                    mExportFolder += File.separator;
            } else {
                mExportFolder = null;
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return true;
    }

    protected void onEnd() {
        // Three saved pages with mCopies set to 3 become a list of nine paths: the original three
        // followed by two more rounds.
        if (mFiles != null && mFiles.size() >= 1 && mCopies > 1) {
            List<String> f = new ArrayList<String>();
            f.addAll(mFiles);
            for (int i = 1; i < mCopies; ++i)
                mFiles.addAll(f);

        }

    }

    /**
     * The index advances even if writing fails, in which case the path is not added. The bitmap is
     * recycled after a successful save, so the next startPage allocates a new one.
     */
    private void saveBitmap(Bitmap b) {
        if (mFiles == null) {
            mFiles = new ArrayList<String>();
        }

        File f = null;
        if (mExportFolder == null) {
            f = Platform.createTempFile("page_" + mIndex + "_", SUFFIX);
        } else {
            f = new File(mExportFolder + "page_" + mIndex + "_" + SUFFIX);
        }
        mIndex++;
        try {
            OutputStream os = new FileOutputStream(f);
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
            b.recycle();
            mFiles.add(f.getAbsolutePath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
