/**
 * Stand-in for PictureSelector (patched fork, not served), written from the callers: a window-less
 * step between the caller and the system picker (Intent.ACTION_GET_CONTENT) or the camera
 * (MediaStore.ACTION_IMAGE_CAPTURE). It copies each picked item into the picker cache directory,
 * compresses images when asked, and answers the caller with the LocalMedia list and the
 * customArguments Bundle.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's activity of this name, which shows its own grid of device media, this stub
 * has no window of its own and only relays to the system picker or camera and back.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CHOOSE_MODE = "chooseMode";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_MINIMUM_COMPRESS_SIZE = "minimumCompressSize";
    static final String EXTRA_SELECTION_MEDIA = "selectionMedia";
    /**
     * The callers read the Bundle back with data.getBundleExtra("customArguments").
     */
    static final String EXTRA_CUSTOM_ARGUMENTS = "customArguments";
    static final String EXTRA_RESULT_MEDIA = "extraResultMedia";

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;
    private static final String STATE_CAMERA_URI = "cameraUri";
    /**
     * Longest side of a compressed image.
     */
    private static final int COMPRESS_MAX_SIDE = 2048;
    private static final int COMPRESS_QUALITY = 80;

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        Intent intent = getIntent();
        try {
            if (intent.getBooleanExtra(EXTRA_CAMERA, false)) {
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(capture, REQUEST_CAPTURE);
            } else {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                pick.setType(intent.getIntExtra(EXTRA_CHOOSE_MODE, 0) == PictureConfig.TYPE_IMAGE ? "image/*" : "*/*");
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 1) > 1);
                startActivityForResult(pick, REQUEST_PICK);
            }
        } catch (RuntimeException e) {
            // no picker or camera app, or no media store to write the photo to
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            uris.add(cameraUri);
        } else if (data != null && data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> result = buildResult(uris);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent answer = new Intent();
                        answer.putExtra(EXTRA_RESULT_MEDIA, result);
                        answer.putExtra(EXTRA_CUSTOM_ARGUMENTS, getIntent().getBundleExtra(EXTRA_CUSTOM_ARGUMENTS));
                        setResult(RESULT_OK, answer);
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * The items chosen before lead, then the new ones, up to maxSelectNum; an item already in the
     * selection is not added twice. An item that cannot be read is left out.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<LocalMedia> buildResult(List<Uri> uris) {
        Intent intent = getIntent();
        int maxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 1);
        ArrayList<LocalMedia> result = new ArrayList<>();
        ArrayList<LocalMedia> selectionMedia = (ArrayList<LocalMedia>) intent.getSerializableExtra(EXTRA_SELECTION_MEDIA);
        if (selectionMedia != null) {
            result.addAll(selectionMedia);
        }
        for (Uri uri : uris) {
            // The system picker does not enforce maxSelectNum, so in this stub extra picks are
            // dropped silently here; the library's grid stops further selection once the limit is
            // reached.
            if (result.size() >= maxSelectNum) {
                break;
            }
            try {
                LocalMedia media = toLocalMedia(uri, intent.getBooleanExtra(EXTRA_COMPRESS, false),
                        intent.getIntExtra(EXTRA_MINIMUM_COMPRESS_SIZE, 0));
                if (!result.contains(media)) {
                    result.add(media);
                }
            } catch (IOException e) {
                // unreadable item: left out
            }
        }
        return result;
    }

    private LocalMedia toLocalMedia(Uri uri, boolean compress, int minimumCompressSizeKb) throws IOException {
        String mimeType = getContentResolver().getType(uri);
        if (TextUtils.isEmpty(mimeType)) {
            // a provider that gives no type: the picker only asks for images
            mimeType = "image/jpeg";
        }
        String fileName = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                fileName = cursor.getString(0);
            }
            cursor.close();
        }
        if (TextUtils.isEmpty(fileName)) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            fileName = System.currentTimeMillis() + (extension == null ? "" : "." + extension);
        }
        File copy = new File(PictureFileUtils.getCacheDir(this), System.currentTimeMillis() + "_" + fileName);
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }

        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setRealPath(copy.getAbsolutePath());
        media.setAndroidQToPath(copy.getAbsolutePath());
        media.setFileName(fileName);
        media.setMimeType(mimeType);
        media.setSize(copy.length());
        // This stub sets width and height only for images and never sets duration, so a video or
        // audio item keeps 0 for both size fields and for its length.
        if (PictureMimeType.getMimeType(mimeType) == PictureConfig.TYPE_IMAGE) {
            File shown = copy;
            if (compress) {
                shown = copy.length() <= minimumCompressSizeKb * 1024L ? copy : compressImage(copy);
                media.setCompressed(true);
                media.setCompressPath(shown.getAbsolutePath());
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(shown.getAbsolutePath(), options);
            media.setWidth(options.outWidth);
            media.setHeight(options.outHeight);
        }
        return media;
    }

    /**
     * JPEG copy of the image, scaled down so that its longest side is at most COMPRESS_MAX_SIDE and
     * turned upright by its EXIF orientation. The source is kept when it cannot be decoded.
     */
    private File compressImage(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > COMPRESS_MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        int degrees;
        switch (new ExifInterface(source.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        String name = source.getName();
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        File target = new File(PictureFileUtils.getCacheDir(this), "compress_" + name + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
