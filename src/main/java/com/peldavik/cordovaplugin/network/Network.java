/*
 * Runs HTTP requests for the web page. execute accepts the "fetch" action and hands the work to
 * Cordova's thread pool, where fetch turns the JSON argument (url, headers, body or base64
 * bodyBlob, method) into an OkHttp request sent through ApiClient.getClient(). When the host
 * activity is a BaseCordovaActivity, user-session and user-city headers are added. On success the
 * page receives a JSON string of status, statusMessage, headers and body; on error it receives a
 * JSON string of code and msg.
 */
package com.peldavik.cordovaplugin.network;

import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.model.BaseInfo;
import com.peldavik.house.webview.BaseCordovaActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class Network extends CordovaPlugin {
    @Override
    public boolean execute(final String action, final String args, final CallbackContext callbackContext) throws JSONException {
        // The args string is parsed before the action is checked, so malformed JSON throws
        // JSONException for every action, not only fetch.
        final JSONObject json = new JSONObject(args);
        if (action.equals("fetch")) {
            // fetch ends in a blocking call.execute, so it runs on the thread pool; execute
            // returns true at once and the reply arrives later through callbackContext.
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    fetch(json, callbackContext);
                }
            });
            return true;
        } else {
            return super.execute(action, args, callbackContext);
        }
    }

    /** Tells the page that the request could not be built: the exception's class and message. */
    private static void sendError(CallbackContext callbackContext, Exception e) {
        Map<String,String> error = new HashMap<>();
        error.put("code", e.getClass().getSimpleName());
        error.put("msg", e.getMessage());
        callbackContext.error(JSON.toJSONString(error));
    }

    private void fetch(JSONObject arg, final CallbackContext callbackContext) {
        Request.Builder requestBuilder = new Request.Builder();
        try {
            // A missing url key, or a URL that OkHttp rejects, ends the request here with a
            // code/msg error before anything is sent.
            requestBuilder.url(arg.getString("url"));
        } catch (Exception e) {
            sendError(callbackContext, e);
            return;
        }
        String contentType = "";
        try {
            JSONObject headers = arg.getJSONObject("headers");
            Iterator<String> it = headers.keys();
            while (it.hasNext()) {
                final String key = it.next();
                final String value = headers.getString(key);
                // The match is case-sensitive: "Content-Type" sets the body's media type, while
                // "content-type" is still sent as a header but leaves contentType empty.
                if (key.equals("Content-Type")) {
                    contentType = value;
                }
                requestBuilder.addHeader(key,value);
            }
        } catch (JSONException ignored) {
        }

        RequestBody body = null;
        try {
            String _body = arg.getString("body");
            if (StringUtils.isNotEmpty(_body)) {
                body = RequestBody.create(MediaType.parse(contentType), _body);
            }
        } catch (JSONException ignored) {
        }

        try {
            // bodyBlob is read after body, so when both are non-empty the decoded bytes replace
            // the text body.
            String _bodyBlob = arg.getString("bodyBlob");
            if (StringUtils.isNotEmpty(_bodyBlob)) {
                byte[] bytes = android.util.Base64.decode(_bodyBlob, android.util.Base64.NO_WRAP);
                body = RequestBody.create(MediaType.parse(contentType), bytes);
            }
        } catch (JSONException ignored) {
        }

        // Without a method key the builder keeps OkHttp's default GET; a method and body pair the
        // builder refuses, such as POST with no body, is reported through sendError.
        try {
            String method = arg.getString("method");
            requestBuilder.method(method,body);
        } catch (JSONException ignored) {

        } catch (Exception e) {
            sendError(callbackContext, e);
            return;
        }

        if (cordova.getActivity() instanceof BaseCordovaActivity) {
            try {
                // Both values are read before either header is added, so a RemoteException leaves
                // out both headers and the request is still sent.
                String userSession = ((BaseCordovaActivity)cordova.getActivity()).getUserSession();
                BaseInfo baseInfo = JSON.parseObject(((BaseCordovaActivity) cordova.getActivity()).getBaseInfoJson(), BaseInfo.class);
                requestBuilder.addHeader("user-session",userSession);
                requestBuilder.addHeader("user-city",baseInfo.getCityId());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        Request request = requestBuilder.build();
        Call call = ApiClient.getClient().newCall(request);

        try {
            Map<String,Object> result = new HashMap<>();
            Response response = call.execute();
            result.put("status", response.code());
            result.put("statusMessage", response.message());

            Headers headers = response.headers();
            Set<String> headerNames = headers.names();
            Map<String,String> headersData = new HashMap<>();
            // Headers.get returns the last value for a name, so a repeated header such as
            // Set-Cookie reaches the page as a single value.
            for (String headerName : headerNames) {
                String header = headers.get(headerName);
                headersData.put(headerName,header);
            }
            result.put("headers", headersData);
            // string() reads the whole body into memory and closes it.
            result.put("body", response.body().string());
            callbackContext.success(JSON.toJSONString(result));
        } catch (IOException e) {
            // Every IOException, whatever its subclass (a timeout, for example), is reported with
            // the literal code "IOException", unlike sendError, which uses the class name.
            Map<String,String> error = new HashMap<>();
            error.put("code", "IOException");
            error.put("msg", e.getMessage());
            callbackContext.error(JSON.toJSONString(error));
            e.printStackTrace();
        }
    }
}
