/*
 * Lists the agents the user has favourited, by name, and opens an agent's detail page on tap. The
 * view is a plain ListView built in code. onViewCreated observes the view model's favourite list
 * and starts the fetch, and each update replaces both the agent list and the adapter's names.
 */
package com.peldavik.house.account.fav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldavik.house.account.viewModel.AccountRepository;
import com.peldavik.house.account.viewModel.CancelAccountViewModel;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.model.HouseAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 - 收藏的小二
 */
public class FavAgentFragment extends Fragment {
    /**
     * Kept in step with the adapter's names, so a row's position is also the index of its agent
     * here; both are cleared and refilled together.
     */
    private final List<HouseAgent> agents = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static FavAgentFragment newInstance(String param1, String param2) {
        FavAgentFragment fragment = new FavAgentFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // Looks up the agent by the tapped row's position and passes its code with an empty second
        // argument.
        listView.setOnItemClickListener((parent, view, position, id) ->
                AgentDetailActivity.start(getContext(), agents.get(position).getCode(), ""));
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CancelAccountViewModel viewModel = new CancelAccountViewModel(AccountRepository.getInstance());
        // Observing with the view's lifecycle owner stops updates once the view is destroyed; null
        // data leaves the list empty.
        viewModel.getMyFavAgentListState().observe(getViewLifecycleOwner(), resource -> {
            agents.clear();
            adapter.clear();
            if (resource.getData() != null) {
                for (HouseAgent agent : resource.getData()) {
                    agents.add(agent);
                    adapter.add(agent.getName());
                }
            }
        });
        viewModel.fetchFavAgentList(0);
    }
}
