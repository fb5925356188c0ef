package cn.norvavio.moffice.pdf.service.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.norvavio.moffice.OpenFiles;
import cn.norvavio.moffice.service.doc.DocumentProperties;
import cn.norvavio.moffice.service.doc.PictureFormat;
import cn.norvavio.moffice.service.impl.PictureTool;
import cn.norvavio.moffice.service.pdf.Page;
import cn.norvavio.moffice.service.pdf.PdfDocument;
import cn.norvavio.moffice.service.pdf.PdfDocuments;
import cn.norvavio.moffice.service.pdf.Range;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the office program's PDF engine (not in these sources; the office service loads it by
 * name). It reads a PDF file's page objects and their size (/MediaBox, in points) but no content:
 * a page renders, and is saved as an image, blank white, zoom pixels a point (PNG or BMP, through
 * PictureTool). Saving copies the file; a range has no text; nothing can be
 * reduced.
 */
public class PdfDocumentsImpl extends PdfDocuments.Stub {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");
    private final OpenFiles<PdfDocument> mDocuments = new OpenFiles<>();

    public PdfDocumentsImpl(Context context) {
    }

    @Override
    public void add(PdfDocument document) {
        mDocuments.add(document);
    }

    @Override
    public PdfDocument open(final String path, String tag) {
        if (!OpenFiles.exists(path)) {
            return null;
        }
        String text;
        try {
            text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return null;
        }
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            pages++;
        }
        Matcher box = MEDIA_BOX.matcher(text);
        float width = 595, height = 842;
        if (box.find()) {
            width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
        }
        return mDocuments.opened(path, new Document(path, pages, width, height));
    }

    @Override
    public void close() {
        mDocuments.clear();
    }

    @Override
    public int getCount() {
        return mDocuments.list().size();
    }

    @Override
    public PdfDocument getDocument(int index) {
        return mDocuments.list().get(index);
    }

    class Document extends PdfDocument.Stub {
        final String mPath;
        final int mPages;
        final float mWidth, mHeight;

        Document(String path, int pages, float width, float height) {
            mPath = path;
            mPages = pages;
            mWidth = width;
            mHeight = height;
        }

        @Override
        public String getPath() {
            return mPath;
        }

        @Override
        public String getName() {
            return new File(mPath).getName();
        }

        @Override
        public int getPageCount() {
            return mPages;
        }

        @Override
        public Page getPage(int index) {
            return index >= 0 && index < mPages ? new PageImpl(mWidth, mHeight) : null;
        }

        @Override
        public DocumentProperties getDocumentProperties() {
            return new DocumentProperties.Stub() {
            };
        }

        @Override
        public Range range(int start, int end) {
            return new Range.Stub() {
                @Override
                public String getText() {
                    return "";
                }
            };
        }

        @Override
        public boolean save(String path) {
            try {
                Files.copy(new File(mPath).toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public void optimize(String path) {
            save(path);
        }

        @Override
        public int canReduceImageSize() {
            return 0;
        }

        @Override
        public int canReduceOtherSize() {
            return 0;
        }

        @Override
        public void close() {
            mDocuments.remove(mPath);
        }
    }

    static class PageImpl extends Page.Stub {
        final float mWidth, mHeight;

        PageImpl(float width, float height) {
            mWidth = width;
            mHeight = height;
        }

        @Override
        public float getWidth() {
            return mWidth;
        }

        @Override
        public float getHeight() {
            return mHeight;
        }

        @Override
        public float getInchWidth() {
            return mWidth / 72;
        }

        @Override
        public float getInchHeight() {
            return mHeight / 72;
        }

        Bitmap render(float width, float height) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            return bitmap;
        }

        @Override
        public boolean renderPage(float width, float height) {
            render(width, height).recycle();
            return true;
        }

        @Override
        public boolean saveToImage(String path, PictureFormat format, float zoom, float quality, float unused) {
            return PictureTool.writeImage(path, format, (int) quality, render(mWidth * zoom, mHeight * zoom));
        }

        @Override
        public void close() {
        }
    }
}
