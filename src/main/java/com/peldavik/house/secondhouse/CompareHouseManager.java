/*
 * Keeps the user's house comparison list in step between a local repository and the server, and
 * loads full house data for the compared ids. addCompare and removeCompare each log a statistics
 * event, send a server request whose result callbacks do nothing, and change the repository at
 * once without waiting for the server. The observe methods hand out the repository's Flowables, so
 * screens follow the local list. loadCompareHouses fetches the houses and, along the way, drops
 * from the list every id that does not come back as a house with sell_status 0.
 */
package com.peldavik.house.secondhouse;

import android.text.TextUtils;

import com.peldavik.base.util.AppContext;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.repository.CompareHouseRepository;
import com.peldavik.house.data.statistic.StatisticEventManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class CompareHouseManager {

    /**
     * Created by getInstance on first use and shared after that.
     */
    private static CompareHouseManager instance;
    private final CompareHouseRepository repository;

    public static CompareHouseManager getInstance() {
        if (instance == null) {
            instance = new CompareHouseManager();
        }
        return instance;
    }

    private static void onAddSuccess(Result response) throws Exception {

    }

    private static void onAddError(Throwable e) throws Exception {

    }

    private static void onRemoveSuccess(Result response) throws Exception {

    }

    private static void onRemoveError(Throwable e) throws Exception {

    }

    private CompareHouseManager() {
        repository = CompareHouseRepository.getInstance(AppContext.getContext());
    }

    private void removeCompareList(List<Integer> compareList) {
        for (Integer id : compareList) {
            removeCompare(id);
        }
    }

    /**
     * Runs once the whole reply has been collected. By then compareHouseIds holds only the ids not
     * matched by a house with sell_status 0, and each of them is removed from the comparison list.
     */
    private void onCompareHousesLoaded(List<Integer> compareHouseIds, List<BaseHouse> result) throws Exception {
        removeCompareList(compareHouseIds);
    }

    private static void removeIfUnsold(List<Integer> compareHouseIds, BaseHouse house) throws Exception {
        if (house.getSell_status() == 0) {
            // The cast makes List.remove match the Integer value; with a plain int it would remove
            // by index instead.
            compareHouseIds.remove((Integer) house.getHouse_id());
        }
    }

    public void addCompare(int houseId) {
        Map<String, String> properties = new HashMap<>();
        properties.put("houseId", String.valueOf(houseId));
        StatisticEventManager.getInstance()
                .trackEvent("compare_house_add", properties);
        // The request's Disposable is not kept, and the local list changes on the next line
        // whatever the server answers.
        ApiClient2.getInstance().addCompareHouse(houseId)
                .subscribe((CompareHouseManager::onAddSuccess), CompareHouseManager::onAddError);
        repository.addCompareHouse(houseId);
    }

    public void removeCompare(int houseId) {
        Map<String, String> properties = new HashMap<>();
        properties.put("houseId", String.valueOf(houseId));
        StatisticEventManager.getInstance()
                .trackEvent("compare_house_remove", properties);
        ApiClient2.getInstance().removeCompareHouse(houseId)
                .subscribe((CompareHouseManager::onRemoveSuccess), CompareHouseManager::onRemoveError);
        repository.removeCompareHouse(houseId);
    }

    public Flowable<List<Integer>> observeCompareIds() {
        return repository.getCompareHouseIds();
    }

    public Flowable<Integer> observeCompareCount() {
        return repository.getCompareHouseCount();
    }

    public Observable<List<BaseHouse>> loadCompareHouses(List<Integer> compareHouseIds) {
        // An empty list skips the network call and emits one empty list.
        if (compareHouseIds.size() <= 0) {
            return Observable.just(new ArrayList<BaseHouse>());
        }
        String ids = TextUtils.join(",", compareHouseIds);
        Map<String, String> query = new HashMap<>();
        query.put("ids", ids);
        // show_sold asks for sold houses too, so they come back and can be told apart by
        // sell_status.
        query.put("show_sold", "1");
        // idsList is a separate list, so the removals below do not change the caller's list.
        List<Integer> idsList = new ArrayList<>();
        idsList.addAll(compareHouseIds);
        // Example: ids [3, 5, 8]; the reply holds house 3 with sell_status 0 and house 5 with
        // another status. removeIfUnsold leaves [5, 8], then onCompareHousesLoaded calls
        // removeCompare for 5 and 8. The emitted list still holds both returned houses.
        return ApiClient2.getInstance().getFilteredHouses(query)
                .map(ListResponse::getList)
                .flatMap(Observable::fromIterable)
                .doOnNext(house -> removeIfUnsold(idsList, house))
                .toList()
                .toObservable()
                .doOnNext(houses -> onCompareHousesLoaded(idsList, houses));
    }

    public Flowable<Boolean> isCompared(int id) {
        return repository.isInCompareList(id);
    }
}
