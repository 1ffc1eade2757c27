/*
 * Drives the house price estimate form. It opens the pickers and a community search on click,
 * checks that all four inputs are filled, then requests an estimate and opens the result screen
 * with it. The request is added to the CompositeDisposable passed in by the view's owner, so
 * disposing that composite cancels a request still in flight.
 */
package com.peldavik.house.secondhouse;

import android.os.Bundle;
import android.util.Log;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.EstimateResult;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.ui.activity.SearchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.peldavik.house.contract.HouseEstimateView;

import presenter.BasePresenter;

public class HouseEstimatePresenter implements BasePresenter {
    private static final String TAG = "HouseEstimatePresenter";
    private final HouseEstimateView view;
    private CompositeDisposable disposables;

    public HouseEstimatePresenter(HouseEstimateView view, CompositeDisposable disposables) {
        this.view = view;
        this.disposables = disposables;
    }

    //填充
    private static EstimateResult fillEstimateResult(String area, String direction, String room, EstimateResult result) throws Exception {
        // Copies the server's name into the community name and adds the user's own inputs, so the
        // result page can show what was asked. The caller passes the bedroom value as room.
        result.setCommunityName(result.getName());
        result.setArea(area);
        result.setDirection(direction);
        result.setRoom(room);
        return result;
    }

    private void openResultPage(EstimateResult result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("estimateResult", result);
        view.openActivity(bundle, HouseEstimateResultActivity.class);
    }

    /**
     * Called by HttpErrorConsumer with the parsed error; the same message is logged and shown to
     * the user.
     */
    private void showHttpError(HttpError error) {
        Log.d(TAG, "showHttpError: " + error.getMessage());
        view.showError(error.getMessage());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void onCommunityClick() {
        Log.d(TAG, "onCommunityLayoutClick: ");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowHistory", false);
        bundle.putBoolean("canSearch", false);
        bundle.putBoolean("isShowHot", false);
        // The search screen opens without history, search input or hot list, and its result comes
        // back under request code 116.
        view.openActivityForResult(bundle, SearchActivity.class,
                116);
    }

    public void onDirectionClick() {
        view.showDirectionPicker();
    }

    public void onAreaClick() {
        view.showHousingUnitPicker();
    }

    public void onEstimateClick() {
        // Fields are checked in this order. The first empty one shows its prompt and stops the
        // method, so nothing is sent until all four are set.
        String commuinity = view.getCommunityId();
        if (StringUtils.isEmpty(commuinity)) {
            view.showError("请选择小区");
            return;
        }
        String area = view.getArea();
        if (StringUtils.isEmpty(area)) {
            view.showError("请填写面积");
            return;
        }
        String type = view.getBedrooms();
        if (StringUtils.isEmpty(type)) {
            view.showError("请选择户型");
            return;
        }
        String direction = view.getDirection();
        if (StringUtils.isEmpty(direction)) {
            view.showError("请选择朝向");
            return;
        }
        // The map runs on whatever thread getEstimate emits on; only opening the result page is
        // moved to the main thread by observeOn. Errors go to HttpErrorConsumer, which hands an
        // HttpError to showHttpError.
        Disposable disposable = ApiClient2.getInstance()
                .getEstimate(commuinity, area, type, direction)
                .map(result -> fillEstimateResult(area, direction, type, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> openResultPage(result),
                        new HttpErrorConsumer(error -> showHttpError(error)));
        disposables.add(disposable);
    }
}
