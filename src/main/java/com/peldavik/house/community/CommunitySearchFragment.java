/*
 * Backs the community search screen. Each query fires a community search and a business search,
 * zips their lists into one list of CommunitySearchResult, and shows it with
 * CommunitySearchAdapter. Picking a result first stores it in the search history, then hands it to
 * the hosting activity if that activity implements CommunitySearchResultListener.
 */
package com.peldavik.house.community;

import android.os.Bundle;

import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.CommunitySearchResult;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.house.data.repository.CommunityHistoryRepository;
import com.peldavik.house.ui.fragment.SearchFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommunitySearchFragment extends SearchFragment<CommunitySearchResult> {


    public static CommunitySearchFragment newInstance() {
        Bundle args = new Bundle();
        CommunitySearchFragment fragment = new CommunitySearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BaseListAdapter<CommunitySearchResult> createAdapter() {
        return new CommunitySearchAdapter(getContext());
    }

    @Override
    protected Observable<List<CommunitySearchResult>> queryData(String query) {
        Observable<List<BaseCommunity>> communities = ApiClient2.getInstance().searchCommunities(query);

        Observable<List<HotBusiness>> businesses = ApiClient2.getInstance().searchBusinesses(query);

        // zip waits for both requests and pairs their first emissions, and it fails if either
        // source fails. The raw Observable type lets the raw List from mergeResults pass as
        // List<CommunitySearchResult>.
        Observable observable = Observable.zip(communities, businesses, (bi1, bi2) -> mergeResults(bi1, bi2));

        return observable;
    }

    /**
     * Businesses come first, then communities, with types 1 and 0 to match the adapter's switch.
     * For example, 2 businesses and 3 communities give 5 results: indices 0–1 of type 1 and 2–4 of
     * type 0.
     */
    private static List mergeResults(List<BaseCommunity> communities, List<HotBusiness> businesses) throws Exception {
        List<CommunitySearchResult> allResults = new ArrayList<>();

        for (HotBusiness business : businesses) {
            CommunitySearchResult res = new CommunitySearchResult();
            res.setData(business);
            res.setType(1);
            allResults.add(res);
        }


        for (BaseCommunity community : communities) {
            CommunitySearchResult res = new CommunitySearchResult();
            res.setData(community);
            res.setType(0);
            allResults.add(res);
        }

        return allResults;
    }

    @Override
    protected void onItemSelected(CommunitySearchResult item) {
        // History is saved before the listener runs, and also when the activity does not listen.
        recordHistory(item);
        if (getActivity() instanceof CommunitySearchResultListener) {
            CommunitySearchResultListener listener = (CommunitySearchResultListener) getActivity();
            listener.onSearchResult(item);
        }
    }

    private void recordHistory(CommunitySearchResult item) {
        CommunityHistoryRepository.getInstance(getContext()).saveResult(item);
    }
}
