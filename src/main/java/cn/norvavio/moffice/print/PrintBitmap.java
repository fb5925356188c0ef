/*
 * Renders each sheet into an in-memory RGB_565 bitmap filled white. The bitmap is reused while the
 * requested size stays the same and is recycled on close or cancel. Subclasses read mBitmap in
 * endPage to store the finished sheet.
 */
package cn.norvavio.moffice.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class PrintBitmap extends Print {
    Bitmap mBitmap;
    Canvas mCanvas;
    int mWidth = 0;
    int mHeight = 0;

    public PrintBitmap(IPrintDocument doc) {
        super(doc);
    }

    public boolean close() {
        recycleBitmap();
        return super.close();
    }

    public void cancel() {
        recycleBitmap();
        super.cancel();
    }

    Canvas startPage(float w, float h) {
        int ww = (int) w;
        int hh = (int) h;
        Bitmap b = mBitmap;
        // A new bitmap is made only when none exists, the old one was recycled, or the size
        // changed. On OutOfMemoryError both sides shrink to 80% and it retries, so 1000×1400
        // becomes 800×1120, with the compound assignment truncating back to int.
        if (b == null || b.isRecycled() || mWidth != ww || mHeight != hh) {
            if (mBitmap != null && !mBitmap.isRecycled())
                mBitmap.recycle();
            // shrink the bitmap until it fits into memory
            for (;; ww *= 0.8F, hh *= 0.8F) {
                try {
                    mBitmap = Bitmap.createBitmap(ww, hh, Bitmap.Config.RGB_565);
                    break;
                } catch (OutOfMemoryError e) {
                }
            }
        }

        mWidth = ww;
        mHeight = hh;

        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);
        // Saved here and restored in endPage, so each sheet starts from the default canvas state.
        mCanvas.save();
        return mCanvas;
    }

    void endPage() {
        mCanvas.restore();
    }

    protected void recycleBitmap() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }

        mWidth = 0;
        mHeight = 0;
        mCanvas = null;
    }
}
