/*
 * Lets the web page open native screens by name and receive results back. "pushTo", "popTo" and
 * "replaceTo" parse {"view":...,"data":{...}} and pass it to navigateTo with different flags, and
 * "pop" finishes the current activity. pushView records the caller's callback id per view name in
 * callbackIds. When the image picker, camera or search screen returns, onActivityResult sends the
 * result to that stored id through CallbackHelper. So a push to a view must come before its
 * result, or the result has nowhere to go. The camera's output path is kept in cameraFilePath
 * between launching the camera and handling its result.
 */
package com.peldavik.cordovaplugin.navigation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.house.account.LoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.chat.ChatHelper;
import com.peldavik.house.utils.ImageUtil;
import com.peldavik.house.index.KnowledgeActivity;
import com.peldavik.house.index.MainActivity;
import com.peldavik.house.map.MapActivity;
import com.peldavik.house.secondhouse.HouseDemandActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.secondhouse.HouseOwnActivity;
import com.peldavik.house.ui.activity.AlbumActivity;
import com.peldavik.house.ui.activity.MyFavoriteActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.version.assets.AssetsConfig;
import com.peldavik.house.webview.BaseCordovaActivity;
import com.peldavik.house.webview.CommonWebViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class Navigation extends CordovaPlugin {

    /**
     * Request codes given to startActivityForResult; onActivityResult compares against them to
     * tell which launched screen returned.
     */
    public static final int REQUEST_PICK_IMAGE = 111;
    public static final int REQUEST_PICK_IMAGE_EDIT = 112;
    public static final int REQUEST_CAMERA = 113;
    public static final int REQUEST_CAMERA_EDIT = 114;
    public static final int REQUEST_CAMERA_CROP = 115;

    public static final int REQUEST_SEARCH = 116;
    public static final int REQUEST_CODE_117 = 117;
    public static final int REQUEST_CODE_118 = 118;
    public static final int REQUEST_CODE_1181 = 1181;
    public static final int REQUEST_CODE_119 = 119;
    public static final int REQUEST_CODE_120 = 120;
    public static final int REQUEST_CODE_121 = 121;
    public static final int REQUEST_CODE_122 = 122;
    public static final int REQUEST_CODE_123 = 123;
    public static final int REQUEST_CODE_124 = 124;
    public static final int REQUEST_CODE_125 = 125;
    public static final int REQUEST_CODE_126 = 126;
    public static final int REQUEST_CODE_127 = 127;
    public static final int REQUEST_CODE_128 = 128;
    public static final int REQUEST_CODE_129 = 129;
    public static final int REQUEST_CODE_130 = 130;
    public static final int REQUEST_CODE_131 = 131;

    /**
     * View name to the callback id of the latest pushTo for that view; created on first push, and
     * a later push of the same view replaces the id.
     */
    private Map<String, String> callbackIds;

    /**
     * Set only when the camera intent is ready and read when the camera returns; keeps the last
     * path until the next camera launch.
     */
    private String cameraFilePath;


    /**
     * Prepares one image file with ImageUtil, wraps its path in a single-item list and builds the
     * preview on the thread pool; view picks which stored callback gets the result.
     */
    private void loadAndSendImage(String filePath, String view, final int type) {
        String originFilePath = ImageUtil.prepareImage(filePath, type);

        final ArrayList<String> selectList = new ArrayList<>();
        selectList.add(originFilePath);

        cordova.getThreadPool().execute(new Runnable() {
            public void run() {
                sendImagePreviews(selectList, view);
            }
        });
    }

    /**
     * For each path, decodes the bitmap, re-encodes it as JPEG at quality 40 of 100 and
     * base64-encodes it. The reply is {"data":{"imgPrevs":[{"bytes":...,"originFilePath":...}]}}.
     * Paths that fail to decode are skipped, so for two paths with one unreadable the list has one
     * entry, and it can be empty.
     */
    private void sendImagePreviews(ArrayList<String> selectList, String view) {
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> data = new HashMap<>();

        ArrayList<Map<String,String>> imgPrevs = new ArrayList<>();
        for (String filePath : selectList) {
            Map<String,String> item = new HashMap<>();
            Bitmap bitmap = ImageUtil.decodeBitmap(filePath);
            if(bitmap == null) {
                continue;
            }

            ByteArrayOutputStream bStream = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bStream);
            byte[] bytes = bStream.toByteArray();

            // NO_WRAP leaves out line breaks, so the preview is one unbroken string inside the
            // JSON.
            String base64Str = Base64.encodeToString(bytes, Base64.NO_WRAP);

            item.put("bytes", base64Str);
            item.put("originFilePath", filePath);

            imgPrevs.add(item);
            // Frees the bitmap's pixel memory once its bytes are encoded, before the next file is
            // decoded.
            bitmap.recycle();
        }

        data.put("imgPrevs", imgPrevs);
        result.put("data", data);

        String previewsJson = JSON.toJSONString(result);

        //返回给JS的回调

        if (callbackIds == null) {
            // Without any earlier pushTo the previews are built but never sent.
            return;
        }
        String callbackId = callbackIds.get(view);
        CallbackHelper.sendCallback(webView, callbackId, previewsJson);
    }

    /**
     * Starts the named screen and finishes the current activity, so the new screen takes its
     * place; a missing "data" becomes an empty object.
     */
    private void replaceView(String arg, CallbackContext callbackContext) throws JSONException {
        JSONObject json = new JSONObject(arg);
        JSONObject data = null;
        try {
            data = json.getJSONObject("data");
        } catch (JSONException e) {
            data = new JSONObject("{}");
        }

        // A missing "view" key makes getString throw JSONException, which leaves execute.
        String view = json.getString("view");

        if (view == null) {
            callbackContext.error("view == null");
            return;
        }

        navigateTo(view, data, false, true) ;
    }

    /**
     * Picks the screen by view name, copying optional fields from data into extras and keeping
     * defaults when a field is missing. clearTop adds FLAG_ACTIVITY_CLEAR_TOP. finishCurrent
     * closes the calling activity afterwards. An unknown view starts nothing, but finishCurrent
     * still runs.
     */
    private void navigateTo(String view, JSONObject data, boolean clearTop, boolean finishCurrent) throws JSONException {
        // Defaults: firstImgUrl "", p as an empty object, houseId 0. p is passed on as a JSON
        // string in the "json" extra.
        if ("HouseDetail".equals(view)) {
            String firstImgUrl = "";
            try {
                firstImgUrl = data.getString("firstImgUrl");
            } catch (JSONException e) {
            }
            JSONObject p = null;
            try {
                p = data.getJSONObject("p");
            } catch (JSONException e) {
                p = new JSONObject();
            }

            int houseId = 0;
            try {
                houseId = data.getInt("houseId");
            } catch (JSONException e) {
                // A missing or non-numeric houseId leaves it at 0 and logs the exception.
                e.printStackTrace();
            }

            Intent intent = new Intent(cordova.getActivity(), HouseDetailActivity.class);
            if(clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // 开启Activity
            Bundle extra = new Bundle();
            extra.putString("firstImgUrl", firstImgUrl);
            extra.putString("json", p.toString());
            extra.putInt("houseId", houseId);
            extra.putBoolean("isFromList",false);
            intent.putExtras(extra);
            cordova.getActivity().startActivity(intent);

        } else if ("HouseList".equals(view)) {
            Intent intent = new Intent(cordova.getActivity(), HouseListActivity.class);
            if(clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            Bundle extra = new Bundle();
            // Both community fields default to "" when absent.
            String communityId = "";
            try {
                communityId = data.getString("communityId");
            } catch (JSONException e) {
            }
            String communityName = "";
            try {
                communityName = data.getString("communityName");
            } catch (JSONException e) {
            }
            extra.putString("communityId", communityId);
            extra.putString("communityName", communityName);
            intent.putExtras(extra);
            cordova.getActivity().startActivity(intent);

        } else if ("MyFavorite".equals(view)) {
            Intent intent = new Intent(cordova.getActivity(), MyFavoriteActivity.class);
            if(clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            cordova.getActivity().startActivity(intent);

        } else if ("Map".equals(view)) {
            // Missing coordinates stay at 0, and a missing marker stays "".
            double lat = 0;
            double lng = 0;
            String marker = "";
            try {
                lat = data.getDouble("lat");
            } catch (JSONException e) {
            }
            try {
                lng = data.getDouble("lng");
            } catch (JSONException e) {
            }
            try {
                marker = data.getString("marker");
            } catch (JSONException e) {
            }

            Bundle extra = new Bundle();
            extra.putDouble("lat", lat);
            extra.putDouble("lng", lng);
            extra.putString("marker", marker);

            Intent intent = new Intent(cordova.getActivity(), MapActivity.class);
            if(clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            intent.putExtras(extra);
            cordova.getActivity().startActivity(intent);

        } else if ("ImagePicker".equals(view)) {
            // Up to 12 images by default. Catching Exception keeps the default for any bad or
            // missing value.
            int selectLimit = 12;
            boolean enableEdit = false;
            try {
                selectLimit = data.getInt("selectLimit");
            } catch (Exception ex) {
            }

            try {
                enableEdit = data.getBoolean("enableEdit");
            } catch (Exception ex) {
            }

            Intent intent = new Intent(cordova.getActivity(), AlbumActivity.class);
            intent.putExtra("selectLimit", selectLimit);
            intent.putExtra("enableEdit", enableEdit);

            if(clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            // The request code records whether editing was asked for; onActivityResult handles the
            // two cases differently.
            if (!enableEdit) {
                cordova.startActivityForResult(this, intent, REQUEST_PICK_IMAGE);
            } else {
                cordova.startActivityForResult(this, intent, REQUEST_PICK_IMAGE_EDIT);
            }


        } else if ("Camera".equals(view)) {
            // clearTop is not applied to the camera intent.
            boolean enableEdit = false;

            try {
                enableEdit = data.getBoolean("enableEdit");
            } catch (Exception ex) {
            }

            File file = ImageUtil.createImageFile(this.cordova.getActivity());
            Intent intent = ImageUtil.getCameraIntent(cordova.getActivity(), file);

            //调用系统相机失败
            if(intent == null) {
                // This return also skips the finishCurrent step, so a replaceTo to "Camera" keeps
                // the current activity open when no camera intent is available.
                return;
            }

            // Recorded only after the intent exists, so the result handler reads the file this
            // launch writes to.
            cameraFilePath = file.getAbsolutePath();
            if (enableEdit) {
                cordova.startActivityForResult(this, intent, REQUEST_CAMERA_EDIT);
            } else {
                cordova.startActivityForResult(this, intent, REQUEST_CAMERA);
            }

        } else if ("Login".equals(view)) {
            Intent intent = new Intent(cordova.getActivity(), LoginActivity.class);
            if(clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // 开启Activity
            cordova.getActivity().startActivity(intent);
        } else if ("WebLoader".equals(view)) {
            // Only "url" is required here; a missing url throws JSONException, while every other
            // field is optional.
            Intent intent = new Intent(cordova.getActivity(), CommonWebViewActivity.class);
            if(cordova.getActivity() instanceof BaseCordovaActivity) {
                try {
                    intent.putExtra("userId", ((BaseCordovaActivity)cordova.getActivity()).getSessionUserId());
                } catch (RemoteException e) {
                    // On RemoteException the "userId" extra is left unset and the screen still
                    // opens.
                    e.printStackTrace();
                }
            } else {
                intent.putExtra("userId", SessionManager.getInstance().getUserId());
            }

            intent.putExtra("url", data.getString("url"));
            boolean showNavSelf = false;
            try {
                showNavSelf = data.getBoolean("showNavSelf");
            } catch (JSONException e) {
            }
            intent.putExtra("showNavSelf", showNavSelf);

            int skin = 0;
            try {
                skin = data.getInt("skin");
            } catch (JSONException e) {
            }
            intent.putExtra("skin", skin);




            String title = "";
            try {
                title = data.getString("title");
            } catch (JSONException e) {
            }
            intent.putExtra("title", title);

            JSONObject NavBar = null;
            try {
                NavBar = data.getJSONObject("NavBar");
            } catch (JSONException e) {
            }
            if (NavBar != null) {
                intent.putExtra("navBar", NavBar.toString());
            }

            if(data.has("share") && !data.isNull("share")) {
                // A present, non-null "share" must contain a "data" object, or getJSONObject
                // throws.
                intent.putExtra("share", data.getJSONObject("share").getJSONObject("data").toString());
            }

            // The colour sits at StatusBar.data.color; each level is checked, so a missing level
            // just leaves the extra out.
            if(data.has("StatusBar") && !data.isNull("StatusBar")) {
                JSONObject StatusBar = data.getJSONObject("StatusBar");
                if(StatusBar.has("data") && !StatusBar.isNull("data")) {
                    JSONObject StatusBarData = StatusBar.getJSONObject("data");
                    if(StatusBarData.has("color") && !StatusBarData.isNull("color")) {
                        intent.putExtra("statusBar",StatusBarData.getString("color"));
                    }
                }
            }

            // Only checks that the key exists; the value is read as a boolean.
            if(data.has("PullToRefresh")) {
                intent.putExtra("canRefresh",data.getBoolean("PullToRefresh"));
            }

            if(clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            cordova.getActivity().startActivity(intent);
        } else if ("Search".equals(view)) {
            Intent intent = new Intent(cordova.getActivity(), SearchActivity.class);
            if(clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            boolean isShowHot = true;
            boolean canSearch = true;

            try {
                isShowHot = data.getBoolean("isShowHot");
            } catch (Exception ex) {
            }

            try {
                canSearch = data.getBoolean("canSearch");
            } catch (Exception ex) {
            }

            intent.putExtra("isShowHot", isShowHot);
            intent.putExtra("canSearch", canSearch);

            // Opened for a result so the chosen community comes back under REQUEST_SEARCH.
            cordova.startActivityForResult(this, intent, REQUEST_SEARCH);
        } else if ("Conversation".equals(view)) {
            // The host activity opens the conversation list itself; other hosts use ChatHelper. A
            // RemoteException is only logged.
            if(cordova.getActivity() instanceof BaseCordovaActivity) {
                try {
                    ((BaseCordovaActivity) cordova.getActivity()).openConversation();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                ChatHelper.openConversationList(cordova.getActivity());
            }
        } else if ("MessageCenter".equals(view)) {
            Intent intent = new Intent(cordova.getActivity(), MainActivity.class);
            intent.putExtra("tag","message");
            // NEW_TASK with CLEAR_TASK clears the task and starts MainActivity as its new root;
            // addFlags below keeps both when clearTop is set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if(clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            cordova.getActivity().startActivity(intent);
        } else if ("HouseRequirement".equals(view)) {
            Intent intent = new Intent(cordova.getActivity(), HouseDemandActivity.class);
            if(clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            cordova.getActivity().startActivity(intent);
        } else if ("HousesOwn".equals(view)) {
            Intent intent = new Intent(cordova.getActivity(), HouseOwnActivity.class);
            // Both branches start the same activity; only the clear-top flag differs.
            if(!clearTop) {
                cordova.getActivity().startActivity(intent);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                cordova.getActivity().startActivity(intent);
            }
        } else if ("KnowledgeList".equals(view)) {
            Intent intent = new Intent(cordova.getActivity(), KnowledgeActivity.class);
            if(!clearTop) {
                cordova.getActivity().startActivity(intent);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                cordova.getActivity().startActivity(intent);
            }
        }
        // Only replaceTo passes true, closing the caller after the new screen is started.
        if(finishCurrent) {
            cordova.getActivity().finish();
        }
    }

    /**
     * Brings the named screen forward with clear-top, so if it already sits in the task the
     * activities above it are closed. No callback id is recorded.
     */
    private void popToView(String arg,CallbackContext callbackContext) throws JSONException {
        JSONObject json = new JSONObject(arg);
        JSONObject data = null;
        try {
            data = json.getJSONObject("data");
        } catch (JSONException e) {
            data = new JSONObject("{}");
        }

        String view = json.getString("view");

        if (view == null) {
            callbackContext.error("view == null");
            return;
        }

 navigateTo(view, data, true, false) ;
    }

    /**
     * Opens the named screen on top of the current one, keeping the caller.
     */
    private void pushView(String arg,CallbackContext callbackContext) throws JSONException {

        JSONObject json = new JSONObject(arg);
        JSONObject data = null;
        try {
            data = json.getJSONObject("data");
        } catch (JSONException e) {
            data = new JSONObject("{}");
        }

        String view = json.getString("view");

        if (view == null) {
            callbackContext.error("view == null");
            return;
        }

        if (callbackIds == null) {
            callbackIds = new HashMap<>();
        }

        String callbackId = callbackContext.getCallbackId();
        // Stored before navigating, so a result from the opened screen can find this id.
        callbackIds.put(view, callbackId);

        navigateTo(view, data, false, false) ;
    }

    @Override
    public boolean execute(final String action,
            final String arg, final CallbackContext callbackContext) throws JSONException {
        if (action.equals("pushTo")) {

            pushView(arg, callbackContext);

            return true;

        } else if (action.equals("popTo")) {

            popToView(arg, callbackContext);

            return true;

        } else if (action.equals("replaceTo")) {

            replaceView(arg, callbackContext);

            return true;

        } else if (action.equals("pop")) {
            // Closes the current activity without sending any callback.
            cordova.getActivity().finish();
            return true;
        }
        return false;
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional data
     * from it.
     *
     * @param requestCode The request code originally supplied to startActivityForResult(),
     * allowing you to identify who this result came from.
     * @param resultCode  The integer result code returned by the child activity
     * through its setResult().
     * @param intent      An Intent, which can return result data to the caller
     * (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // Canceled results fall through every branch, so the page gets no reply. Picked paths come
        // back in the "selectList" extra and are encoded off the calling thread for the
        // "ImagePicker" callback.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && intent != null) {
            final ArrayList<String> selectList = intent.getStringArrayListExtra("selectList");
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    sendImagePreviews(selectList, "ImagePicker");
                }
            });
        } else if (requestCode == REQUEST_PICK_IMAGE_EDIT && resultCode == Activity.RESULT_OK) {
            // The edited pick is read from a fixed file under AssetsConfig.getAssetsDir(),
            // not from the returned intent. That is why intent is not checked here.
            String filePath = AssetsConfig.getAssetsDir().getPath() + "/crop_portrait.jpg";

            loadAndSendImage(filePath, "ImagePicker", 1);
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            if (cameraFilePath == null) {
                return;
            }
            // A plain camera shot goes to the callback stored for "Camera".
            loadAndSendImage(cameraFilePath,"Camera", 2);
        } else if (requestCode == REQUEST_CAMERA_EDIT && resultCode == Activity.RESULT_OK) {
            if (cameraFilePath == null) {
                return;
            }
            // Editing is a second step: the crop screen is launched, and its result comes back as
            // REQUEST_CAMERA_CROP.
            String outPutFile = ImageUtil.toCropPath(cameraFilePath);
            Intent newIntent = ImageUtil.getCropIntent(cordova.getActivity(), outPutFile);
            cordova.startActivityForResult(this, newIntent, REQUEST_CAMERA_CROP);
        }
        else if (requestCode == REQUEST_CAMERA_CROP && resultCode == Activity.RESULT_OK) {
            // As with the edited pick, the cropped image is read from the fixed file in the assets
            // directory.
            String filePath = AssetsConfig.getAssetsDir().getPath() + "/crop_portrait.jpg";
            loadAndSendImage(filePath, "Camera", 1);
        } else if(requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK && intent != null) {
            // Sends {"data":{"communityId":...,"communityName":...}} to the callback stored for
            // "Search"; either value can be null if the extra is absent.
            String communityId =  intent.getStringExtra("communityId");
            String communityName =  intent.getStringExtra("communityName");
            Map<String, Object> result = new HashMap<>();
            Map<String, Object> data = new HashMap<>();
            data.put("communityId", communityId);
            data.put("communityName", communityName);
            result.put("data", data);
            //返回给JS的回调
            if (callbackIds != null) {
                String callbackId = callbackIds.get("Search");
                CallbackHelper.sendCallback(webView, callbackId, JSON.toJSONString(result));
            }
        }
        // Runs for every result, matched or not, after any branch above.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
