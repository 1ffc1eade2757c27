/*
 * Callback that receives a community search result.
 */
package com.peldavik.house.community;

import com.peldavik.house.data.model.CommunitySearchResult;

public interface CommunitySearchResultListener {
    void onSearchResult(CommunitySearchResult result);
}
