/*
 * Logs each entry to logcat and appends it to one file per day in the directory from
 * FileUtils.getXLogDir. All callers share a single static writer and the day it belongs to. write
 * reopens the writer when the day changes, and every file method is synchronized on the class.
 * close drops the writer so that the next write opens a fresh one.
 */
package com.peldavik.house.xlog;

import android.util.Log;

import com.peldavik.base.util.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志：同时写到 logcat 与日志目录下按天的 .xlog 文件（由 StatisticEventManager 上传）
 */
public class XLog {

    private static final String TAG = "XLog";
    private static Writer writer;
    private static String fileDay;

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text null for logcat.
        Log.d(tag, String.valueOf(message));
        write("D", tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
        write("I", tag, message);
    }

    /**
     * Fatal entries are flushed at once so they survive a crash.
     */
    public static void f(String tag, String message) {
        Log.e(tag, String.valueOf(message));
        write("F", tag, message);
        flush(true);
    }

    /**
     * Writes buffered entries to the file; isSync is kept for the callers, writing is always
     * done on the calling thread.
     */
    public static synchronized void flush(boolean isSync) {
        if (writer == null) {
            return;
        }
        try {
            writer.flush();
        } catch (IOException e) {
            Log.e(TAG, "flush: " + e.getMessage());
        }
    }

    public static synchronized void close() {
        if (writer == null) {
            return;
        }
        try {
            writer.close();
        } catch (IOException e) {
            Log.e(TAG, "close: " + e.getMessage());
        }
        writer = null;
        fileDay = null;
    }

    private static synchronized void write(String level, String tag, String message) {
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            // The first write after midnight formats a new day, so the previous day's writer is
            // closed and the new day's file is opened.
            if (writer == null || !day.equals(fileDay)) {
                close();
                File dir = FileUtils.getXLogDir();
                // If the directory cannot be made, the entry reaches only logcat. The writer stays
                // null, so the next write tries again.
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                // Append mode keeps entries already written that day, such as those from before an
                // app restart.
                writer = new FileWriter(new File(dir, day + ".xlog"), true);
                fileDay = day;
            }
            String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
            writer.write(time + " " + level + "/" + tag + ": " + message + "\n");
        } catch (IOException e) {
            Log.e(TAG, "write: " + e.getMessage());
        }
    }
}
