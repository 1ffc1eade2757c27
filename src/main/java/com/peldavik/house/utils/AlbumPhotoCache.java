/*
 * Holds one album photo list in a static field that every caller shares. One screen stores it with
 * setPhotos, another reads the same reference with getPhotos, and clear drops it, so getPhotos
 * returns null before any set and after a clear.
 */
package com.peldavik.house.utils;

import com.peldavik.house.ui.activity.AlbumActivity;

import java.util.ArrayList;

public class AlbumPhotoCache {

    private static ArrayList<AlbumActivity.Photo> photos;

    public static void setPhotos(ArrayList<AlbumActivity.Photo> photolist) {
        photos = photolist;
    }

    public static ArrayList<AlbumActivity.Photo> getPhotos() {
        return photos;
    }

    public static void clear() {
        photos = null;
    }
}
