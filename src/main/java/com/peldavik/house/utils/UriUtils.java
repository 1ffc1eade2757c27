/*
 * Works with MediaStore image URIs and pulls facts out of URL strings with regexes and substring
 * tests. The URL helpers return "" or false when nothing matches, and isHouseUrl is the only one
 * that checks for an empty input first.
 */
package com.peldavik.house.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.peldavik.base.util.StringUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.UrlParams;

public class UriUtils {

    /**
     * Looks up the MediaStore image row whose DATA column equals the file's absolute path and
     * builds a content URI from its _ID. If no row is found and the file exists, it inserts a new
     * row and returns that insert's URI; otherwise it returns null. The cursor is closed on both
     * paths.
     */
    public static Uri getImageUriFromFile(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                        new String[] { filePath }, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public static Uri getFileUri(Context context, String path) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA, new File(path).getAbsolutePath());
            try {
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } catch (Exception e) {
                return Uri.fromFile(new File(path));
            }
        } else {
            return Uri.fromFile(new File(path));
        }
    }

    public static Boolean isHouseUrl(String url) {
        if (!StringUtils.isNotEmpty(url)) {
            return false;
        }

        // Needs at least two letters, then "/house/" and one or more digits, found anywhere in the
        // URL. For example, "example.com/house/123?x=1" matches.
        Pattern pattern = Pattern.compile("[a-zA-Z]{2,}/house/(\\d{1,})[/\\?]?");
        return pattern.matcher(url).find();
    }

    public static String getAgentIdFromUrl(String url) {

        // Group 1 holds the digits after "/agent/detail/". For "ab/agent/detail/77/", it returns
        // "77".
        Pattern pattern = Pattern.compile("[a-zA-Z]{2,}/agent/detail/(\\d{1,})[/?]?");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }

        return "";
    }

    /**
     * Returns the user_id query parameter only when the URL contains the chat path; otherwise, or
     * when that parameter is absent, it returns "".
     */
    public static String getChatUserId(String url) {
        if (url.contains("houseapp.example/chat")) {
            String userId = (String) UrlParams.parseQueryParams(url).get("user_id");
            if (userId != null) {
                return userId;
            }
        }

        return "";
    }


    public static Boolean isCouponUrl(String url) {
        // A plain substring test, so the coupon path matches anywhere, including in a query
        // string.
        if(url.contains("/zz/user/coupon/index")){
            return true;
        }
        return false;
    }

    public static boolean isOauthMobileUrl(String url) {
        if (url.contains("/oauth/mobile")) {
            return true;
        }

        return false;
    }

    public static String getNewHouseIdFromUrl(String url) {
        // Needs the literal "/new-house/detail/?id=" followed directly by digits. An id placed
        // after another query parameter does not match.
        Pattern pattern = Pattern.compile("[a-zA-Z]{2,}/new-house/detail/\\?id=(\\d{1,})[/&]?");
        Matcher matcher = pattern.matcher(url);

        if (matcher.find()) {
            return matcher.group(1);
        }

        return "";
    }

    public static String getHouseIdFromUrl(String url) {
        // Same pattern as isHouseUrl. For "ab/house/905?x", group 1 gives "905".
        Pattern pattern = Pattern.compile("[a-zA-Z]{2,}/house/(\\d{1,})[/\\?]?");
        Matcher matcher = pattern.matcher(url);

        if (matcher.find()) {
            return matcher.group(1);
        }

        return "";
    }

    /**
     * 判断是否是分享链接
     */
    public static Boolean isShareUrl(String url) {
        // Needs the share scheme at the very start of the string; a match elsewhere does not
        // count.
        if (url.startsWith("houseapp://utils/share")) {
            return true;
        }

        return false;
    }

}
