/*
 * Static file helpers built on java.io streams: UTF-8 text read and write, directory create,
 * delete and size, size formatting, file MD5, zip extraction and recursive asset copying. Reads
 * and copies go through the private copy loop with an 8KB buffer, and readAll gathers a whole
 * stream in memory. Most methods turn null input or an IOException into null, false or 0;
 * unzipFile is the only public method that lets IOException escape.
 */
package com.peldavik.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件读写
 */
public class FileUtils
{
    /**
     * 读取文本文件，文件不存在或读失败返回null
     */
    public static String readFile(File file) {
        // Directories and missing paths return null before anything is opened; the whole file is
        // decoded as UTF-8.
        if (file == null || !file.isFile())
            return null;
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFile(String path) {
        return path == null ? null : readFile(new File(path));
    }

    /**
     * 写入文本，必要时建上级目录
     */
    public static boolean writeFile(File file, String content, boolean append) {
        if (file == null || content == null)
            return false;
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if the parent could not be made, opening the
        // FileOutputStream fails and the method returns false.
        if (parent != null && !parent.exists())
            parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeFile(File file, String content) {
        return writeFile(file, content, false);
    }

    public static boolean writeFile(String path, String content) {
        return path != null && writeFile(new File(path), content, false);
    }

    public static boolean writeString(File file, String content) {
        return writeFile(file, content, false);
    }

    public static boolean createDir(File dir) {
        // True when the directory already exists or was just created; a regular file already at
        // the path gives false because mkdirs fails.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }

    /**
     * 删除目录下的内容，deleteSelf为true时连目录本身一起删
     */
    public static boolean deleteDir(File dir, boolean deleteSelf) {
        if (dir == null || !dir.exists())
            return true;
        // Children are removed depth-first so each subdirectory is empty before its own delete.
        // Individual failures are ignored, and with deleteSelf false the result is always true.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory())
                    deleteDir(f, true);
                else
                    f.delete();
            }
        }
        return !deleteSelf || dir.delete();
    }

    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists())
            return 0;
        // Sums file lengths recursively; a directory whose listFiles returns null adds nothing.
        if (dir.isFile())
            return dir.length();
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files)
                size += getDirSize(f);
        }
        return size;
    }

    /**
     * 文件大小显示，如"0B"、"12.5KB"、"3.2MB"
     */
    public static String formatSize(long size) {
        if (size <= 0)
            return "0B";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Picks the power of 1024 from the logarithm, capped at TB. Example: 1536 gives a
        // base-1024 log of about 1.06, so group 1, and 1536/1024 = 1.5 is shown as "1.5KB".
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#.#").format(size / Math.pow(1024, group)) + units[group];
    }

    /**
     * 文件md5（大写），文件不存在返回null
     */
    public static String getFileMd5(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile())
            return null;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                digest.update(buffer, 0, n);
            StringBuilder sb = new StringBuilder();
            // Each digest byte becomes two uppercase hex digits; masking with 0xff keeps negative
            // bytes from sign-extending.
            for (byte b : digest.digest())
                sb.append(String.format("%02X", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static File getXLogDir() {
        // Needs AppContext.init to have run; it only builds the File and does not create the
        // directory.
        return new File(AppContext.getContext().getFilesDir(), "xlog");
    }

    /**
     * 解压到目录，成功返回true
     */
    public static boolean unzipFile(InputStream in, String destDir) throws IOException {
        File dest = new File(destDir);
        createDir(dest);
        // The trailing separator makes the prefix check exact, so a sibling directory such as
        // destDir followed by "2" does not count as inside destDir.
        String destPath = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Entries whose resolved path lies outside the destination, such as names
                // containing "../", are skipped rather than written.
                if (!out.getCanonicalPath().startsWith(destPath))
                    continue;
                if (entry.isDirectory()) {
                    createDir(out);
                } else {
                    // Parents are created for each file, since a zip may list files without
                    // separate entries for their directories.
                    createDir(out.getParentFile());
                    try (OutputStream os = new FileOutputStream(out)) {
                        // Reads from the zip stream stop at the end of the current entry, so copy
                        // writes only this entry's bytes.
                        copy(zip, os);
                    }
                }
            }
        }
        // Returns true on completion, and failures surface as IOException. Closing the
        // ZipInputStream also closes the stream passed in.
        return true;
    }

    /**
     * 复制assets下的目录到destDir
     */
    public static boolean copyAssets(Context context, String assetDir, String destDir) {
        try {
            String[] names = context.getAssets().list(assetDir);
            // An asset path that lists no children is treated as a file and copied to destDir
            // itself, with its parent directory created first.
            if (names == null || names.length == 0) {
                createDir(new File(destDir).getParentFile());
                try (InputStream in = context.getAssets().open(assetDir);
                     OutputStream out = new FileOutputStream(new File(destDir))) {
                    copy(in, out);
                }
                return true;
            }
            createDir(new File(destDir));
            for (String name : names) {
                // Recurses for each child and stops at the first failure, leaving files already
                // copied in place.
                if (!copyAssets(context, assetDir + "/" + name, destDir + "/" + name))
                    return false;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Loops until read returns -1; the caller owns and closes both streams.
        while ((n = in.read(buffer)) > 0)
            out.write(buffer, 0, n);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }
}
