/*
 * Lets JavaScript hide or show the soft keyboard and subscribe to keyboard show and hide events.
 * Each action runs its work on the Cordova thread pool and returns true at once, answering later
 * through the callback. "init" installs a global-layout listener on the root view that estimates
 * the keyboard height in dp from the space below the visible window frame. It keeps the callback
 * open so it can push "S<height>" when the keyboard appears and "H" when it goes away. Unknown
 * actions return false.
 */
package com.peldavik.cordovaplugin.base;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class IonicKeyboard extends CordovaPlugin {

    /**
     * Only delegates to the base class; no listener is set up until JavaScript calls "init".
     */
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext)
    {
        if ("close".equals(action)) {
            // Hiding needs a window token from the focused view; with nothing focused there is no
            // token, so the call fails with "No current focus".
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) cordova.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v = cordova.getActivity().getCurrentFocus();
                    if (v == null) {
                        callbackContext.error("No current focus");
                    } else {
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        callbackContext.success();
                    }
                }
            });
            return true;
        }
        else if ("show".equals(action)) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    final InputMethodManager imm = (InputMethodManager) cordova.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the current state, so calling "show" while the
                    // keyboard is already up may hide it; success is reported either way.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    callbackContext.success();
                }
            });
            return true;
        }
        else if ("init".equals(action)) {

            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager manager = cordova.getActivity().getWindowManager();
                    manager.getDefaultDisplay().getMetrics(dm);
                    // Density converts the pixel gap to dp below, e.g. 900 px at density 3.0 gives
                    // 300 dp.
                    final float density = dm.density;

                    // A one-element array lets the anonymous listener keep the last height between
                    // layout passes. Starting at 0 means the first pass with more than 100 dp
                    // below the frame sends "S".
                    final int[] previousContentHeight = {0};
                    final View rootView = cordova.getActivity().getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {

                                    Rect r = new Rect();
                                    rootView.getWindowVisibleDisplayFrame(r);

                                    int heightDiff = 0;
                                    // From Lollipop on, the display size is compared with the
                                    // bottom of the visible frame; older versions use the root
                                    // view's height. Either way heightDiff is the pixel height
                                    // hidden below the visible frame.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        WindowManager wm = cordova.getActivity().getWindowManager();
                                        Display display = wm.getDefaultDisplay();
                                        Point size = new Point();
                                        display.getSize(size);
                                        heightDiff = size.y - r.bottom;
                                    } else {
                                        heightDiff = rootView.getRootView().getHeight() - r.bottom;
                                    }

                                    // Convert the pixels to dp.
                                    int newContentHeight = (int)(heightDiff / density);
                                    PluginResult pluginResult = null;
                                    String keyboardEvent = null;
                                    // Any height above 100 dp that differs from the last one sends
                                    // "S", including a resize while open, e.g. 300 to 250 dp sends
                                    // "S250".
                                    if (newContentHeight > 100 && newContentHeight != previousContentHeight[0]) {
                                        keyboardEvent ="S"+ Integer.toString(newContentHeight);
                                        pluginResult = new PluginResult(PluginResult.Status.OK, keyboardEvent);
                                        pluginResult.setKeepCallback(true); // Keep callback
                                        callbackContext.sendPluginResult(pluginResult);
                                    } else if(newContentHeight != previousContentHeight[0] && previousContentHeight[0] - newContentHeight > 100) {
                                        keyboardEvent = "H";
                                        pluginResult = new PluginResult(PluginResult.Status.OK, keyboardEvent);
                                        pluginResult.setKeepCallback(true); // Keep callback
                                        callbackContext.sendPluginResult(pluginResult);
                                    }
                                    // Updated on every pass, even when nothing was sent, so the
                                    // next comparison always uses the latest height.
                                    previousContentHeight[0] = newContentHeight;
                                }
                            });

                    // This first OK result, with keepCallback set, confirms the listener is
                    // registered while leaving the callback open for later "S" and "H" results.
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK);
                    pluginResult.setKeepCallback(true); // Keep callback
                    callbackContext.sendPluginResult(pluginResult);
                }
            });
            return true;
        }
        else {
            // Returning false makes Cordova report the action as invalid to JavaScript.
            return false;
        }
    }

}
