/*
 * Lists the floor plans of one house, with horizontal tabs per room count and an optional agent
 * contact bar. onCreate creates the two collections and runs initView before initData, because
 * initData fills the contact bar found in initView and loads data into both adapters. When room
 * types arrive, they are copied into roomTypes and grouped by room count, with 5 or more merged
 * under key 5. The title adapter then gets the sorted keys, with -1 for all, plus a count per key.
 * Picking a tab calls filterRoomTypes. The chat button asks the conversation view model for a
 * conversation, and the observer opens it with a message about this house.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.NewHouseMessageContent;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.RoomType;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.multibase.vm.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewHouseRoomTypeListActivity extends BaseActivity implements NavigationListener {
    /**
     * Extra keys shared by start, which writes them, and initData, which reads them.
     */
    private static final String EXTRA_AGENT_DATA = "params-agent-data";
    private static final String EXTRA_HOUSE_ID = "params-house-id";

    private NavigationView navigationView;
    private NewHouseRoomTypeListAdapter roomTypeAdapter;
    private ListView roomTypeListView;
    private RoomTypeTitleAdapter roomTitleAdapter;
    private AccountContactBar agentContactBar;

    private List<RoomType> roomTypes;
    /**
     * Room types grouped by room count, with counts of 5 and above under key 5; cleared and
     * rebuilt on every load.
     */
    private SparseArray<List<RoomType>> roomTypesByRoom;

    private int houseId;
    private HouseAgent agent;
    private final static String TAG = "RoomTypeListActivity";

    private ConversationListViewModel conversationViewModel;


    /**
     * The agent may be null, in which case the contact bar is hidden.
     */
    public static void start(Context cxt, int houseId, HouseAgent agent) {
        Intent intent = new Intent(cxt, NewHouseRoomTypeListActivity.class);
        intent.putExtra(EXTRA_AGENT_DATA, agent);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        cxt.startActivity(intent);
    }


    private void initData() {
        conversationViewModel = ConversationListViewModel.getInstance(context);
        // Observed with this activity as lifecycle owner. Only a conversation whose from_uid, as a
        // string, equals the logged-in user id opens the chat, with a message that carries the
        // house id and empty remaining fields.
        conversationViewModel.getUiNewConversation().observe(this, new Observer<BaseViewModel.Resource<TbConversation>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<TbConversation> tbConversationResource) {
                TbConversation conversation = tbConversationResource.getData();
                String userId = SessionManager.getInstance().getUserId();
                if (("" + conversation.getFrom_uid()).equals(userId)) {
                    NewHouseMessageContent content =  new NewHouseMessageContent(
                            houseId, "", "", "", ""
                    );
                    ConversationActivity.startConversationWithMessage(context, conversation, content);
                }
            }
        });
        agent = (HouseAgent) getIntent().getSerializableExtra(EXTRA_AGENT_DATA);
        if (agent != null) {
            agentContactBar.setAccountName(agent.getName());
            agentContactBar.setBrandInfo(
                    agent.getBrand_name(),
                    agent.getHas_business_licence(),
                    agent.getId());
            agentContactBar.setAccountAvatar(agent.getPhoto());
            agentContactBar.setOnClickItemListener(new AccountContactBar.ContactBarListener() {
                @Override
                public void onPhoneClick() {
                    PhoneCallHelper.INSTANCE.callPhone(context,agent.getTelephone());
                }

                @Override
                public void onChatClick() {
                    // Logged-out users are sent to login; logged-in users with an empty agent id
                    // get a toast instead of a new conversation.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        if (!"".equals(agent.getId())) {
                            conversationViewModel.createConversation(agent.getId(), 1);
                        } else {
                            ToastUtils.showShort("未找到小二");
                        }
                    } else {
                        startLogin();
                    }
                }

                @Override
                public void onAgentClick() {
                    AgentDetailActivity.start(context, agent.getId(), agent.getName());
                }
            });
            agentContactBar.setVisibility(View.VISIBLE);
        } else {
            agentContactBar.setVisibility(View.GONE);
        }
        // A missing extra gives house id 0.
        houseId = getIntent().getIntExtra(EXTRA_HOUSE_ID, 0);
        loadRoomTypes();
    }

    private void initView() {
        initNavigation();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.room_type_title_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        roomTitleAdapter = new RoomTypeTitleAdapter(this);
        // The tab callback passes -1 for the all tab or a room-count key.
        roomTitleAdapter.setListener(type -> filterRoomTypes(type));
        recyclerView.setAdapter(roomTitleAdapter);
        roomTypeListView = (ListView) findViewById(R.id.room_type_list);
        roomTypeAdapter = new NewHouseRoomTypeListAdapter(this);
        roomTypeListView.setAdapter(roomTypeAdapter);
        roomTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                RoomType roomType = (RoomType) roomTypeAdapter.getItem(position);

                // Opens the plan's detail with its id, the agent and the house id.
                NewHouseRoomTypeDetailsActivity.start(context, roomType.getId(),agent,houseId);
            }
        });

        // Looked up here because initData, which runs after initView, fills this bar.
        agentContactBar = (AccountContactBar) findViewById(R.id.acbAgent);
    }

    /**
     * Example: rooms 1, 2, 2, 6, 7 give groups 1 (1 plan), 2 (2 plans) and 5 (2 plans). The sorted
     * keys become [-1, 1, 2, 5], and -1 maps to the total count of 5, so the all tab always sorts
     * first.
     */
    private void groupRoomTypesByRoom() {
        roomTypesByRoom.clear();
        for (RoomType roomType : roomTypes) {
            int room = roomType.getRoom();
            if (room >= 5) {
                room = 5;
            }
            List<RoomType> types = roomTypesByRoom.get(room);
            if (types == null) {
                types = new ArrayList<>();
            }
            types.add(roomType);
            // Putting an existing list back replaces it with itself; for a new key, this stores
            // the new list.
            roomTypesByRoom.put(room, types);
        }
        int numOfKeys = roomTypesByRoom.size();
        List<Integer> keys = new ArrayList<>();
        SparseIntArray counts = new SparseIntArray();
        keys.add(-1);
        counts.put(-1, roomTypes.size());
        for (int i = 0; i < numOfKeys; i++) {
            int key = roomTypesByRoom.keyAt(i);
            int count = roomTypesByRoom.get(key).size();
            counts.put(key, count);
            keys.add(key);
        }
        Collections.sort(keys);
        roomTitleAdapter.setData(keys, counts);
    }

    private void loadRoomTypes() {
        // The subscription is handed to addDisposable; results are observed on the main thread
        // because they update the adapters.
        addDisposable(
                ApiClient2.getInstance()
                        .getRoomTypes(houseId)
                        .map(ListResponse::getList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                o -> onRoomTypesLoaded(o),
                                e -> ignoreError(e)
                        )
        );
    }

    /**
     * Load failures show a toast, and the list keeps its previous contents, which are empty on the
     * first load.
     */
    private static void ignoreError(Throwable e) throws Exception {
        ToastUtils.showShort("户型加载失败");
    }

    private void onRoomTypesLoaded(List<RoomType> roomTypes) {
        // groupRoomTypesByRoom reads this.roomTypes, so the list is refilled in place before
        // grouping.
        this.roomTypes.clear();
        this.roomTypes.addAll(roomTypes);
        groupRoomTypesByRoom();
        roomTypeAdapter.setData(roomTypes);
    }

    private void filterRoomTypes(Integer type) {
        // -1 shows every plan; any other key shows its group, so key 5 shows plans with 5 or more
        // rooms.
        if (type == -1) {
            roomTypeAdapter.setData(roomTypes);
        } else {
            roomTypeAdapter.setData(roomTypesByRoom.get(type));
        }
    }

    private void initNavigation() {
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        navigationView.setTextTitle("户型列表");
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }


    @Override
    protected String getTitleText() {
        return "户型列表";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_room_type_list);
        roomTypes = new ArrayList<>();
        roomTypesByRoom = new SparseArray<>();
        initView();
        initData();
    }
}
