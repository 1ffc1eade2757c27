package com.peldavik.house.data.api;

import com.peldavik.house.data.model.AppVersionInfo;
import com.peldavik.house.data.model.H5DataVersionInfo;

import io.reactivex.z_2;

import okhttp3.e0_2;

import retrofit2.q_2;

import z4.f_2;
import z4.g_2;
import z4.i_2;
import z4.s_2;
import z4.t_2;
import z4.w_2;
import z4.y_2;

public interface AppVersionApi {

    /**
     * Both version files take a long "v" value. The asset lookup takes an int and puts appVersion
     * in the path.
     */
    @f_2("version-debug.json")
    z_2<AppVersionInfo> getVersionDebugInfo(@t_2("v") long version);

    @f_2("version.json")
    z_2<AppVersionInfo> getVersionInfo(@t_2("v") long version);

    @f_2("{appVersion}/assets.json")
    z_2<H5DataVersionInfo> getH5DataVersionInfo(@s_2("appVersion") String appVersion, @t_2("v") int version);

    /**
     * The download methods take a full URL. downloadPackage also sends downloadId as
     * "download-id".
     */
    @f_2
    @w_2
    z_2<q_2<e0_2>> downloadPackage(@y_2 String url, @i_2("download-id") String downloadId);

    @g_2
    z_2<q_2<Void>> deleteResource(@y_2 String url);

    @f_2
    @w_2
    z_2<e0_2> downloadStream(@y_2 String url);
}
