/*
 * Static helpers that turn local file paths into content or file URIs through the media store, and
 * that classify URL strings or extract identifiers from them. The classifiers test fixed
 * substrings or prefixes. The extractors run a regular expression with find() and return capture
 * group 1, or an empty string when nothing matches. getChatUserId relies on
 * UrlParams.parseQueryParams for the query part, and no state is kept between calls.
 */
package utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.URLUtil;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlHelper
{
   // 根据文件来获取文件的uri
    public static Uri getImageUriForFile(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // The query may return null, so this branch covers both a missing cursor and an empty
            // result.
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

    public static Uri getUriFromPath(Context context, String path){
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M)
        {
            Uri uri;
            ContentValues contentValues = new ContentValues(1);

            File file = new File(path);
            String filePath = file.getAbsolutePath();
            contentValues.put(MediaStore.Images.Media.DATA, filePath);
            try
            {
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            catch (Exception e)
            {
                uri = Uri.fromFile(new File(path));
            }
            return uri;
        }
        return Uri.fromFile(new File(path));
    }


    public static Boolean isHouseUrl(String url)
    {
        // Needs two or more letters, then /house/, then digits. Because find() searches anywhere,
        // x.com/house/123?a=1 matches through com/house/123, while x.com/house/abc does not. The
        // trailing [/\?]? is optional and never blocks a match.
        String pattern = "[a-zA-Z]{2,}/house/(\\d{1,})[/\\?]?";
        Pattern r = Pattern.compile(pattern);
        Matcher matcher = r.matcher(url);
        return matcher.find();
    }

    public static Boolean isShareUrl(String url)
    {
        // A case-sensitive prefix test; a null url throws NullPointerException.
        if(url.startsWith("househub://utils/share"))
            return true;
        else
            return false;
    }

    public static Boolean isCouponUrl(String url)
    {
        if(url.contains("/zz/user/coupon/index"))
            return true;
        else
            return false;
    }

    public static String getHouseId(String url)
    {
        // Unlike isHouseUrl, \w also accepts letters and underscores, so ab/house/abc_1 yields
        // abc_1 even though isHouseUrl returns false. The match stops at the first non-word
        // character, so x.com/house/12-3 yields 12.
        String pattern = "[a-zA-Z]{2,}/house/(\\w{1,})[/\\?]?";
        Pattern r = Pattern.compile(pattern);
        Matcher matcher = r.matcher(url);
        String strId="";
        if(matcher.find())
        {
           strId = matcher.group(1);
        }
        return strId;
    }

    public static String getRentDetailId(String url)
    {
        // Uses the same scheme for /rent/detail/.
        String pattern = "[a-zA-Z]{2,}/rent/detail/(\\w{1,})[/\\?]?";
        Pattern r = Pattern.compile(pattern);
        Matcher matcher = r.matcher(url);
        String strId="";
        if(matcher.find())
        {
            strId = matcher.group(1);
        }
        return strId;
    }

    public static String getNewHouseDetailId(String url)
    {
        // The id must be the first query parameter, directly after /new-house/detail/?id=. For
        // example, ab/new-house/detail/?id=77&x=1 yields 77, while ?x=1&id=77 yields "".
        String pattern = "[a-zA-Z]{2,}/new-house/detail/\\?id=(\\w{1,})[/&]?";
        Pattern r = Pattern.compile(pattern);
        Matcher matcher = r.matcher(url);
        String strId="";
        if(matcher.find())
        {
            strId = matcher.group(1);
        }
        return strId;
    }

    public static String getNewHouseId(String url)
    {
        // Takes whatever segment follows /new-house/, so ab/new-house/detail/?id=77 yields detail
        // here.
        String pattern = "[a-zA-Z]{2,}/new-house/(\\w{1,})[/\\?]?";
        Pattern r = Pattern.compile(pattern);
        Matcher matcher = r.matcher(url);
        if(matcher.find())
        {
            return  matcher.group(1);
        }
        return "";
    }

    public static String getAgentId(String url)
    {
        // Digits only, as in isHouseUrl; inside the character class [/?] the ? needs no escape.
        String pattern = "[a-zA-Z]{2,}/agent/detail/(\\d{1,})[/?]?";
        Pattern r = Pattern.compile(pattern);
        Matcher matcher = r.matcher(url);
        if(matcher.find())
        {
            return  matcher.group(1);
        }
        return "";
    }

    public static String getChatUserId(String url)
    {
        // The user_id value is returned as it appears in the query, still percent-encoded. It is
        // "" when the key is absent, has no value, or the fixed chat text is not in the URL.
        if(url.contains("househub.example/chat"))
        {
            HashMap<String,String> params = UrlParams.parseQueryParams(url);
            String ret = params.get("user_id");
            if(ret==null)
                return "";
            else
                return ret;
        }
        return "";
    }



    public static boolean isHttpUrl(String url)
    {
        // Has the same body as UrlParams.isHttpUrl and accepts either scheme prefix as URLUtil
        // tests it.
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }


    public static boolean isOauthMobileUrl(String url)
    {
        // Matches the substring anywhere, including inside the query string.
        if(url.contains("/oauth/mobile"))
            return true;
        else
            return false;
    }



}
