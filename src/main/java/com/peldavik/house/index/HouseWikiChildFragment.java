/*
 * Shows one guide category as a set of selectable topic keys plus a knowledge list. newInstance
 * stores the category in the arguments; onCreateView passes the view to initKeys, which for the
 * buy or sell category adds one text row per topic, selects the first and loads its list. Each
 * selection swaps a KnowledgeWikiListFragment into data_container, built from the category and the
 * selected key. The decoration category hides the key column and loads one list with an empty key;
 * any other category shows no keys and loads nothing.
 */
package com.peldavik.house.index;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.house.R;

@Instrumented
public class HouseWikiChildFragment extends Fragment {
    private static final String TAG = "HouseWikiChildFragment";
    private LinearLayout keyListLayout;
    /**
     * Titles and keys are parallel arrays: the title at index i labels the key at index i, so both
     * must keep the same length and order.
     */
    private static String[] buyHouseTitles = new String[]{"看房选房", "签约定房", "贷款过户", "入住交接"};
    private static String[] buyHouseKeys = new String[]{"look_house", "sign_contract", "loan_transfer", "check_transfer"};
    /**
     * Same pairing for the seller category; addKeys loops over the titles' length, so a shorter
     * key array would throw ArrayIndexOutOfBoundsException.
     */
    private static String[] sellerHouseTitles = new String[]{"卖房准备", "签约", "缴税过户", "交房须知"};
    private static String[] sellerHouseKeys = new String[]{"seller_prepared", "singning", "tax_transfer", "delivery_notice"};


    public static HouseWikiChildFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        HouseWikiChildFragment fragment = new HouseWikiChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces whatever list is in data_container, so only one list is shown at a time;
     * commitAllowingStateLoss lets the change run even after the state is saved, though it may
     * then be lost on restore.
     */
    private void replaceKnowledgeList(String type, String key) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.data_container, KnowledgeWikiListFragment.newInstance(type, key))
                .commitAllowingStateLoss();
    }

    /**
     * The first key is marked selected and bold and its list is loaded at once, so the screen
     * starts with a topic chosen.
     */
    private void addKeys(String[] keyTitles, String[] keys) {
        int len = keyTitles.length;
        for (int i = 0; i < len; ++i) {
            String title = keyTitles[i];
            String key = keys[i];
            FontTextView keyItem = createKeyView(title, key);
            if (i == 0) {
                keyItem.setSelected(true);
                keyItem.setFontStyle(FontTextView.STYLE_BOLD);
                loadKnowledge((String) keyItem.getTag());
            }
            keyListLayout.addView(keyItem);
        }
    }

    /**
     * Each key is a full-width row 55dp high; the key string is kept as the view's tag, which
     * addKeys and selectKey read back.
     */
    private FontTextView createKeyView(String title, String key) {
        FontTextView keyItem = new FontTextView(getContext());
        keyItem.setOnClickListener(v -> onKeyClicked(v));
        keyItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getContext(), 55)));
        keyItem.setGravity(Gravity.CENTER);
        keyItem.setBackgroundResource(R.drawable.knowledge_wiki_key_bg);
        keyItem.setTextColor(getResources().getColor(R.color.main_font));
        keyItem.setText(title);
        keyItem.setTag(key);
        return keyItem;
    }

    private void initKeys(View rootView) {
        // A missing type reads as an empty string, which falls to the last branch and shows
        // nothing.
        String type = getArguments().getString("type", "");
        keyListLayout = (LinearLayout) rootView.findViewById(R.id.content_key_list);
        String[] keyTitles;
        String[] keys;
        if (type.equals("buy_house")) {
            keyTitles = buyHouseTitles;
            keys = buyHouseKeys;
        } else if (type.equals("seller_house")) {
            keyTitles = sellerHouseTitles;
            keys = sellerHouseKeys;
        } else if (type.equals("decoration")) {
            keyListLayout.setVisibility(View.GONE);
            replaceKnowledgeList(type, "");
            return;
        } else {
            return;
        }
        addKeys(keyTitles, keys);
    }

    private void loadKnowledge(String key) {
        String type = getArguments().getString("type", "");
        replaceKnowledgeList(type, key);
    }

    /**
     * Clears the selected state and bold style from every row, then marks the tapped one and loads
     * its list; tapping the key that is already selected reloads the same list.
     */
    private void selectKey(View view) {
        String key = (String) view.getTag();
        int len = keyListLayout.getChildCount();
        for (int i = 0; i < len; ++i) {
            View keyItem = keyListLayout.getChildAt(i);
            keyItem.setSelected(false);
            if (keyItem instanceof FontTextView) {
                ((FontTextView) keyItem).setFontStyle(FontTextView.STYLE_NORMAL);
            }
        }
        view.setSelected(true);
        if (view instanceof FontTextView) {
            ((FontTextView) view).setFontStyle(FontTextView.STYLE_BOLD);
        }
        loadKnowledge(key);
    }

    void onKeyClicked(View v) {
        selectKey(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View rootView = inflater.inflate(R.layout.fragment_house_wiki_child, null);
        initKeys(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);

    }
}
