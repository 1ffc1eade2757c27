/*
 * Keeps a local copy of a web (H5) bundle current in a www directory. startUpdate runs one RxJava
 * chain on the io scheduler. It clears www if the app version changed, checks the fileList marker
 * and every file it lists, and clears www again if anything is missing. It then fetches the
 * server's H5 version and stops unless that version is newer, seeding www from bundled assets when
 * no version is recorded. Finally it builds an incremental patch URL, downloads the zip to the
 * cache, extracts it into www and records the versions in AssetsConfig. The targetVersion field
 * carries the version from URL building to extraction. Any error ends the chain with a log line.
 */
package com.peldavik.house.version.assets;

import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.FileUtils;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.H5DataVersionInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class H5DataManager {

    private final AssetsConfig assetsConfig;
    private static final String TAG = "H5DataManager";
    private static H5DataManager instance = new H5DataManager();
    /**
     * Set in buildDownloadUrl and read in unzipDownloaded. Two overlapping startUpdate runs would
     * share this one field.
     */
    private int targetVersion;

    private H5DataManager() {
        assetsConfig = AssetsConfig.getInstance();
    }

    public static H5DataManager getInstance() {
        return instance;
    }

    /**
     * Ready means the directory exists and contains the fileList marker; the listed files are
     * checked separately in verifyFileList.
     */
    private boolean isWwwReady() {
        File dir = getWwwDir();
        if (dir != null && dir.exists()) {
            File fileList = new File(dir, "fileList");
            return fileList.exists();
        }
        return false;
    }

    /**
     * Resetting the H5 versions makes the next pass treat www as empty: getH5Version becomes 0, so
     * needsFullInstall copies the bundled files again.
     */
    private void clearWww() {
        File dir = getWwwDir();
        FileUtils.deleteDir(dir, false);
        assetsConfig.clearVersions();

    }

    /**
     * Unlike AssetsConfig.getAssetsDir, the internal branch returns the path even when createDir
     * fails. The external branch may return null.
     */
    public File getWwwDir() {
        File internalDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return AppContext.getContext().getExternalFilesDir("www");
        } else {
            File cacheDir = AppContext.getContext().getFilesDir();
            internalDir = new File(cacheDir.getAbsolutePath() + "/www");
            FileUtils.createDir(internalDir);
            return internalDir;
        }
    }

    private File getZipFile(String downloadUrl) {
        // Naming the zip by a hash of its URL means the same patch URL always maps to the same
        // cache file.
        String fileName = StringUtils.hash(downloadUrl) + ".zip";
        File zipFile = new File(getCacheDir(), fileName);
        return zipFile;
    }

    public static File getCacheDir() {
        File cacheDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = AppContext.getContext().getExternalCacheDir();
        } else {
            cacheDir = AppContext.getContext().getCacheDir();
        }
        return cacheDir;
    }

    public static String getCacheDirPath() {
        File cacheDir = getCacheDir();
        if (cacheDir == null || !cacheDir.exists()) {
            throw new RuntimeException("请检查SD卡");
        }
        return cacheDir.getAbsolutePath();
    }

    private Observable<Object> createInitObservable() {
        // subscribeOn makes emitInitStep and every upstream step of startUpdate run on an IO
        // thread.
        return Observable.create(this::emitInitStep).subscribeOn(Schedulers.io());
    }

    public void startUpdate() {
        // The filters stop the chain early: no info, a server version not newer, or a failed seed
        // copy each end it without downloading. The boolean result of extraction is ignored by
        // subscribe.
        createUpdateObservable().flatMap(H5DataManager::fetchH5Info)
                .filter(H5DataManager::isInfoPresent)
                .filter(this::isNewerVersion)
                .filter(this::needsFullInstall)
                .map(this::buildDownloadUrl)
                .flatMap(this::downloadPackage)
                .subscribe(this::unzipDownloaded, H5DataManager::logInitError);
    }

    private void emitInitStep(ObservableEmitter<Object> source) throws Exception {
        // The www directory is reset whenever the app version changed
        if (assetsConfig.getH5AppVersion() != DensityUtil.getVersionCode(AppContext.getContext())) {
            clearWww();
        }
        source.onNext(1);
        source.onComplete();
    }

    private ObservableSource<Boolean> checkWwwReadyStream(Object o) throws Exception {
        return Observable.just(isWwwReady());
    }

    private Boolean checkFileListIfNeeded(Boolean ready) throws Exception {
        // The listed files are only scanned when the fileList marker exists; otherwise the stream
        // stays false.
        if (ready) {
            ready = verifyFileList();
        }
        return ready;
    }

    private Observable<Object> createUpdateObservable() {
        return createInitObservable().flatMap(this::checkWwwReadyStream)
                .map(this::checkFileListIfNeeded).flatMap(this::resetIfNotReady);
    }

    /**
     * Emits exactly one item whether or not www was cleared, so the chain always continues to the
     * version fetch.
     */
    private ObservableSource<Object> resetIfNotReady(Boolean ready) throws Exception {
        if (!ready) {
            clearWww();
        }
        return Observable.just(1);
    }

    private static ObservableSource<H5DataVersionInfo> fetchH5Info(Object o) throws Exception {
        Observable<H5DataVersionInfo> dataInfoObservable = ApiClient2.getInstance()
                .getH5Version();
        return dataInfoObservable;
    }

    private static boolean isInfoPresent(H5DataVersionInfo info) throws Exception {
        return info != null;
    }

    private boolean isNewerVersion(H5DataVersionInfo info) throws Exception {
        // With a server version of 5, the chain continues only if the stored version is 4 or
        // lower; a stored 0 always passes.
        return info.getVersion() > assetsConfig.getH5Version();
    }

    private boolean needsFullInstall(H5DataVersionInfo info) throws Exception {
        // With no recorded version, the bundled www assets are copied first and a failed copy
        // stops the chain. The copy saves no version, so the patch URL still starts from 0.
        if (assetsConfig.getH5Version() == 0) {
            return copyBundledWww();
        }
        return true;
    }

    private boolean copyBundledWww() {
        return FileUtils.copyAssets(AppContext.getContext(), "www", getWwwDir().getPath());
    }

    @NonNull
    private String buildDownloadUrl(H5DataVersionInfo info) {
        // Example: server version 5, stored 2, version name 3.1. versionCount is 3, the prefix is
        // url + "v3.1/update_2-", and the loop appends "3-", then "4-", then "5.zip", giving
        // update_2-3-4-5.zip. The earlier filter guarantees versionCount is at least 1, so the
        // name always ends in .zip.
        int version = info.getVersion();
        targetVersion = version;
        int currVersion = assetsConfig.getH5Version();
        int versionCount = version - currVersion;
        String url = info.getUrl() + "v" + DensityUtil.getVersionName(AppContext.getContext()) + "/" + "update_" + currVersion
                + "-";
        for (int i = 1; i <= versionCount; i++) {
            url += (i != versionCount) ? ((currVersion + i) + "-") : ((currVersion + i) + ".zip");
        }
        return url;
    }

    private Observable<File> downloadPackage(String url) {
        final File zip = getZipFile(url);
        return ApiClient2.getInstance().downloadFile(url, zip.getPath());
    }

    private boolean unzipDownloaded(File zip) {
        return extractAndRecord(zip, targetVersion);
    }

    private static void logInitError(Throwable e) throws Exception {
        Log.d(TAG, "init-error: " + e.getMessage());
    }

    private boolean extractAndRecord(File zipFile, int targetVersion) {
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(
                new FileInputStream(zipFile))) {
            String descDir = getWwwDir().getPath();
            String canonicalDir = new File(descDir).getCanonicalPath();
            java.util.zip.ZipEntry entry = null;
            FileOutputStream out;
            File file;
            int len;
            byte[] buffer;
            while ((entry = in.getNextEntry()) != null) {
                String entryName = entry.getName();
                if (entry.isDirectory()) {
                    // Drops the trailing slash a zip directory entry carries before building the
                    // path.
                    entryName = entryName.substring(0, entryName.length() - 1);
                    file = new File(descDir + File.separator + entryName);
                    if (!isInsideDir(file, canonicalDir)) {
                        in.close();
                        throw new IOException("Entry outside target dir: " + entry.getName());
                    }
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    file = new File(descDir + File.separator + entryName);
                    if (!isInsideDir(file, canonicalDir)) {
                        in.close();
                        throw new IOException("Entry outside target dir: " + entry.getName());
                    }
                    // The parent folder must already exist, so the archive must list directory
                    // entries before the files inside them. Otherwise opening the output fails and
                    // the whole extraction returns false.
                    file.createNewFile();
                    out = new FileOutputStream(file);
                    try {
                        buffer = new byte[1024];
                        len = 0;
                        // read returns -1 at the end of the current entry, not the archive, so
                        // each file receives only its own bytes.
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        out.close();
                    }
                }
            }
            in.close();
            // Versions are saved only after every entry is written, so an interrupted extraction
            // leaves the old stored version and the next run retries the same patch.
            assetsConfig.saveH5AppVersion(DensityUtil.getVersionCode(AppContext.getContext()));
            assetsConfig.saveH5Version(targetVersion);
        } catch (Exception e) {
            Log.e(TAG, "unzip-error: " + e.getMessage(), e);
            return false;
        }
        return true;
    }

    private static boolean isInsideDir(File file, String canonicalDir) throws IOException {
        String path = file.getCanonicalPath();
        // The separator check rejects sibling paths that share a prefix. With www at /data/www,
        // /data/www2/a fails, and ../x resolves outside www and fails too.
        return path.equals(canonicalDir) || path.startsWith(canonicalDir + File.separator);
    }

    private boolean verifyFileList() {
        File fileList = new File(getWwwDir(), "fileList");
        return checkFileList(fileList);
    }

    /**
     * Each line of fileList is a path relative to www, and any missing file makes the result
     * false. An empty fileList yields true, while a read error yields false.
     */
    private boolean checkFileList(File fileList) {
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(fileList);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            List<String> list = new ArrayList<String>();
            // 从fileList中循环每一行的记录到list中
            String tempFileName = null;
            while ((tempFileName = bufferedReader.readLine()) != null) {
                list.add(tempFileName);
                // 根据记录检查文件
            }
            for (String f : list) {
                // Converts backslash separators from the list into the platform separator before
                // resolving the path.
                f = f.replace('\\', File.separatorChar);
                File importFile = new File(getWwwDir().getPath(), f);
                if (!importFile.exists()) {
                    return false;
                }
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException ignored) {
                }
            }
        }

        return false;
    }
}
