/*
 * Declares Retrofit endpoints that return RxJava Observables, for fetching version manifests and
 * for checking and downloading files at absolute URLs.
 */
package com.peldavik.house.data.api;

import com.peldavik.house.data.model.AppVersionInfo;
import com.peldavik.house.data.model.H5DataVersionInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppVersionApi {

    @GET("version-debug.json")
    Observable<AppVersionInfo> getVersionDebugInfo(@Query("v") long version);

    @GET("version.json")
    Observable<AppVersionInfo> getVersionInfo(@Query("v") long version);

    @GET("{appVersion}/assets.json")
    Observable<H5DataVersionInfo> getH5DataVersionInfo(@Path("appVersion") String appVersion, @Query("v") int version);

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadPackage(@Url String url, @Header("download-id") String downloadId);

    @HEAD
    Observable<Response<Void>> checkFile(@Url String url);

    @GET
    @Streaming
    Observable<ResponseBody> downloadStream(@Url String url);
}
