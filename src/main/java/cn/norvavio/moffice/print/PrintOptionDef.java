/*
 * Defines shared print constants (result codes, output targets, print scope) and a static table of
 * paper sizes in points, keyed by an integer index. Lookups either go straight to the table by
 * index or match width and height within a tolerance. A4 is the fallback when no size matches. The
 * table is filled once in a static block and is a public mutable map shared by all callers.
 */
package cn.norvavio.moffice.print;

import java.util.HashMap;
import java.util.Map;

public class PrintOptionDef {
    public final static short PRINT_FILE_FAIL = 0;
    public final static short PRINT_FILE_EMPTY = 1;
    public final static short PRINT_FILE_OK = 2;
    public final static short PRINT_FILE_CANCEL = 3;
    public final static short PRINT_FILE_SENDED = 4;


    // 打印器格式
    public final static short PRINT_TO_VIRTUAL = 0; // 虚拟打印机
    public final static short PRINT_TO_PICTURE = 1; // 将打印内容当成图片打印
    public final static short PRINT_TO_PDF = 2; // 将打印内容转换成pdf
    public final static short PRINT_TO_PRINTER = 3; // 如果系统有手机打印机
    public final static short PRINT_TO_PS = 4;


    public static final short PRINT_WORKBOOK = 0;

    public static final short PRINT_WORKSHEET = 1;

    public static final short PRINT_SHEETAREA = 2;


    public static class PageSize {
        /**
         * Tolerance, in the same units as the widths and heights, for matching a measured page to
         * a table entry.
         */
        private final static int OFFSET = 10;

        public PageSize(int index, String name, float width, float heigth) {
            super();
            mIndex = index;
            mPageName = name;
            mWidth = width;
            mHeigth = heigth;
        }

        public int mIndex;
        public String mPageName;
        public float mWidth;
        public float mHeigth;

        /**
         * True when the given width and height are each within OFFSET points of this size's
         * width and height.
         */
        public boolean equalsWidth(float width, float height) {
            return (Math.abs(width - this.mWidth) <= OFFSET && Math.abs(height - mHeigth) <= OFFSET);
        }

        @Override
        public boolean equals(Object object) {
            // Equality looks only at index and name, not dimensions; hashCode below combines the
            // same two fields, so equal sizes hash alike.
            PageSize other = (PageSize) object;
            if (other == null)
                return false;
            if (mIndex == other.mIndex && mPageName.equals(other.mPageName)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + mIndex;
            result = prime * result
                    + ((mPageName == null) ? 0 : mPageName.hashCode());
            return result;
        }
    }

    /**
     * Maps each size's mIndex to its PageSize; the keys are not contiguous, so lookups for
     * unlisted indexes return null.
     */
    public static final HashMap<Integer, PageSize> mPages = new HashMap<Integer, PageSize>();

    static {
        // Inch-based sizes are converted at 72 points per inch, so Letter becomes 612 x 792.
        PageSize pageSize = new PageSize(1, "Letter", 8.5f * 72, 11f * 72);
        mPages.put(pageSize.mIndex, pageSize);

        pageSize = new PageSize(3, "Tabloid", 11f * 72, 17f * 72);
        mPages.put(pageSize.mIndex, pageSize);

        pageSize = new PageSize(5, "Legal", 8.5f * 72, 14f * 72);
        mPages.put(pageSize.mIndex, pageSize);

        pageSize = new PageSize(6, "Statement", 5.5f * 72, 8.5f * 72);
        mPages.put(pageSize.mIndex, pageSize);

        pageSize = new PageSize(7, "Executive", 7.25f * 72, 10.5f * 72);
        mPages.put(pageSize.mIndex, pageSize);

        pageSize = new PageSize(8, "A3", 841.85f, 1190.55f);
        mPages.put(pageSize.mIndex, pageSize);

        pageSize = new PageSize(9, "A4", 595.28f, 841.85f);
        mPages.put(pageSize.mIndex, pageSize);

        pageSize = new PageSize(11, "A5", 419.5f, 595.28f);
        mPages.put(pageSize.mIndex, pageSize);

        pageSize = new PageSize(12, "B4", 728.51f, 1031.82f);
        mPages.put(pageSize.mIndex, pageSize);

        pageSize = new PageSize(13, "B5", 515.89f, 728.46f);
        mPages.put(pageSize.mIndex, pageSize);
    }

    public static PageSize getPageSizeByIndex(int index) {
        return mPages.get(index);
    }

    public static PageSize getA4() {
        // The key here must match the index given to A4 in the static block.
        return mPages.get(9);
    }

    public static PageSize getPageSize(int index) {
        return mPages.get(index);
    }

    /**
     * Returns the first entry, in HashMap iteration order, whose sides are both within OFFSET. For
     * example, 600 x 845 matches A4 (differences 4.72 and 3.15) but not Letter (width off by 12).
     * With no match it returns A4 rather than null.
     */
    public static PageSize getPageSize(float width, float heigth) {
        for (Map.Entry<Integer, PageSize> entry : mPages.entrySet()) {
            PageSize size = entry.getValue();
            if (size.equalsWidth(width, heigth)) {
                return size;
            }
        }
        return getA4();
    }

    public static PageSize[] getPageSizeTypes() {
        // Array order follows HashMap iteration, not the order the sizes were added.
        PageSize[] sizes = new PageSize[mPages.size()];
        int index = 0;
        for (Map.Entry<Integer, PageSize> entry : mPages.entrySet()) {
            sizes[index] = entry.getValue();
            index++;
        }
        return sizes;
    }
}
