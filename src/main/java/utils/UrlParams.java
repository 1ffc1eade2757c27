/*
 * Reads the query part of a URL into a map, and rebuilds a URL whose parameters are merged, sorted
 * by name and percent-encoded. sortAndEncodeUrl calls parseQueryParams, decodes the values it
 * returns and overlays the caller's map. It then joins the keys in ascending order behind the part
 * of the URL before the first ?.
 */
package utils;

import android.webkit.URLUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlParams
{


    /**
     * 将url中的参数与待加入参数合并，按参数名排序并编码后重新拼接
     * @param url 完整url
     * @param params 待加入参数
     */
    public static String sortAndEncodeUrl(String url, HashMap<String, String> params)
    {
        HashMap<String, String> urlParams = parseQueryParams(url);
        try {
            // Each value is decoded after the query is split, so values that were already encoded
            // are not encoded twice when the query is rebuilt.
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                entry.setValue(URLDecoder.decode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Caller values replace URL values of the same name and are encoded as given, so an
        // already-encoded caller value is encoded twice. For example, a?b=2&a=1 plus {c: "x y"}
        // gives a?a=1&b=2&c=x+y.
        urlParams.putAll(params);
        List<String> keys = new ArrayList<String>(urlParams.keySet());
        // Natural String order puts uppercase keys before lowercase ones ("B" sorts before "a").
        Collections.sort(keys);
        String query = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = urlParams.get(key);
            try {
                // A null value in the caller's map makes this call throw NullPointerException.
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (i == keys.size() - 1) {// 拼接时，不包括最后一个&字符
                query = query + key + "=" + value;
            } else {
                query = query + key + "=" + value + "&";
            }
        }
        // When the map is empty, query stays "" and the result ends in a bare ?.
        if (url.indexOf("?") != -1) {
            url = url.split("\\?")[0];
        }
        return url + "?" + query;
    }

    /**
     * 解析url中的参数到map中
     */
    public static HashMap<String, String> parseQueryParams(String url)
    {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        // Returns an empty map for null or blank input, for anything other than exactly one ? (a?
        // splits to a single part), or for a blank query.
        if (url == null || "".equals(url.trim())) {
            return urlParams;
        }
        String[] arr = url.split("[?]");
        if (arr.length != 2 || "".equals(arr[1].trim())) {
            return urlParams;
        }
        String[] params = arr[1].split("&");
        if (params == null) {
            return urlParams;
        }
        for (int i = 0; i < params.length; i++) {
            if (params[i] == null || !params[i].trim().contains("=")) {
                continue;
            }
            // a=b=c splits into three parts and is dropped, a= maps to "", and =v has a blank key
            // and is skipped. Duplicate keys keep the last value, and values are not decoded here.
            String[] keyAndVal = params[i].split("=");
            if (keyAndVal.length == 1) {
                urlParams.put(keyAndVal[0], "");
            } else if (keyAndVal.length == 2) {
                if (!"".equals(keyAndVal[0].trim())) {
                    urlParams.put(keyAndVal[0], keyAndVal[1]);
                }
            }
        }
        return urlParams;
    }

    /**
     * Shares its body with UrlHelper.isHttpUrl, so a change to one should be made to both.
     */
    public static boolean isHttpUrl(String url)
    {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }

}
