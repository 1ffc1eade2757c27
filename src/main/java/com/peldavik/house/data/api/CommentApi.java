/*
 * Posts a comment as a form-encoded request; each map entry becomes one form field in the body.
 */
package com.peldavik.house.data.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;

import retrofit2.http.POST;

public interface CommentApi {

    @retrofit2.http.FormUrlEncoded
    @POST("wp-comments-post.php")
    Observable<Response<String>> postComment(@retrofit2.http.FieldMap Map<String, String> data);
}
