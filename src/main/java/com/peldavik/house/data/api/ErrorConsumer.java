package com.peldavik.house.data.api;

import com.peldavik.multibase.network.data.response.HttpError;

import io.reactivex.functions.Consumer;

/**
 * The name the newer screens use for HttpErrorConsumer; it converts errors the same way.
 */
public class ErrorConsumer extends HttpErrorConsumer {

    public ErrorConsumer(Consumer<HttpError> errorHandler) {
        super(errorHandler);
    }
}
