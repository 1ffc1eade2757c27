package com.peldavik.house.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own back end (api/coupon/file/cdn hosts), which can't be had here: one
 * local HTTP server on 127.0.0.1 and a free port. A request for https://HOST/path?query arrives as
 * /HOST/path?query, or as /path?query (system property house.server; both forms are served). The answers come from {@link RouteEngine}: the
 * route table stubs/server/routes.json over the data in stubs/server/data.json, files from
 * stubs/server/files/.
 */
public class ServerMain {

    private static HttpServer server;
    private static ChatSocketServer chatServer;
    private static String baseUrl;

    /**
     * Starts the server once (data folder from the system property house.server.dir, else
     * stubs/server found from the working directory upwards), sets house.server and returns the
     * base URL, e.g. http://127.0.0.1:41234/.
     */
    public static synchronized String start() throws IOException {
        if (server != null) return baseUrl;
        return start(findDir());
    }

    public static synchronized String start(File dir) throws IOException {
        if (server != null) return baseUrl;
        RouteEngine engine = new RouteEngine(dir);
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", engine);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        System.setProperty("house.server", baseUrl);
        // the chat WebSocket on its own free port; ServerHost sends ws urls there (house.server.ws)
        java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int wsPort = probe.getLocalPort();
        probe.close();
        chatServer = new ChatSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), wsPort), engine.data());
        chatServer.start();
        System.setProperty("house.server.ws", "ws://127.0.0.1:" + wsPort + "/");
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        try {
            chatServer.stop(1000);
        } catch (InterruptedException ignored) {
        }
        chatServer = null;
        System.clearProperty("house.server.ws");
        baseUrl = null;
        System.clearProperty("house.server");
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    static File findDir() {
        String dir = System.getProperty("house.server.dir");
        if (dir != null) return new File(dir);
        File f = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (f != null) {
            File d = new File(f, "stubs/server");
            if (new File(d, "routes.json").isFile()) return d;
            f = f.getParentFile();
        }
        return new File("stubs/server");
    }

    /** Runs the server alone until the process is ended; prints its base URL. */
    public static void main(String[] args) throws Exception {
        String url = args.length > 0 ? start(new File(args[0])) : start();
        System.out.println(url);
        Thread.currentThread().join();
    }
}
