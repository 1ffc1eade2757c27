/*
 * Stores and reads back the search history of communities and business areas for the current user
 * and city. Each entry is a CommunitySearchHistory row holding a type code, 0 for a community and
 * 1 for a business, plus the item serialized to JSON with fastjson. getHistory turns rows back
 * into CommunitySearchResult objects by parsing that JSON into the class the type code selects.
 * Writes run on the RxJava io scheduler and callers get no signal when they finish. The city and
 * user come from CityManager and SessionManager when each public method is called.
 */
package com.peldavik.house.data.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.CommunitySearchHistoryDao;
import com.peldavik.house.data.db.entity.CommunitySearchHistory;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.CommunitySearchResult;
import com.peldavik.house.data.model.HotBusiness;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommunityHistoryRepository {

    private static final String TAG = "CommunityHistoryRepository";
    private static volatile CommunityHistoryRepository instance = null;
    private final CommunitySearchHistoryDao dao;

    private CommunityHistoryRepository(Context context) {
        dao = Zhen22DataBase.getInstance(context).communitySearchHistoryDao();
    }

    /**
     * Double-checked singleton: only the first Context opens the database, and later ones are
     * ignored.
     */
    public static CommunityHistoryRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunityHistoryRepository.class) {
                if (instance == null) {
                    instance = new CommunityHistoryRepository(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void clearAllHistory() {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        // The DAO travels through the stream only so the delete runs on an io thread; ignoreError
        // swallows failures, so a failed clear leaves the history in place with nothing logged.
        Observable.just(dao)
                .observeOn(Schedulers.io())
                .subscribe(
                        searchHistoryDao -> clearHistory(cityId, userId, searchHistoryDao),
                        CommunityHistoryRepository::ignoreError
                );
    }


    public Observable<List<CommunitySearchResult>> getHistory() {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        // The 0 only seeds the chain; subscribeOn puts the DAO read on an io thread, results
        // arrive on that thread unless the caller adds observeOn, and toList emits one list in the
        // DAO's order.
        return Observable.just(0)
                .map(type -> loadHistory(cityId, userId, type))
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .map(this::toSearchResult)
                .toList()
                .toObservable();
    }

    /**
     * Any type other than 0 is parsed as HotBusiness, so the codes written by saveCommunity and
     * saveBusiness must stay in step with this check.
     */
    private CommunitySearchResult toSearchResult(CommunitySearchHistory history) {
        final int type = history.getType();
        return new CommunitySearchResult(
                type,
                JSON.parseObject(history.getData(),
                        type == 0 ? BaseCommunity.class : HotBusiness.class));
    }

    /**
     * The query covers rows of every type for the city and user.
     */
    private List<CommunitySearchHistory> loadHistory(
            String cityId,
            String userId,
            Integer type
    ) throws Exception {
        return dao.findByCityAndUser(cityId, userId);
    }

    @SuppressLint("CheckResult")
    public void saveResult(CommunitySearchResult result) {
        final int type = result.getType();
        final Object data = result.getData();
        // Data is cast by type code, so a result whose data is not of the matching class throws
        // ClassCastException on the caller's thread before anything is saved.
        if (type == 0) {
            saveCommunity((BaseCommunity) data);
        } else {
            saveBusiness((HotBusiness) data);
        }
    }

    @SuppressLint("CheckResult")
    public void saveCommunity(BaseCommunity data) {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        final CommunitySearchHistory history = new CommunitySearchHistory();
        history.setCityId(cityId);
        history.setUserId(userId);
        history.setData(JSON.toJSONString(data));
        history.setType(0);
        history.setTime(System.currentTimeMillis());
        // The key joins city, user, type and item id, e.g. city "10", user "u5" and community 88
        // give "10_u5_0_88", so saving the same community again in that scope produces the same
        // key.
        history.setPrimaryKey(
                cityId + "_" + userId + "_0_" + data.getId());
        // subscribeOn runs the insert on an io thread, and insert errors are only logged.
        Observable.just(history)
                .subscribeOn(Schedulers.io())
                .doOnNext(dao::insert)
                .subscribe(
                        searchHistory -> onCommunitySaved(searchHistory),
                        CommunityHistoryRepository::logCommunitySaveError
                );
    }

    @SuppressLint("CheckResult")
    public void saveBusiness(HotBusiness data) {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        final CommunitySearchHistory history = new CommunitySearchHistory();
        history.setCityId(cityId);
        history.setUserId(userId);
        history.setData(JSON.toJSONString(data));
        history.setType(1);
        history.setTime(System.currentTimeMillis());
        // The "_1_" segment keeps a business key apart from the key of a community with the same
        // id.
        history.setPrimaryKey(
                cityId + "_" + userId + "_1_" + data.getId());
        Observable.just(history)
                .subscribeOn(Schedulers.io())
                .doOnNext(dao::insert)
                .subscribe(
                        searchHistory -> onBusinessSaved(searchHistory),
                        CommunityHistoryRepository::logBusinessSaveError
                );
    }

    /**
     * Static, so it works only on the DAO handed through the stream by clearAllHistory.
     */
    private static void clearHistory(String cityId, String userId, CommunitySearchHistoryDao searchHistoryDao) throws Exception {
        searchHistoryDao.deleteByCityAndUser(cityId, userId);
    }

    private static void onCommunitySaved(CommunitySearchHistory searchHistory) throws Exception {

    }

    private static void logCommunitySaveError(Throwable throwable) throws Exception {
        Log.e(TAG, "saveHistory: " + throwable);
    }


    private static void onBusinessSaved(CommunitySearchHistory searchHistory) throws Exception {

    }

    private static void logBusinessSaveError(Throwable throwable) throws Exception {
        Log.e(TAG, "saveHistory: " + throwable);
    }

    private static void ignoreError(Throwable e) throws Exception {
        // ignore the error
    }
}
