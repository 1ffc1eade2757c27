/*
 * A mutable holder for an HTTP failure: the server code, a numeric error, a message, the HTTP
 * status and the raw body. The getters fill gaps. The code falls back to the numeric error as
 * text. The message falls back to a fixed session-expired prompt on status 401. A null body reads
 * as an empty string.
 */
package com.peldavik.multibase.network.data.response;

import android.text.TextUtils;

public class HttpError {

    public static final String TOKEN_TIME_OUT = "api.timeout_session";

    public static final String TOKEN_INVALID = "api.invalid_session";

    private String code;
    private int error;
    private String message;
    private int responseCode;
    private String responseContent;

    /**
     * The code the server or HttpErrorConsumer set; without one, the numeric error field.
     */
    public String getCode() {
        // With no code set and error left at 0, this returns "0", so the result is never null.
        return code != null ? code : "" + error;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        // TextUtils.isEmpty treats both null and "" as missing, so either one triggers the
        // fallback, but only when the status is 401.
        if (responseCode == 401 && TextUtils.isEmpty(message)) {
            return "session过期，请重新登录！";
        }
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseContent() {
        // Callers get "" rather than null when no body was stored.
        return responseContent == null ? "" : responseContent;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }
}
