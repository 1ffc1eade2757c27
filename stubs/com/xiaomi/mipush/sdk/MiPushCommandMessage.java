// Stand-in for the Xiaomi push SDK (not served): a command result.
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one command's name, result code and a single argument; the reason is never set, so it
 * stays null.
 */
public class MiPushCommandMessage {
    private String command;
    private final List<String> commandArguments = new ArrayList<>();
    private long resultCode;
    private String reason;

    MiPushCommandMessage(String command, long resultCode, String argument) {
        this.command = command;
        this.resultCode = resultCode;
        commandArguments.add(argument);
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
