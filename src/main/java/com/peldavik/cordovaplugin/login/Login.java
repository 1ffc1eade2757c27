/*
 * Answers session queries from the web page: "logoff", "getInfo", "checkLogin" and "refreshInfo".
 * When hosted in a BaseCordovaActivity, the user id, session and login state come from that
 * activity's methods, which can throw RemoteException. Otherwise they come from the SessionManager
 * singleton. Replies are serialised with fastjson into the shape {"data":{...}}.
 */
package com.peldavik.cordovaplugin.login;

import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.model.User;
import com.peldavik.house.webview.BaseCordovaActivity;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class Login extends CordovaPlugin {

    @Override
    public boolean execute(final String action,
            final String data, final CallbackContext callbackContext) throws JSONException {

        if (action.equals("logoff")) {
            // No callback is sent; the page gets no confirmation of the logout.
            SessionManager.getInstance().logout();
            return true;
        } else if (action.equals("getInfo")) {
            // Reply shape: {"data":{"own":<user>,"userSession":<session>}}.
            Map<String, Object> result = new HashMap<String, Object>();
            Map<String, Object> info = new HashMap<String, Object>();
            if(cordova.getActivity() instanceof BaseCordovaActivity) {
                try {
                    String id = ((BaseCordovaActivity)cordova.getActivity()).getSessionUserId();
                    // Only the id is set on this User, so under the host activity "own" carries
                    // the id and nothing read from SessionManager.
                    User user = new User();
                    user.setId(id);
                    info.put("own",user);
                    info.put("userSession", ((BaseCordovaActivity)cordova.getActivity()).getUserSession());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    callbackContext.error(e.toString());
                    // Returning here keeps success from also firing, so the page gets exactly one
                    // callback.
                    return true;
                }
            } else {
                // Outside the host activity the full stored user and token are returned.
                info.put("own", SessionManager.getInstance().getUser());
                info.put("userSession", SessionManager.getInstance().getToken());
            }
            result.put("data",info);
            // fastjson turns the nested maps and the User bean into one JSON string.
            callbackContext.success(JSON.toJSONString(result));
            return true;
        } else if (action.equals("checkLogin")) {
            Map<String, Object> result = new HashMap<String, Object>();
            Map<String, Object> info = new HashMap<String, Object>();

            if(cordova.getActivity() instanceof BaseCordovaActivity) {
                try {
                    // If this throws, the page receives an error callback.
                    info.put("isLogin", ((BaseCordovaActivity)cordova.getActivity()).isLoggedIn());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    callbackContext.error(e.toString());
                    return true;
                }
            } else {
                info.put("isLogin", SessionManager.getInstance().isLoggedIn());
            }

            result.put("data",info);
            callbackContext.success(JSON.toJSONString(result));
            return true;
        } else if ( action.equals("refreshInfo")) {
            // Fetches the user on the thread pool and stores it in SessionManager; failures hit
            // the empty handler and are dropped, and the page receives no callback either way.
            cordova.getThreadPool().execute(() -> ContentApi.getInstance().getUserInfo()
                    .subscribe(user -> SessionManager.getInstance().setUser(user), throwable -> {
                    }));
            return true;
        }
        // Other actions fall back to the base plugin's handling.
        return super.execute(action, data, callbackContext);
    }
}
