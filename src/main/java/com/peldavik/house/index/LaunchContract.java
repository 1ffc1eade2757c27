/*
 * Pairs the launch screen view, which shows either a launch image or the default background, with
 * a presenter that decides which.
 */
package com.peldavik.house.index;

import com.peldavik.house.data.model.LaunchImg;

import presenter.BasePresenter;
import mvp.BaseView;

/**
 ** 启动页的MVP框架
 *
 */
public interface LaunchContract {


    interface View2 extends BaseView<Presenter> {

        void showLaunchImage(LaunchImg info);

        void showDefaultBackground();

    }

    interface Presenter extends BasePresenter {

        void checkLaunchBg();

    }

}
