// Stand-in for PersistentCookieJar (not served): persistent cookies kept in the SharedPreferences "CookiePersistence", one JSON entry a cookie.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        sharedPreferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : sharedPreferences.getAll().values()) {
            try {
                // Entries are JSON here, but the library stores each cookie as a hex string of a
                // serialized object, so an entry the library wrote does not parse and is skipped.
                JSONObject json = new JSONObject((String) value);
                Cookie.Builder builder = new Cookie.Builder()
                        .name(json.getString("name"))
                        .value(json.getString("value"))
                        .expiresAt(json.getLong("expiresAt"))
                        .path(json.getString("path"));
                if (json.getBoolean("hostOnly")) {
                    builder.hostOnlyDomain(json.getString("domain"));
                } else {
                    builder.domain(json.getString("domain"));
                }
                if (json.getBoolean("secure")) {
                    builder.secure();
                }
                if (json.getBoolean("httpOnly")) {
                    builder.httpOnly();
                }
                cookies.add(builder.build());
            } catch (JSONException | ClassCastException e) {
                // An entry that doesn't read back is skipped, as the library skips undecodable ones.
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            try {
                editor.putString(key(cookie), new JSONObject()
                        .put("name", cookie.name())
                        .put("value", cookie.value())
                        .put("expiresAt", cookie.expiresAt())
                        .put("domain", cookie.domain())
                        .put("path", cookie.path())
                        .put("secure", cookie.secure())
                        .put("httpOnly", cookie.httpOnly())
                        .put("hostOnly", cookie.hostOnly())
                        .toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
