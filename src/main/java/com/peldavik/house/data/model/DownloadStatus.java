/*
 * Immutable snapshot of one download's progress, with byte counts and MB strings derived from them
 * for display.
 */
package com.peldavik.house.data.model;

import java.util.Locale;

/**
 * 下载进度，downloadId 为请求头 download-id 的值
 */
public class DownloadStatus {

    private String downloadId;
    private long downloadSize;
    private long totalSize;

    /**
     * No checks: totalSize may be 0 or below downloadSize, and formatting still works.
     */
    public DownloadStatus(String downloadId, long downloadSize, long totalSize) {
        this.downloadId = downloadId;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Both formatted getters share formatSize, so they always use the same unit and precision.
     */
    public String getFormatDownloadSize() {
        return formatSize(downloadSize);
    }

    public String getFormatTotalSize() {
        return formatSize(totalSize);
    }

    /**
     * Bytes as MB with two decimals, e.g. 1572864 gives "1.50MB".
     */
    private static String formatSize(long size) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }
}
