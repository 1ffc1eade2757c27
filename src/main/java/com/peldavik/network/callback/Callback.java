/*
 * Abstract per-request handler: subclasses turn an OkHttp Response into a T and receive the
 * success, error or cancel outcome along with the ApiRequest, while the before, after and progress
 * hooks do nothing unless overridden.
 */
package com.peldavik.network.callback;

import com.peldavik.network.request.ApiRequest;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;

import org.json.JSONException;

/**
 * Callback 对OkHttp请求回来的数据做出的预处理
 */
public abstract class Callback<T> {
    /**
     * Accepts a response only when OkHttp reports a 200–299 status; override to accept other
     * codes.
     */
    public boolean validateReponse(Response response) {
        return response.isSuccessful();
    }

    /**
     * 将Reponse 转换成 T
     */
    public abstract T parseNetworkResponse(Response response, ApiRequest request) throws IOException, JSONException;

    public void onBefore(Request request, int id) {
    }

    public void onAfter(ApiRequest request, Call e) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onSuccess(T response, ApiRequest request);

    public abstract void onError(Call call, HttpError e, ApiRequest request);

    public abstract void onCancel(ApiRequest request);

    /**
     * Raw-typed shared instance whose parse yields null and whose callbacks ignore every outcome,
     * for requests needing no handling.
     */
    public static Callback CALLBACK_DEFAULT = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response, ApiRequest request) {
            return null;
        }

        @Override
        public void onSuccess(Object response, ApiRequest request) {
        }

        @Override
        public void onError(Call call, HttpError e, ApiRequest request) {
        }

        @Override
        public void onCancel(ApiRequest request) {
        }
    };
}
