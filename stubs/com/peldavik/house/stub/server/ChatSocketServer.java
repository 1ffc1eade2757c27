package com.peldavik.house.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the back-end stand-in (see {@link ServerMain}): the chat WebSocket (AppConfig.WSS_URL).
 * Protocol of chatuikit.remote.ChatManager: on open "onConnect" with a client_id; "init" binds the
 * user and answers with the user's conversations; "conversation" creates one (im_conversations);
 * "chat" stores the message (im_chats, and in its conversation's chats; a "house_code" as the house's
 * "house" card, the id of a "rent", "auction", "new_house" or "community" as its card) and sends it as "chat" to the sender and to the other party when connected; "conversationRead" is answered in kind.
 */
public class ChatSocketServer extends WebSocketServer {

    private final JSONObject data;
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();

    public ChatSocketServer(InetSocketAddress address, JSONObject data) {
        super(address);
        this.data = data;
        setReuseAddr(true);
    }

    private synchronized JSONArray coll(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) data.put(name, a = new JSONArray());
        return a;
    }

    private static String reply(String type, Object content) {
        JSONObject o = new JSONObject(true);
        o.put("type", type);
        o.put("content", content);
        return o.toJSONString();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.send(reply("onConnect", new JSONObject().fluentPut("client_id", UUID.randomUUID().toString())));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject msg = JSONObject.parseObject(message);
        String type = msg.getString("type");
        if ("init".equals(type)) {
            String user = msg.getString("user_id");
            users.put(conn, user);
            JSONArray mine = new JSONArray();
            synchronized (this) {
                for (Object c : coll("im_conversations")) {
                    JSONObject conv = (JSONObject) c;
                    if (user.equals(conv.getString("from_uid")) || user.equals(conv.getString("to_uid"))) mine.add(conv);
                }
            }
            conn.send(reply("init", mine.toJSONString()));
        } else if ("conversation".equals(type)) {
            conn.send(reply("conversation", conversation(msg.getJSONObject("from"), msg.getJSONObject("to"))));
        } else if ("chat".equals(type)) {
            JSONObject from = msg.getJSONObject("from");
            JSONObject to = msg.getJSONObject("to");
            JSONObject conv = conversation(from, to);
            JSONObject chat = new JSONObject(true);
            synchronized (this) {
                chat.put("id", String.valueOf(coll("im_chats").size() + 1));
                chat.put("conversation_id", conv.getString("id"));
                chat.put("create_time", System.currentTimeMillis() / 1000);
                // a house code comes back as that house's card, the id of a rent, auction house, new house or community as its card
                String kind = to.getString("content_type");
                JSONObject card = "house_code".equals(kind) ? houseCard(to.getString("content")) : card(kind, to.getString("content"));
                chat.put("content_type", card != null && "house_code".equals(kind) ? "house" : kind);
                chat.put("content", card != null ? card : to.get("content"));
                chat.put("from_id", from.getString("user_id"));
                chat.put("from_uid", from.get("user_id"));
                chat.put("from_type", 2);
                chat.put("from_user_name", from.getString("user_id"));
                chat.put("to_id", to.getString("user_id"));
                chat.put("to_uid", to.get("user_id"));
                chat.put("to_type", to.get("user_type"));
                chat.put("need_send", false);
                coll("im_chats").add(chat);
                conv.getJSONArray("chats").add(chat);
                conv.put("update_time", chat.get("create_time"));
            }
            String out = reply("chat", chat);
            for (Map.Entry<WebSocket, String> e : users.entrySet()) {
                if (e.getKey() == conn || to.getString("user_id").equals(e.getValue())) e.getKey().send(out);
            }
        } else if ("conversationRead".equals(type)) {
            conn.send(reply("conversationRead", new JSONObject().fluentPut("conversation_id", msg.getString("conversation_id"))));
        }
    }

    /** The card (as SecondHouseMessageContent reads it) of the house or auction house of this code or id, or null. */
    private JSONObject houseCard(String code) {
        for (String name : new String[]{"houses", "auction_houses"}) {
            for (Object o : coll(name)) {
                JSONObject house = (JSONObject) o;
                if (code.equals(house.getString("code")) || code.equals(house.getString("id"))) {
                    return new JSONObject(true).fluentPut("title", house.getString("title")).fluentPut("agentName", house.getString("district"))
                            .fluentPut("desc", house.getString("business")).fluentPut("agentPic", house.getString("cover"))
                            .fluentPut("houseId", code).fluentPut("price", String.format(Locale.ROOT, "%.1f万", house.getDoubleValue("price") / 10000));
                }
            }
        }
        return null;
    }

    /** The card (as the MessageContent of that content_type reads it) of the rent, auction house, new house or community of this id, or null. */
    private JSONObject card(String type, String id) {
        String name = "rent".equals(type) ? "rents" : "auction".equals(type) ? "auction_houses"
                : "new_house".equals(type) ? "newhouses" : "community".equals(type) ? "communities" : null;
        for (Object o : name == null ? new JSONArray() : coll(name)) {
            JSONObject item = (JSONObject) o;
            if (id.equals(item.getString("id"))) {
                String price = "rent".equals(type) ? item.getString("price") + "元/月" : "auction".equals(type)
                        ? String.format(Locale.ROOT, "%.1f万", item.getDoubleValue("price") / 10000) : item.getString("price_avg") + "元/㎡";
                return new JSONObject(true).fluentPut("id", item.getIntValue("id")).fluentPut("name", item.getString("name"))
                        .fluentPut("district", first(item, "district", "district_name")).fluentPut("business", first(item, "business", "business_name"))
                        .fluentPut("cover", first(item, "cover", "titlepic")).fluentPut("price", price);
            }
        }
        return null;
    }

    private static String first(JSONObject item, String key, String other) {
        return item.containsKey(key) ? item.getString(key) : item.getString(other);
    }

    /** The conversation between the two users (either side may write first), created when there is none. */
    private synchronized JSONObject conversation(JSONObject from, JSONObject to) {
        String a = from.getString("user_id"), b = to.getString("user_id");
        for (Object c : coll("im_conversations")) {
            JSONObject conv = (JSONObject) c;
            if (a.equals(conv.getString("from_uid")) && b.equals(conv.getString("to_uid"))
                    || b.equals(conv.getString("from_uid")) && a.equals(conv.getString("to_uid"))) return conv;
        }
        JSONObject agent = null;
        for (Object o : coll("im_agents")) {
            if (b.equals(((JSONObject) o).getString("uid"))) agent = (JSONObject) o;
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject conv = new JSONObject(true);
        conv.put("id", String.valueOf(coll("im_conversations").size() + 1));
        conv.put("from_id", a);
        conv.put("from_uid", a);
        conv.put("from_type", 2);
        conv.put("from_name", a);
        conv.put("from_avatar", "");
        conv.put("from_is_seller", 0);
        conv.put("to_id", b);
        conv.put("to_name", agent != null ? agent.getString("name") : b);
        conv.put("to_brand", agent != null ? agent.getString("brand") : "");
        conv.put("to_telephone", agent != null ? agent.getString("telephone") : "");
        conv.put("to_avatar", agent != null ? agent.getString("avatar") : "");
        conv.put("to_uid", b);
        conv.put("to_type", to.getIntValue("user_type"));
        conv.put("to_is_seller", 0);
        conv.put("create_time", now);
        conv.put("update_time", now);
        conv.put("need_send_number", 0);
        conv.put("chats", new JSONArray());
        coll("im_conversations").add(conv);
        return conv;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }
}
