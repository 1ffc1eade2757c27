/*
 * Opens a native image pager from the web page. "show" copies a JSON array of image strings into a
 * list. That list is passed to ImagePagerActivity as the "imgList" extra, started through Cordova
 * with request code 1. The activity result is only logged, then handed to the base class.
 */
package com.peldavik.cordovaplugin.imagepager;

import android.content.Intent;
import android.util.Log;

import com.peldavik.cordovaplugin.imagepager.activity.ImagePagerActivity;

import java.util.ArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ImagePager extends CordovaPlugin {

    private static final String TAG = "ImagePager";

    private void showImages(JSONArray data) throws JSONException {

        Log.d(TAG, "args: " + data.toString());
        ArrayList<String> imgList = new ArrayList<>();

        // The array length is read once; each element is added in order, so the pager receives the
        // images in the array's order.
        for (int i = 0, size = data.length(); i < size; i++) {
            imgList.add(data.getString(i));
        }

        Intent intent = new Intent(cordova.getActivity(), ImagePagerActivity.class);
        intent.putStringArrayListExtra("imgList", imgList);
// 开启Activity
        cordova.startActivityForResult(this, intent, 1);
    }

    @Override
    public boolean execute(String action, JSONArray data,
                           CallbackContext callbackContext) throws JSONException {
        if (action.equals("show")) {
            showImages(data);
            return true;
        }
        // Any other action is reported as not recognised.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(TAG, "onActivityResult: " + requestCode);
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
