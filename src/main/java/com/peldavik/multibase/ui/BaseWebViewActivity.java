/*
 * Base activity that builds a title bar, a hidden progress bar and a WebView in code, then loads
 * the url passed under param-url-path. onCreate wires the back icon, calls initTitleBar and turns
 * on JavaScript and DOM storage. It installs a client that defers links to
 * shouldOverrideUrlLoading and, when a page finishes, hides the loader, fills an empty title and
 * calls onPageLoaded. initData runs last.
 */
package com.peldavik.multibase.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavik.multibase.view.TopBarSimple;

/**
 * 顶部标题栏 + WebView 的页面基类。
 * 启动参数：param-url-path 页面地址，param-outside-title 标题（为空时用网页标题）
 */
public abstract class BaseWebViewActivity extends AppCompatActivity {

    protected Context mcontext;
    protected TopBarSimple titleBar;
    protected WebView webView;
    protected ProgressBar loadingView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TopBarSimple(this);
        webView = new WebView(this);
        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.GONE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(loadingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the WebView all the space left under the bar and the
        // loader.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // An empty title here is later replaced by the page's own title in onPageFinished.
        titleBar.setTitle(getOutsideTitle());
        titleBar.setOnIconClickListener(new TopBarSimple.IconClickListener() {
            @Override
            public void onIconLeftClick() {
                onBackPressed();
            }

            @Override
            public void onIconRightClick() {
            }
        });
        // initTitleBar runs after the default back handler is set, so a subclass can replace that
        // listener.
        initTitleBar();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default false lets the WebView load every link itself.
                return BaseWebViewActivity.this.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any earlier showLoading is undone here, so the loader shows only until the next
                // page finishes.
                loadingView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(getOutsideTitle()) && !TextUtils.isEmpty(view.getTitle())) {
                    titleBar.setTitle(view.getTitle());
                }
                onPageLoaded();
            }
        });
        initData();
    }

    /**
     * 定制标题栏，如右侧按钮
     */
    public void initTitleBar() {
    }

    /**
     * 默认加载启动时传入的地址
     */
    public void initData() {
        webView.loadUrl(getPageUrl());
    }

    public void onPageLoaded() {
    }

    /**
     * 显示加载中，页面加载完成后隐藏
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 返回 true 表示已处理，WebView 不再加载该地址
     */
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    public String getPageUrl() {
        String url = getIntent().getStringExtra("param-url-path");
        // A missing extra gives an empty string, so callers never get null.
        return url == null ? "" : url;
    }

    public String getOutsideTitle() {
        String title = getIntent().getStringExtra("param-outside-title");
        return title == null ? "" : title;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and leaves the activity only when no page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
