/*
 * Connects to the URI given to the constructor and logs every socket event under one tag: the URI
 * on open, each text message, the close code and reason, and errors with their stack trace.
 * Nothing else happens on any event, so subclasses override these callbacks to act on messages or
 * the open connection.
 */
package websocket;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * WebSocket 客户端基类，子类重写 onMessage / onOpen 处理业务
 */
public class BaseWebSocketClient extends WebSocketClient {
    private static final String TAG = "BaseWebSocketClient";

    public BaseWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.d(TAG, "onOpen: " + getURI());
    }

    @Override
    public void onMessage(String message) {
        Log.d(TAG, "onMessage: " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.d(TAG, "onClose: " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError: ", ex);
    }
}
