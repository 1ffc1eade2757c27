/*
 * Keeps a registry of emoji packs built by scanning the subdirectories of EmojiStorage's base
 * directory. Each subdirectory becomes one EmojiPack, held both in an index-ordered list and in a
 * map keyed by the directory name. getInstance lazily creates the shared manager, whose
 * constructor runs the scan; path and URL lookups then resolve a pack through that map. A static
 * ImageLoader slot lets the host module decide how emoji images are drawn into an ImageView.
 */
package com.peldavik.emojilibrary;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiManager {
    /**
     * volatile makes the manager written inside the synchronized block visible to threads doing
     * the unlocked first check in getInstance.
     */
    private static volatile EmojiManager instance;
    private static ImageLoader imageLoader;
    private List<EmojiPack> packs;
    private Map<String, EmojiPack> packsByName;

    public EmojiManager(){
        packs = new ArrayList<>();
        packsByName = new HashMap<>();
        loadPacks();
    }

    /**
     * 表情图片加载方式，由使用方（聊天模块）注入
     */
    public interface ImageLoader {
        void load(Context context, String url, ImageView imageView);
    }

    public static void setImageLoader(Context context, ImageLoader loader) {
        imageLoader = loader;
    }

    @Nullable
    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two racing threads from each building a manager and scanning the disk
     * twice.
     */
    public static EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }
        return instance;
    }


    private void loadPacks(){
        File file = new File(EmojiStorage.getBaseDir());
        if(file.exists()) {
            File[] files = file.listFiles();
            // Each pack's index is its position in the whole listing, counting plain files too, so
            // indexes can have gaps: a listing of [file, dirA, dirB] gives dirA index 1 and dirB
            // index 2.
            for (int i = 0; i < files.length; i++) {
                File childFile = files[i];
                if (childFile.isDirectory()) {
                    EmojiPack pack = new EmojiPack(childFile.getName(), childFile.getName(), true,i);
                    packs.add(pack);
                    packsByName.put(childFile.getName(), pack);
                }
            }

            // Orders packs by ascending index; since they are appended with increasing i, the
            // result matches the directory listing order.
            Collections.sort(packs, new Comparator<EmojiPack>() {
                @Override
                public int compare(EmojiPack o1, EmojiPack o2) {
                    return o1.getIndex() - o2.getIndex();
                }
            });
        }
    }

    public synchronized  EmojiPack getPack(String dir) {
        return this.packsByName.get(dir);
    }

    @Nullable
    public String getEmojiPath(String dir, String fileName) {
        // Returns null when no pack is registered under dir, i.e. the folder was not present when
        // the constructor scanned; otherwise joins the base dir, the pack's directory name and
        // fileName with the platform separator.
        EmojiPack pack = EmojiManager.getInstance().getPack(dir);
        if (pack == null) {
            return null;
        }
        return EmojiStorage.getBaseDir() + File.separator + pack.getDirName() + File.separator + fileName;

    }

    public String getEmojiUrl(String dir, String fileName){
        return "file://" + getEmojiPath(dir, fileName);
    }

    public synchronized List<EmojiPack> getPacks(){
        return this.packs;
    }
}
