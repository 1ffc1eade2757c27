/*
 * Keeps a process-wide list of pending conversation ids; commitPending moves them into a snapshot
 * that readers then get.
 */
package com.peldavik.house.data.api;

import java.util.ArrayList;
import java.util.List;

public class ReadConversationCache {
    private static ReadConversationCache INSTANCE = new ReadConversationCache();
    public static ReadConversationCache getInstance(){
        return INSTANCE;
    }

    private List<String> pending = new ArrayList<>();
    private List<String> snapshot;
    private ReadConversationCache(){

    }
    public void addPending(String id){
        pending.add(id);
    }

    public List<String> getSnapshot(){
        // Returns the stored list itself, not a copy; before any commit, each call returns a new
        // empty list.
        return snapshot == null ? new ArrayList<>() : snapshot;
    }

    public void removePending(String id){
        pending.remove(id);
    }

    // moves the pending ids into a fresh snapshot
    public void commitPending(){
        snapshot = new ArrayList<>();
        snapshot.addAll(pending);
        pending.clear();
    }
}
