/*
 * Decodes images at a bounded size and writes them as JPEG files. It also builds camera and crop
 * intents whose file paths are shared through the app's FileProvider. compressImage chains
 * decodeBitmap and saveJpeg into the cache directory. Several public methods are plain aliases
 * that end in compressImage, getCameraIntent or getCropIntent.
 */
package com.peldavik.house.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.peldavik.base.util.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：压缩、解码、保存，拍照和裁剪的Intent
 */
public class ImageUtil {
    /**
     * 压缩后图片的最长边
     */
    private static final int MAX_SIZE = 1280;
    /**
     * JPEG quality, from 0 to 100, used by compressImage.
     */
    private static final int QUALITY = 80;

    /**
     * 按最长边不超过maxSize解码，失败返回null
     */
    public static Bitmap decodeBitmap(String path, int maxSize) {
        if (path == null || !new File(path).isFile())
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halves until the sampled size is within twice maxSize. Example with 5000x3750 and
        // maxSize 1280: 5000 > 2560 gives sample 2, 2500 fits, decode gives about 2500x1875, and
        // scaling by 1280 / 2500 = 0.512 gives 1280x960. An unreadable file leaves outWidth at -1,
        // so sample stays 1 and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSize * 2)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            return null;
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSize)
            return bitmap;
        float scale = maxSize / (float) longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public static Bitmap decodeBitmap(String path) {
        return decodeBitmap(path, MAX_SIZE);
    }

    public static Bitmap getBitmapFromPath(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static boolean saveJpeg(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || path == null)
            return false;
        File file = new File(path);
        // Missing parent directories are created; if that fails, opening the stream throws
        // FileNotFoundException, an IOException, and the method returns false.
        if (file.getParentFile() != null)
            file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 压缩为最长边1280的jpeg，存到缓存目录，返回新路径；无法解码时返回原路径
     */
    public static String compressImage(String path) {
        Bitmap bitmap = decodeBitmap(path);
        if (bitmap == null)
            return path;
        // Example: /x/photo.png becomes compress_photo.jpg in the cache directory, since the regex
        // strips only the last extension. The name depends on the file name alone, so a later call
        // with the same name overwrites the file.
        File out = new File(AppContext.getContext().getCacheDir(), "compress_" + new File(path).getName().replaceAll("\\.\\w+$", "") + ".jpg");
        // A write failure falls back to the unchanged source path.
        return saveJpeg(bitmap, out.getPath(), QUALITY) ? out.getPath() : path;
    }

    public static String compressImage(String path, int scale) {
        return compressImage(path);
    }

    public static String compressFile(String path) {
        return compressImage(path);
    }

    /**
     * 拍照或选图后的图片压缩后返回路径；type 1为裁剪结果，2为相机原图
     */
    public static String prepareImage(String path, int type) {
        return compressImage(path);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable)
            return ((BitmapDrawable) drawable).getBitmap();
        // Drawables without an intrinsic size report -1, so the bitmap is at least 1x1; setBounds
        // also changes the drawable's own bounds.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Uri toUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static Uri getUri(String path) {
        return toUri(path);
    }

    private static Uri toProviderUri(Context context, String path) {
        // getUriForFile throws IllegalArgumentException for a file outside the paths configured
        // for this authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * 外部存储的应用图片目录，不可用时用缓存目录（都在FileProvider的路径内）
     */
    private static File pictureDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null)
            dir = new File(context.getCacheDir(), "pictures");
        dir.mkdirs();
        return dir;
    }

    /**
     * 图片目录下按时间命名的新文件
     */
    public static File createImageFile(Context context) {
        // Names use millisecond timestamps, so two calls within the same millisecond get the same
        // file.
        return new File(pictureDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 裁剪结果的路径：同目录下的crop_portrait.jpg
     */
    public static String toCropPath(String path) {
        // Every source in one directory maps to the same crop file, so each crop overwrites the
        // previous one.
        return new File(new File(path).getParentFile(), "crop_portrait.jpg").getPath();
    }

    /**
     * 拍照到file，相机通过本应用的FileProvider写入
     */
    public static Intent getCameraIntent(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Both grants let the camera app open the content URI for writing.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 拍照到图片目录下的tmp.jpg
     */
    public static Intent getCaptureIntent(Context context) {
        // The name is fixed, so each capture replaces the previous tmp.jpg.
        return getCameraIntent(context, new File(pictureDir(context), "tmp.jpg"));
    }

    public static Intent createCameraIntent(Context context) {
        return getCaptureIntent(context);
    }

    /**
     * 正方形裁剪，结果写到同目录下的crop_portrait.jpg
     */
    public static Intent getCropIntent(Context context, Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        boolean isFile = "file".equals(source.getScheme());
        String path = source.getPath();
        // Newer Android does not allow file URIs to be handed to another app, so a file source
        // becomes a content URI; other schemes pass through as they are.
        if (isFile && path != null)
            source = toProviderUri(context, path);
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if (path != null) {
            // For a file source the output becomes a content URI; otherwise a file URI is built
            // from the source URI's path.
            Uri output = isFile ? toProviderUri(context, toCropPath(path)) : toUri(toCropPath(path));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            if (isFile)
                intent.setClipData(ClipData.newRawUri(null, output));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent getCropIntent(Context context, String path) {
        return getCropIntent(context, toUri(path));
    }

    public static Intent createCropIntent(Context context, Uri source) {
        return getCropIntent(context, source);
    }

    public static Intent createCropIntentFromPath(Activity activity, String path) {
        return getCropIntent(activity, toUri(path));
    }
}
