/*
 * Lazily created singleton that returns ApiClient2's function-icon request as an RxJava
 * Observable. getInstance is synchronized, so concurrent first calls still create only one
 * instance.
 */
package com.peldavik.house.index;

import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.FuncIcon;

import java.util.List;

import io.reactivex.Observable;

/**
 * 首页功能图标
 */
public class IndexIconRepository {

    private static IndexIconRepository instance;

    public static synchronized IndexIconRepository getInstance() {
        if (instance == null) {
            instance = new IndexIconRepository();
        }
        return instance;
    }

    /**
     * 后台配置 function_icon 中需要显示的图标
     */
    public Observable<List<FuncIcon>> getIndexIcons() {
        return ApiClient2.getInstance().getFunctionIcons();
    }
}
