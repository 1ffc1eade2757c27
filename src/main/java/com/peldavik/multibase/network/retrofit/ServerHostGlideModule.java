/*
 * Makes Glide fetch network images through ServerHost.rewrite, so image urls follow the same
 * server property as the HTTP clients. registerComponents swaps Glide's GlideUrl-to-InputStream
 * loader for one that rewrites each url and passes it to a standard HttpGlideUrlLoader.
 * applyOptions leaves the builder unchanged.
 */
package com.peldavik.multibase.network.retrofit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * 图片加载的服务器地址设置：Glide 的网络图片同样按 {@link ServerHost} 改写地址
 * （清单中以 meta-data 注册）。
 */
public class ServerHostGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes the default loaders for this model and data pair instead of appending,
        // so no network image url skips the rewrite.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                        // When the property is unset, rewrite returns the url unchanged, so the
                        // new GlideUrl carries the same address as before.
                        return http.buildLoadData(new GlideUrl(ServerHost.rewrite(url.toStringUrl())), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl url) {
                        // Claiming every url keeps this loader in charge of all GlideUrl models.
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
