/*
 * Persists a list of strings as one comma-joined preference value in a single shared instance, and
 * reads it back by splitting on commas.
 */
package com.peldavik.house.messagecenter;

import android.text.TextUtils;

import com.peldavik.base.util.SharedPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageConfigStore {
    private static MessageConfigStore INSTANCE = new MessageConfigStore();
    private final static String CONFIG_NAME = "msg_config";
    private final static String LIST_KEY = "msg_list";
    private final SharedPrefs prefs;

    private MessageConfigStore() {
        prefs = new SharedPrefs(CONFIG_NAME);
    }

    public static MessageConfigStore getInstance() {
        return INSTANCE;
    }

    public ArrayList<String> getMessageList() {
        // With nothing stored this yields a one-element list holding an empty string, and an entry
        // that contained a comma comes back as two entries.
        return new ArrayList(Arrays.asList(prefs.getStringOrDefault(LIST_KEY, "").split(",")));
    }

    public void saveMessageList(List<String> messageLink) {
        prefs.putString(LIST_KEY, TextUtils.join(",", messageLink));
    }
}
