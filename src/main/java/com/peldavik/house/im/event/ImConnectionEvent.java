/*
 * Singleton Observable that turns IM SDK connection callbacks into CONNECTED or DISCONNECTED
 * notifications for its observers. registerConnectionListener must be called on the TIMUserConfig
 * before any events arrive.
 */
package com.peldavik.house.im.event;

import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

public class ImConnectionEvent extends Observable implements TIMConnListener {

    /**
     * Volatile with the double-checked lock in getInstance, so threads share one instance.
     */
    private static volatile ImConnectionEvent instance;

    public enum Type {
        CONNECTED,
        DISCONNECTED
    }

    public static ImConnectionEvent getInstance() {
        if (instance == null) {
            synchronized (ImConnectionEvent.class) {
                if (instance == null) {
                    instance = new ImConnectionEvent();
                }
            }
        }
        return instance;
    }

    public void registerConnectionListener(TIMUserConfig config) {
        config.setConnectionListener(this);
    }

    @Override
    public void onConnected() {
        // Without setChanged, notifyObservers would not notify anyone.
        setChanged();
        notifyObservers(Type.CONNECTED);
    }

    @Override
    public void onDisconnected(int i, String s) {
        setChanged();
        notifyObservers(Type.DISCONNECTED);
    }

    @Override
    public void onWifiNeedAuth(String s) {

    }
}
