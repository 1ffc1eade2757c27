/*
 * Retrofit endpoints for per-city data files and versioned asset files, all under the assets/ path
 * of the client's base URL. Most calls append a t query value, so each distinct value gives a
 * distinct URL that no earlier cached response matches. Methods returning Observable run as RxJava
 * streams. Methods returning retrofit2.Call must be executed or enqueued by the caller.
 */
package com.peldavik.house.version.assets;

import com.peldavik.house.data.model.AssetsDataInfo;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.SubwayLine;
import com.peldavik.house.data.model.city.CityFiltersData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface AssetsApi {

    /**
     * The same city filter file as the dev variant below, which reads from a dev/ subfolder
     * instead.
     */
    @GET("assets/{city_id}/data_v2.json")
    Observable<CityFiltersData> getCityFilters(@Path("city_id") String cityId,
                                                 @Query("t") long time);
    @GET("assets/{city_id}/dev/data_v2.json")
    Observable<CityFiltersData> getDevCityFilters(@Path("city_id") String cityId,
                                                 @Query("t") long time);


    @GET("assets/{city_id}/data.json")
    Observable<CityData> getCityData(@Path("city_id") String cityId,
                               @Query("t") long time);

    @Streaming
    @GET("assets/{city_id}/community.json")
    Observable<Response<ResponseBody>> getCommunities(@Path("city_id") String cityId,
                                         @Query("t") long time);

    @Streaming
    @GET("assets/{city_id}/subway.json")
    Observable<List<SubwayLine>> getSubwayLines(@Path("city_id") String cityId,
                                                @Query("t") long time);

    /**
     * no-cache makes any cache revalidate with the server before reusing a stored copy of the
     * version list.
     */
    @GET("assets/assets_version.json")
    @Headers({"Cache-Control:no-cache"})
    Observable<List<AssetsDataInfo>> getAssetsVersions(@Query("t") long time);

    /**
     * max-age=0 treats any cached copy as stale, so it must be revalidated before reuse.
     */
    @GET("assets/{path}")
    @Headers({"Cache-Control:max-age=0"})
    retrofit2.Call<String> getAssetText(@Path("path") String path,
                                       @Query("t") long time);

    /**
     * Same request as getAssetText but without the t parameter, so the URL is identical on every
     * call for a given path.
     */
    @GET("assets/{path}")
    @Headers({"Cache-Control:max-age=0"})
    retrofit2.Call<String> getAssetTextUncached(@Path("path") String path);

    /**
     * Returns the raw body, so binary files can be written out by the caller without any
     * converter.
     */
    @GET("assets/{path}")
    @Headers({"Cache-Control:max-age=0"})
    retrofit2.Call<ResponseBody> getAssetFile(@Path("path") String path);
}
