/*
 * A singleton Observer created eagerly at class load whose update callback ignores every
 * notification, so registering it with an Observable has no effect.
 */
package com.peldavik.house.receiver;

import java.util.Observable;
import java.util.Observer;

public class MessageObserver implements Observer {
    private final static String TAG = "MessageNotify";

    private static MessageObserver INSTANCE = new MessageObserver();

    private MessageObserver() {
    }

    /**
     * 获取单例
     */
    public static MessageObserver getInstance() {
        return INSTANCE;
    }

    @Override
    public void update(Observable observable, Object o) {
    }

}
