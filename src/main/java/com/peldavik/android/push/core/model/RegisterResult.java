/*
 * Parcelable value that reports a push registration outcome: a code, where SUCCESS_CODE (0) means
 * success, a token, the channel type and an error text. writeToParcel and the Parcel constructor
 * must use the same field order (token, type, code, error). If one changes without the other, the
 * fields are read back shifted and scrambled. CREATOR is the hook Android uses to rebuild
 * instances from a Parcel.
 */
package com.peldavik.android.push.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送注册结果
 */
public class RegisterResult implements Parcelable {

    // 访问结果,0为成功
    private long code;

    // 推送注册唯一ID
    private String token;

    // 推送类别
    private String type;

    // 错误信息
    private String error;

    /**
     * 成功的编码
     */
    public static final long SUCCESS_CODE = 0;

    public RegisterResult(long code, String token, String error, String type) {
        this.code = code;
        this.token = token;
        this.error = error;
        this.type = type;
    }

    public RegisterResult() {
    }

    public long getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the read order in RegisterResult(Parcel).
        dest.writeString(this.token);
        dest.writeString(this.type);
        dest.writeLong(this.code);
        dest.writeString(this.error);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected RegisterResult(Parcel in) {
        this.token = in.readString();
        this.type = in.readString();
        this.code=in.readLong();
        this.error=in.readString();
    }

    public static final Creator<RegisterResult> CREATOR = new Creator<RegisterResult>() {
        @Override
        public RegisterResult createFromParcel(Parcel source) {
            return new RegisterResult(source);
        }

        @Override
        public RegisterResult[] newArray(int size) {
            return new RegisterResult[size];
        }
    };
}
