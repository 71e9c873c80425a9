/*
 * Opens the image picker for camera or album selection and compresses a chosen image. The picker
 * is a shared singleton, so each call rewrites all of its options before showing a two-item
 * chooser. The chooser then starts the grid screen for a result under the given request code.
 * Compression runs on a background thread and hands the resulting file back on the UI thread.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShowCameraUtils {

    /**
     * Request code used by the overload that takes no request code.
     */
    private static final int DEFAULT_REQUEST_CODE = 100;
    /**
     * Longest side, in pixels, that a compressed image may keep after subsampling.
     */
    private static final int MAX_SIDE = 1280;

    public static void showCustomCamera(Activity activity, boolean crop, int limit, int width, int height, int requestCode) {
        // This overload always turns multi-select off.
        showCustomCamera(activity, crop, false, limit, width, height, requestCode);
    }

    public static void showCustomCamera(Activity activity, boolean crop, boolean multiMode, int limit, int width, int height) {
        showCustomCamera(activity, crop, multiMode, limit, width, height, DEFAULT_REQUEST_CODE);
    }

    private static void showCustomCamera(final Activity activity, boolean crop, boolean multiMode, int limit,
                                         int width, int height, final int requestCode) {
        final ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Multi-select is on only when requested and more than one image may be picked.
        imagePicker.setMultiMode(multiMode && limit > 1);
        imagePicker.setSelectLimit(limit);
        imagePicker.setCrop(crop);
        // The same width and height set both the crop frame and the cropped output size.
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        imagePicker.setOutPutX(width);
        imagePicker.setOutPutY(height);
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera entry, so the picker shows its camera; the album
                        // entry hides it.
                        imagePicker.setShowCamera(which == 0);
                        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
                    }
                })
                .show();
    }

    /**
     * The listener runs on the UI thread. It receives the compressed file or, when decoding or
     * writing fails, the original file.
     */
    public static void getProgressPicture(final Activity activity, final ImageItem imageItem, final ICompressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = compress(activity, new File(imageItem.path));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompressFinish(file);
                    }
                });
            }
        }).start();
    }

    private static File compress(Activity activity, File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size until the long side fits. For 4000×3000 it goes 1, 2, 4, since
        // 4000/4 = 1000 ≤ 1280, which decodes to about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        // A file that cannot be decoded falls back to the original.
        if (bitmap == null) {
            return source;
        }
        // A timestamped name in the cache directory keeps successive results from overwriting each
        // other.
        File target = new File(activity.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target;
        } catch (IOException e) {
            return source;
        } finally {
            // Runs on both the success return and the IOException path, so the decoded bitmap is
            // recycled either way.
            bitmap.recycle();
        }
    }

    public interface ICompressListener {
        void onCompressFinish(File file);
    }
}
