package com.peldavik.house.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.peldavik.house.R;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

/**
 * 轮播图片
 */
public class ImagePagerFragment extends Fragment {

    /**
     * The values go into the arguments Bundle so they are still there when Android recreates the
     * fragment.
     */
    public static Fragment newInstance(String url, int defaultImgId) {
        Fragment fragment = new ImagePagerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putInt("defaultImgId", defaultImgId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This requires arguments with a non-null "url", as newInstance sets them. A null url
        // fails at the contains check below.
        String url = getArguments().getString("url");
        // house_default is used only when the key is absent from the arguments.
        int defaultImgId = getArguments().getInt(
                "defaultImgId", R.drawable.house_default);
        View rootView = inflater.inflate(R.layout.fragment_image_pager, null, false);
        PhotoView photoView = (PhotoView) rootView.findViewById(R.id.photoView);
        BaseRequestOptions requestBuilder;
        // The check uses contains, not startsWith, so the scheme may appear anywhere in the
        // string. For example, "/sdcard/a.jpg" takes the local-file branch.
        if (!url.contains("http://") && !url.contains("https://")) {
            if (url.contains("file://")) {
                url = url.replace("file://", "");
                requestBuilder = Glide
                        .with(getContext())
                        .load(new File(url));
            } else {
                requestBuilder = Glide
                        .with(getContext())
                        .load(new File(url));
            }
        } else {
            requestBuilder = Glide
                    .with(getContext())
                    .load(url);
        }
        // The error drawable is applied, and the result is cast back to RequestBuilder so that
        // into can be called.
        RequestBuilder options = (RequestBuilder) requestBuilder
                .error(defaultImgId);
        options.into(photoView);
        return rootView;
    }
}
