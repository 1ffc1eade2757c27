/*
 * Holds a notice count in a singleton whose constructor starts the first request, so getCount
 * returns 0 until a response arrives; loadCount can be called again to refresh it.
 */
package com.peldavik.house.messagecenter;

import android.util.Log;

import com.peldavik.house.data.api.ApiClient2;

public class MessageCountManager {
    private static final String TAG = "MessageCountManager";
    private static final MessageCountManager INSTANCE = new MessageCountManager();
    private int count;

    private MessageCountManager(){
        loadCount();
    }

    public static MessageCountManager getInstance(){
        return INSTANCE;
    }

    private void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    // Requests the notice count and keeps the "count" value of the response
    public void loadCount(){
        // A failed request is only logged, leaving the previous count in place.
        ApiClient2.getInstance().getNoticeCount()
                .map(res -> res.getIntValue("count"))
                .subscribe(this::setCount, throwable -> Log.d(TAG, "getNoticeCount-throwable: " + throwable.getMessage()));
    }
}
