/*
 * Enum with one int code per direction. value() and direction() round-trip 0 and 1, so
 * direction(Send.value()) returns Send.
 */
package com.peldavik.chatuikit.message.core;

/**
 * 消息方向：0 自己发出，1 收到
 */
public enum MessageDirection {
    Send(0),
    Receive(1);

    private final int value;

    MessageDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * 未知的值按收到处理
     */
    public static MessageDirection direction(int value) {
        return value == 0 ? Send : Receive;
    }
}
