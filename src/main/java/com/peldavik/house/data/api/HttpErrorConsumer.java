/*
 * Turns any error from an RxJava stream into an HttpError and passes it to a supplied handler.
 * HTTP failures, connection failures and all other errors are each handled separately.
 */
package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.util.StringUtils;
import com.peldavik.multibase.network.data.response.HttpError;

import io.reactivex.annotations.NonNull;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import io.reactivex.functions.Consumer;

public class HttpErrorConsumer implements Consumer<Throwable>{
    private final Consumer<HttpError> errorHandler;

    public HttpErrorConsumer(Consumer<HttpError> errorHandler){
        this.errorHandler = errorHandler;
    }

    @Override
    public void accept(@NonNull
    Throwable throwable) throws Exception {
        // With no handler, the throwable is dropped without notice.
        if(errorHandler == null){
            return;
        }
        HttpError httpError = null;
        if(throwable instanceof HttpException){
            HttpException httpException = (HttpException) throwable;
            httpError = new HttpError();
            httpError.setResponseCode(httpException.code());
            httpError.setResponseContent(httpException.response().message());
            // If the error body parses, its fields replace the pre-filled object, and the status
            // code and raw body are then set on it again. If reading or parsing throws, the
            // pre-filled object is kept and tagged io_exception.
            try{
                // prefer the server's JSON error body when there is one
                String errContent = httpException.response().errorBody().string();
                if(StringUtils.isNotEmpty(errContent)){
                    httpError = JSON.parseObject(errContent,HttpError.class);
                    httpError.setResponseCode(httpException.code());
                    httpError.setResponseContent(errContent);
                }
            } catch (Exception ioException){
                httpError.setMessage(httpException.response().message());
                httpError.setCode("io_exception");
            }
        } else if(throwable instanceof ConnectException
                || throwable instanceof UnknownHostException){
            // Connection refused and unknown host both map to code net_connect_error with a fixed
            // network-check message.
            httpError = new HttpError();
            httpError.setMessage("请检查网络");
            httpError.setCode("net_connect_error");
            errorHandler.accept(httpError);
            return;
        } else {
            httpError = new HttpError();
            httpError.setMessage(throwable.getMessage());
            // Any other error uses the throwable's message as both message and code, so both can
            // be null.
            httpError.setCode(throwable.getMessage());
        }
        errorHandler.accept(httpError);
    }
}
