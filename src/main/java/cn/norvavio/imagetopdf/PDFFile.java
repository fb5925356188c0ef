/*
 * Writes a PDF 1.4 file straight to disk, one JPEG image to a page. The constructor writes the
 * header and reserves object numbers 1 to 3. Each addPage writes an image stream, a content stream
 * and a page object at once. close() then writes the page tree, catalog, information dictionary,
 * cross-reference table and trailer. Every object's byte offset is recorded in mOffsets as it is
 * written, and mWritten counts each byte so those offsets are exact; PDFInfo and Pages are handed
 * out to be filled before close().
 */
package cn.norvavio.imagetopdf;

import cn.norvavio.imagetopdf.obj.PDFInfo;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * A PDF file made of JPEG images, one a page: each page is written as it is added, and close()
 * writes the page list, the document information and the cross-reference table. Images are placed
 * at 96 dpi (a 96-pixel-wide image makes a page one inch wide).
 */
public class PDFFile {
    /**
     * Fixed numbers for the objects that close() writes last; page objects take numbers from 4
     * upward through newId().
     */
    private static final int CATALOG = 1, PAGES = 2, INFO = 3;
    private final OutputStream mOut;
    /**
     * The byte offset of object n is at index n-1; an entry stays 0 until its object is written.
     */
    private final List<Long> mOffsets = new ArrayList<>();
    private final List<Integer> mPageIds = new ArrayList<>();
    private final Pages mPages = new Pages();
    private final PDFInfo mInfo = new PDFInfo();
    /**
     * Bytes written so far; it must grow with every write or the offsets and startxref would point
     * at the wrong place.
     */
    private long mWritten;

    public PDFFile(String path) throws IOException {
        mOut = new BufferedOutputStream(new FileOutputStream(path));
        write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        // Reserves slots for objects 1 to 3, so the first newId() returns 4.
        for (int i = 0; i < INFO; i++) {
            mOffsets.add(0L);
        }
    }

    public Pages getPages() {
        return mPages;
    }

    public PDFInfo getInfo() {
        return mInfo;
    }

    public void close() throws IOException {
        StringBuilder kids = new StringBuilder();
        for (int id : mPageIds) {
            kids.append(id).append(" 0 R ");
        }
        // Pages refer to PAGES as their parent, so the page tree is written after them; two pages
        // give ids 6 and 9, so Kids [ 6 0 R 9 0 R ] /Count 2.
        object(PAGES, "<< /Type /Pages /Kids [ " + kids + "] /Count " + mPageIds.size() + " >>");
        object(CATALOG, "<< /Type /Catalog /Pages " + PAGES + " 0 R" + mInfo.language() + " >>");
        object(INFO, mInfo.dictionary());
        // startxref must point at the xref keyword, so the offset is taken before the table is
        // written.
        long xref = mWritten;
        // Entry 0 is the free-list head and is counted in the subsection: one page makes 6
        // objects, so the header reads 0 7.
        StringBuilder table = new StringBuilder("xref\n0 " + (mOffsets.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : mOffsets) {
            table.append(String.format(java.util.Locale.US, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(mOffsets.size() + 1).append(" /Root ").append(CATALOG)
                .append(" 0 R /Info ").append(INFO).append(" 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        // The stream is closed even when writing the table fails.
        try {
            write(table.toString().getBytes(StandardCharsets.US_ASCII));
        } finally {
            mOut.close();
        }
    }

    /** The pages of the file. */
    public class Pages {
        /** Adds the JPEG image at imagePath as the next page. */
        public void addPage(String imagePath) throws IOException {
            byte[] jpeg = Files.readAllBytes(Paths.get(imagePath));
            int[] size = jpegSize(jpeg);
            // A component count of 1 picks gray, 4 picks CMYK, and anything else picks RGB.
            String colours = size[2] == 1 ? "/DeviceGray" : size[2] == 4 ? "/DeviceCMYK" : "/DeviceRGB";
            int image = newId();
            stream(image, "/Type /XObject /Subtype /Image /Width " + size[0] + " /Height " + size[1]
                    + " /ColorSpace " + colours + " /BitsPerComponent 8 /Filter /DCTDecode", jpeg);
            // At 96 dpi a pixel is 0.75 point, so a 960 by 1280 image gives a 720 by 960 point
            // page.
            float w = size[0] * 72f / 96, h = size[1] * 72f / 96;
            int content = newId();
            // Scales the unit-square image to the whole page; Im0 is the name the page's resources
            // give the image.
            stream(content, "", String.format(java.util.Locale.US, "q %.2f 0 0 %.2f 0 0 cm /Im0 Do Q", w, h)
                    .getBytes(StandardCharsets.US_ASCII));
            int page = newId();
            object(page, String.format(java.util.Locale.US, "<< /Type /Page /Parent %d 0 R /MediaBox [0 0 %.2f %.2f]"
                    + " /Resources << /XObject << /Im0 %d 0 R >> >> /Contents %d 0 R >>", PAGES, w, h, image, content));
            mPageIds.add(page);
        }
    }

    /** Width, height and colour components from a JPEG's frame header. */
    static int[] jpegSize(byte[] jpeg) throws IOException {
        // Skips the two-byte start-of-image marker, then walks the marker segments by their
        // lengths until a frame header is found.
        int i = 2;
        // Stops when fewer than ten bytes remain or when a segment does not begin with 0xff.
        while (i + 9 < jpeg.length && (jpeg[i] & 0xff) == 0xff) {
            int marker = jpeg[i + 1] & 0xff;
            int length = ((jpeg[i + 2] & 0xff) << 8) | (jpeg[i + 3] & 0xff);
            // Start-of-frame markers run from C0 to CF; C4, C8 and CC are left out because they
            // are not frames.
            if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
                // The frame header holds its length (2 bytes), precision (1), height (2), width
                // (2) and component count (1).
                int height = ((jpeg[i + 5] & 0xff) << 8) | (jpeg[i + 6] & 0xff);
                int width = ((jpeg[i + 7] & 0xff) << 8) | (jpeg[i + 8] & 0xff);
                return new int[]{width, height, jpeg[i + 9] & 0xff};
            }
            // The segment length counts its own two bytes but not the two marker bytes.
            i += 2 + length;
        }
        throw new IOException("not a JPEG image");
    }

    /**
     * Reserves the next object number; its offset is filled in when the object is written.
     */
    private int newId() {
        mOffsets.add(0L);
        return mOffsets.size();
    }

    private void object(int id, String body) throws IOException {
        mOffsets.set(id - 1, mWritten);
        // ISO-8859-1 turns each char into exactly one byte, so the byte count matches what is
        // written.
        write((id + " 0 obj\n" + body + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
    }

    private void stream(int id, String dictionary, byte[] data) throws IOException {
        mOffsets.set(id - 1, mWritten);
        // /Length is the raw size of the data, which a reader uses to find endstream.
        write((id + " 0 obj\n<< " + dictionary + " /Length " + data.length + " >>\nstream\n").getBytes(StandardCharsets.US_ASCII));
        write(data);
        write("\nendstream\nendobj\n".getBytes(StandardCharsets.US_ASCII));
    }

    private void write(byte[] bytes) throws IOException {
        mOut.write(bytes);
        mWritten += bytes.length;
    }
}
