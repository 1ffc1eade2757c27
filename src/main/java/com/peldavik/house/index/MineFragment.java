/*
 * Builds and runs the account tab: the user's profile and per-category favorite counts, an invite
 * tile, an exclusive-agent card, and a grid of entries that open other screens. onAttach creates
 * the view models and registers the LiveData observers. onCreateView inflates and binds the layout
 * once and keeps it. onResume re-reads city switches and login state, then starts the network
 * loads (user, invite info, deals, exclusive agent); their results come back on the main thread
 * into the render methods. mineViewModel must exist before onResume or any card click calls it,
 * which the onAttach-first lifecycle order ensures. The fields exclusiveAgent, inviteInfo,
 * districtOptions, favCount and lastCityCode carry state between these callbacks.
 */
package com.peldavik.house.index;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.account.AccountManageActivity;
import com.peldavik.house.account.MineInvitationCodeActivity;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.account.viewModel.AccountRepository;
import com.peldavik.house.account.viewModel.CancelAccountViewModel;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.DealInfo;
import com.peldavik.house.data.model.District_;
import com.peldavik.house.data.model.ExclusiveAgentInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.OwnInviteInfo;
import com.peldavik.house.data.model.User;
import com.peldavik.house.secondhouse.AppointmentListActivity;
import com.peldavik.house.secondhouse.HouseDemandActivity;
import com.peldavik.house.secondhouse.SaleHouseActivity;
import com.peldavik.house.secondhouse.SaleHouseIndexActivity;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.activity.CouponListActivity;
import com.peldavik.house.ui.activity.DealListActivity;
import com.peldavik.house.ui.activity.InviteFriendActivity;
import com.peldavik.house.ui.activity.MineWatchHistoryActivity;
import com.peldavik.house.ui.activity.MyFavoriteActivity;
import com.peldavik.house.ui.activity.SettingActivity;
import com.peldavik.house.ui.adapter.OrderListAdapter;
import com.peldavik.house.ui.dialog.UnbindExclusiveDialog;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.house.webview.WebViewActivity;
import com.peldavik.multibase.vm.BaseViewModel;

import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the click listener for every tile wired in onCreateView, so each click is routed
 * by view id in onClick. It also receives height reports from the order adapter through
 * onHeightChanged.
 */
public class MineFragment extends Fragment
        implements View.OnClickListener, OrderListAdapter.OnHeightChangeListener {
  private static final String TAG = "MineFragment";

  private TextView nameText;
  private CircleImageView photoView;
  private TextView settingView;

  private View userInfoLayout;
  private View loginLayout;

  private TextView servicePhoneText;

  private View inviteLayout;
  private FontTextView auctionNumText;
  private FontTextView commNumText;
  private FontTextView agentNumText;
  private FontTextView newNumText;
  private FontTextView rentNumText;
  private FontTextView secondNumText;
  /**
   * Null means districts have not been built yet, or the city data was missing when tried.
   * onCreateView checks for null and tries again.
   */
  private List<OptionItem> districtOptions;
  private CancelAccountViewModel mineViewModel;
  private ConversationListViewModel conversationViewModel;

  private LinearLayout myAgentLayout;
  private View exclusiveAgentLayout;
  private View applyExclusiveLayout;
  private View myFavoriteLayout;
  private ImageView agentPortraitView;
  private AgentNameLayout agentNameLayout;
  private View rootView;
  private TextView serviceDistrictText;
  private TextView dealCountText;
  private TextView satisfactionText;
  private String nickname;
  private OrderListAdapter orderAdapter;
  private TextView experienceText;

  /**
   * Stays null until getOwnInviteInfo succeeds, and it is passed as-is to the invite screen.
   */
  private OwnInviteInfo inviteInfo;
  /**
   * Only showExclusiveAgent assigns this. The click handlers read the field when clicked rather
   * than capturing it, so they always use the most recently shown agent.
   */
  private HouseAgent exclusiveAgent;
  /**
   * The city id seen on the last resume. Districts are reloaded only when the id differs, or on
   * the first resume when this is still null.
   */
  private String lastCityCode;
  private View emptyView;
  private static final long INTERVAL_MS = 1000L; //  1 second
  /**
   * Holds a height taken from the order adapter. onHeightChanged fills it only while it is zero,
   * and onDealsLoaded overwrites it with the adapter's last positive height.
   */
  private int favCount;

  /**
   * The options are cleared first, so a list built for a previous city never survives when
   * CityDataManager has no data. The null then makes onCreateView retry.
   */
  private void loadDistricts() {
    setDistrictOptions(null);
    CityData cityData = CityDataManager.getInstance().getCityData();
    if (cityData == null) {
      return;
    }

    setDistrictOptions(toOptionItems(cityData.getDistrictList()));
  }

  private void initOrderAdapter() {
    orderAdapter = new OrderListAdapter(getContext());
    orderAdapter.setHeightChangeListener(this);
  }

  @SuppressWarnings("Convert2MethodRef")
  private void loadDeals() {
    // Fetches the deal list, keeps only the wanted statuses through filterDeals off the main
    // thread, then renders on the main thread. If the response list is null, filterDeals throws.
    // The error then goes to ignoreError and the adapter keeps its old rows.
    ApiClient2.getInstance().getDealList()
        .map(response -> response.getList())
        .map(deals -> filterDeals(deals))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(deals -> onDealsLoaded(deals), error -> ignoreError(error));
  }

  /**
   * Giving an error consumer, even an empty one, keeps a failed request from reaching RxJava's
   * global error handler.
   */
  private static void ignoreError(Throwable e) {
  }

  /**
   * The invite tile is made visible only here, after the info it needs is stored. A click
   * therefore never sends null info while the tile was shown by this path.
   */
  private void setInviteInfo(OwnInviteInfo inviteInfo) {
    this.inviteInfo = inviteInfo;
    inviteLayout.setVisibility(View.VISIBLE);
  }

  /**
   * The session is updated before refreshUserInfo runs, because refreshUserInfo reads the user
   * back from SessionManager rather than taking a parameter.
   */
  private void onUserLoaded(User newUser) {
    SessionManager.getInstance().setUser(newUser);
    refreshUserInfo();
  }

  @SuppressWarnings("EmptyMethod")
  private static void ignoreUserError(Throwable e) {
  }

  public static MineFragment newInstance() {
    return new MineFragment();
  }

  /**
   * A null list gives an empty list, not null. For example, districts with ids 7 and 12 become two
   * options with keys "7" and "12" and their names as text, in the same order.
   */
  private List<OptionItem> toOptionItems(List<District_> districts) {
    List<OptionItem> list = new ArrayList<>();
    if (districts == null) {
      return list;
    }
    for (District_ district : districts) {
      OptionItem option = new OptionItem();
      option.setKey(String.valueOf(district.getId()));
      option.setText(district.getName());
      list.add(option);
    }
    return list;
  }

  /**
   * The type code travels as the "fav_type" extra. onClick passes one distinct code per favorite
   * tile.
   */
  private void openMyFavorite(int type) {
    Intent intent = new Intent(getContext(), MyFavoriteActivity.class);
    intent.putExtra("fav_type", type);
    startActivity(intent);
  }

  /**
   * A null bundle means the intent carries no extras. An empty bundle gives the same result.
   */
  private void openActivity(Bundle bundle, Class activity) {
    Intent intent = new Intent(getContext(), activity);
    if (null != bundle) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  private void openOneKeyLogin() {
    startActivity(new Intent(getContext(), OneKeyLoginActivity.class));
  }

  /**
   * Uses the application context for Glide so the load is not tied to this fragment's lifecycle.
   * getContext() must be non-null, so this must run while attached.
   */
  private void showLoggedOutUser() {
    nickname = "未登录";
    Glide.with(getContext().getApplicationContext())
        .load(R.drawable.portrait_default)
        .into(photoView);
    nameText.setText(nickname);
  }

  /**
   * Renders the agent card from one response. The apply section and the bound-agent section are
   * each shown or hidden on their own flags, so both can be visible at once. Listeners are re-set
   * on every call, each replacing the previous one.
   */
  private void showExclusiveAgent(ExclusiveAgentInfo agentInfo) {
    myAgentLayout.setVisibility(View.VISIBLE);
    applyExclusiveLayout.setVisibility(agentInfo.showApplyExclusiveLayout() ? View.VISIBLE : View.GONE);
    TextView changeMsgText = myAgentLayout.findViewById(R.id.tvChangeMsg);

    if (agentInfo.showApplyExclusiveLayout()) {
      TextView btnApplyExclusive = applyExclusiveLayout.findViewById(R.id.btn_apply_exclusive);
      btnApplyExclusive.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The anonymous listener keeps the agentInfo from this call, so a later response's
          // invite code is used only after this method runs again.
          MineInvitationCodeActivity.Launcher.start(getContext(), agentInfo.getInvite_code());
        }
      });

      // showChangeMsg() must return non-null, because isEmpty() is called on it directly. An empty
      // string hides the message row.
      if (!agentInfo.showChangeMsg().isEmpty()) {
        changeMsgText.setText(agentInfo.showChangeMsg());
        changeMsgText.setVisibility(View.VISIBLE);
      } else {
        changeMsgText.setVisibility(View.GONE);
      }

    }

    TextView unbindView = myAgentLayout.findViewById(R.id.tvUnbind);
    // When no agent is bound, the card and the unbind link are hidden. exclusiveAgent keeps its
    // previous value.
    if (agentInfo.showExclusiveLayout()) {
      exclusiveAgentLayout.setVisibility(View.VISIBLE);
      exclusiveAgent = agentInfo.getAgent();
      unbindView.setVisibility(View.VISIBLE);
      unbindView.setOnClickListener(new View.OnClickListener() {

        private void unbindAgent() {
          mineViewModel.unbindExclusiveAgent();
        }

        @Override
        public void onClick(View view) {
          // Unbinding happens only after the dialog confirms. The result arrives through the
          // getUnbindExclusiveAgentState observer registered in onAttach.
          UnbindExclusiveDialog dialog = new UnbindExclusiveDialog(getContext(), () -> unbindAgent());
          dialog.show();
        }
      });

      LinearLayout buttonLayout = exclusiveAgentLayout.findViewById(R.id.btn_contact_im);
      buttonLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The conversation opens only after getNewConversation emits; the observer in onAttach
          // handles that.
          conversationViewModel.createConversation(exclusiveAgent.getId(),1);
        }
      });
      // getActivity() must be non-null here. If the photo fails to load, the default agent
      // portrait is shown instead.
      Glide.with(getActivity().getApplicationContext())
          .load(exclusiveAgent.getPhoto())
          .error(R.drawable.default_agent_portrait)
          .into(agentPortraitView);

      agentNameLayout.setAgentName(exclusiveAgent.getName());
      agentNameLayout.setAgentId(exclusiveAgent.getId());
      agentNameLayout.setBrandName(exclusiveAgent.getBrand_name());
      agentNameLayout.setIconLicenceVisible(exclusiveAgent.getHas_business_licence());
      serviceDistrictText.setText("服务区域-" + exclusiveAgent.getService_area());
      dealCountText.setText(String.valueOf(exclusiveAgent.getDeal_count()));
      // Satisfaction and experience arrive as strings and are shown after conversion through
      // StringUtils.toInt, not verbatim.
      int satisfaction = StringUtils.toInt(exclusiveAgent.getSatisfaction());
      satisfactionText.setText(String.valueOf(satisfaction));
      int experience = StringUtils.toInt(exclusiveAgent.getExperience());
      experienceText.setText(String.valueOf(experience));


      exclusiveAgentLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AgentDetailActivity.start(getContext(), exclusiveAgent.getId(), exclusiveAgent.getName());
        }
      });
    } else {
      exclusiveAgentLayout.setVisibility(View.GONE);
      unbindView.setVisibility(View.GONE);
    }
  }

  private void setDistrictOptions(List<OptionItem> districts) {
    this.districtOptions = districts;
  }

  /**
   * The adapter always receives the list. The stored height and the count update happen only when
   * the list is non-empty and the adapter has already reported a positive height.
   */
  private void onDealsLoaded(List<DealInfo> deals) {
    orderAdapter.setDeals(deals);
    if (deals != null && deals.size() > 0) {
      int lastHeight = orderAdapter.getLastHeight();
      if (lastHeight > 0) {
        favCount = lastHeight;
        updateFavCount(deals.size());
      }
    }
  }

  private void openJoinPage() {
    WebViewActivity.start(getContext(), H5UrlBuilder.getJoinUrl());
  }

  private void openLoginPage() {
    startActivity(new Intent(getContext(), OneKeyLoginActivity.class));
  }

  /**
   * Does nothing until an exclusive agent has been shown, since exclusiveAgent starts null.
   */
  private void callAgent() {
    if (exclusiveAgent == null) {
      return;
    }
    String telephone = exclusiveAgent.getTelephone();

    PhoneCallHelper.INSTANCE.callPhone(getContext(), telephone);
  }

  private void updateFavCount(int count) {
  }

  /**
   * Opens the platform's market listing for this app's own package. ActivityNotFoundException is
   * thrown when no installed app handles the market scheme, and is turned into an error toast.
   */
  private void openAppStore() {
    try {
      Uri marketUri = Uri.parse("market://details?id=" + getContext().getPackageName());
      Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
      marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(marketIntent);
    } catch (ActivityNotFoundException e) {
      ToastUtils.show(getContext(), R.string.icon_error, R.string.no_app_play, Toast.LENGTH_SHORT);
    }
  }

  /**
   * Keeps deals whose status is 0 or 2 and drops every other status, keeping their order. For
   * example, statuses [0, 1, 2, 3] give [0, 2]. The input must be non-null.
   */
  @NonNull
  private ArrayList<DealInfo> filterDeals(List<DealInfo> deals) {
    ArrayList<DealInfo> list = new ArrayList<>();
    for (DealInfo deal : deals) {
      if (deal.getStatus() == 0 || deal.getStatus() == 2) {
        list.add(deal);
      }
    }
    return list;
  }

  private void refreshConfig() {
    long lastValidationCodeTime = PreferenceStore.getLastValidationCodeTime();
    long now = System.currentTimeMillis();
    int intervalTime = PreferenceStore.getValidationCodeIntervalTime();
  }

  /**
   * Runs the same sequence as the logged-in branch of onResume, so the tab updates at once without
   * waiting for the next resume.
   */
  public void onLoggedIn(int newCustomer) {
    loginLayout.setVisibility(View.GONE);
    userInfoLayout.setVisibility(View.VISIBLE);
    myFavoriteLayout.setVisibility(View.VISIBLE);

    refreshUserInfo();
    loadUserInfo();
    loadInviteInfo();
    if (CityManager.getInstance().isSecondHouseEnabled()) {
      loadDeals();
      refreshExclusive();
    }
  }

  /**
   * With no session user, it returns before touching any view, so the previous name and counts
   * stay on screen.
   */
  public void refreshUserInfo() {
    User user = SessionManager.getInstance().getUser();
    if (user == null) {
      return;
    } else {
      nickname = user.getNickname();
    }
    // A missing nickname is shown as blank rather than passing null to setText.
    if (StringUtils.isEmpty(nickname)) {
      nickname = "";
    }

    String headImgUrl = user.getHeadimgurl();
    // Glide's into(ImageView) requires the main thread, and getActivity() must be non-null, so the
    // photo is loaded only on the main thread with a live activity. The name and counts below are
    // still set either way.
    if (!getActivity().isDestroyed() && Util.isOnMainThread()) {
      Context context = getContext().getApplicationContext();
      // An empty URL loads the default portrait directly. Otherwise the URL is loaded, with the
      // default portrait as the error fallback.
      RequestBuilder photoLoader = StringUtils.isEmpty(headImgUrl)
          ? Glide.with(context).load(Integer.valueOf(R.drawable.portrait_default))
          : Glide.with(context).load(headImgUrl).error(R.drawable.portrait_default);
      photoLoader.into(photoView);
    }
    nameText.setText(nickname);
    // Each count is formatted into its own string resource, which must contain one format
    // argument.
    secondNumText.setText(getString(R.string.mine_second_num,user.getHouse_fav_count()));
    newNumText.setText(getString(R.string.mine_new_num,user.getNewhouse_fav_count()));
    auctionNumText.setText(getString(R.string.mine_auction_num,user.getAuction_fav_count()));
    rentNumText.setText(getString(R.string.mine_rent_num,user.getRent_fav_count()));
    commNumText.setText(getString(R.string.mine_comm_num, user.getCommunity_fav_count()));
    agentNumText.setText(getString(R.string.mine_fav_agent_num, user.getAgent_fav_count()));

  }

  /**
   * Only the first report after favCount is zero is stored; later height changes are ignored until
   * onDealsLoaded sets favCount again.
   */
  @Override
  public void onHeightChanged(int height) {
    if (favCount == 0) {
      favCount = height;
      updateFavCount(orderAdapter.getCount());
    }
  }

  /**
   * The observers are registered with the fragment as lifecycle owner, not its view lifecycle.
   * LiveData therefore delivers to them only while the fragment is at least started.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mineViewModel = new CancelAccountViewModel(AccountRepository.getInstance());
    mineViewModel.getExclusiveAgentState().observe(this, new Observer<BaseViewModel.Resource<ExclusiveAgentInfo>>() {
      @Override
      public void onChanged(BaseViewModel.Resource<ExclusiveAgentInfo> resource) {
        // An empty message counts as success and renders the card. Any message shows the apply
        // layout instead. getMessage() must be non-null.
        if (resource.getMessage().isEmpty()) {
          showExclusiveAgent(resource.getData());
        } else {
          showApplyLayout();
        }
      }
    });
    mineViewModel.getUnbindExclusiveAgentState().observe(this, new Observer<BaseViewModel.Resource<Boolean>>() {
      @Override
      public void onChanged(BaseViewModel.Resource<Boolean> resource) {
        // getData() is unboxed here, so a result with null data would throw rather than show
        // either toast. On success, fetchExclusiveAgent() re-requests the agent state, which re-renders the
        // card through the observer above.
        if (resource.getData()) {
          ToastUtils.show("解除绑定成功");
          mineViewModel.fetchExclusiveAgent();
        } else {
          ToastUtils.show("解除绑定失败");
        }
      }
    });

    // The view model comes from getInstance rather than being created here, so conversations
    // created elsewhere through it also reach this observer.
    conversationViewModel = ConversationListViewModel.getInstance(getContext());

    conversationViewModel.getNewConversation().observe(this, new Observer<BaseViewModel.Resource<TbConversation>>() {
      @Override
      public void onChanged(BaseViewModel.Resource<TbConversation> tbConversationResource) {
        // getData() must be non-null, because it is dereferenced for logging before the uid check.
        Log.d(TAG, "onChanged: " + tbConversationResource.getData().toString());
        TbConversation conversation = tbConversationResource.getData();
        String uid = SessionManager.getInstance().getUserId();
        Log.d(TAG, "onChanged: " + uid);
        // Concatenating with "" turns the sender uid into a string for comparison with the session
        // id. Only conversations started by the current user open a chat screen from this tab.
        if (("" + conversation.getFrom_uid()).equals(uid)) {
          ConversationActivity.Companion.startConversation(getContext(), tbConversationResource.getData());
        }
      }
    });
  }

  /**
   * Login-gated entries follow one pattern: if logged in, open the target; otherwise open one-key
   * login. The favorite tiles, invite, help, about, settings and coupons open without a login
   * check.
   */
  @Override
  public void onClick(View v) {
    Bundle bundle;
    switch (v.getId()) {
      case R.id.login_layout:
        openLoginPage();
        break;
      case R.id.join_layout:
        openJoinPage();
        break;
      case R.id.mine_account_manage:
      case R.id.mine_iv_photo:
        if (SessionManager.getInstance().isLoggedIn()) {
          openActivity(null, AccountManageActivity.class);
        } else {
          openOneKeyLogin();
        }
        break;
      case R.id.mine_invite_friend:
        bundle = new Bundle();
        // Passes inviteInfo as-is, so it is null if the invite request has not succeeded.
        bundle.putParcelable("invite_info", inviteInfo);
        openActivity(bundle, InviteFriendActivity.class);
        break;
      case R.id.mine_watch_history:
        if (SessionManager.getInstance().isLoggedIn()) {
          bundle = new Bundle();
          openActivity(bundle, MineWatchHistoryActivity.class);
        } else {
          openOneKeyLogin();
        }
        break;
      case R.id.mine_ll_order:
        if (SessionManager.getInstance().isLoggedIn()) {
          openActivity(null, DealListActivity.class);
        } else {
          openOneKeyLogin();
        }
        break;
      case R.id.sale_house_layout:
        if (SessionManager.getInstance().isLoggedIn()) {
          // getCurrentCityId() must not be null here. Only that one city id opens SaleHouseIndexActivity;
          // every other city opens SaleHouseActivity.
          boolean useNewActivity = CityManager.getInstance().getCurrentCityId().equals("4101");
          Class<?> activity = useNewActivity ? SaleHouseIndexActivity.class : SaleHouseActivity.class;
          openActivity(null, activity);
        } else {
          openOneKeyLogin();
        }
        break;
      case R.id.fav_second_layout:
        openMyFavorite(150);
        break;
      case R.id.fav_new_layout:
        openMyFavorite(151);
        break;
      case R.id.fav_auction_layout:
        openMyFavorite(152);
        break;
      case R.id.fav_rent_layout:
        openMyFavorite(153);
        break;
      case R.id.fav_comm_layout:
        openMyFavorite(154);
        break;
      case R.id.fav_agent_layout:
        openMyFavorite(155);
        break;
      case R.id.mine_iv_setting:
        bundle = new Bundle();
        openActivity(bundle, SettingActivity.class);
        break;

      case R.id.mine_ll_help:
        WebViewActivity.startHelpPage(getContext(), H5UrlBuilder.getHelpUrl());
        break;
      case R.id.mine_about_us:
        WebViewActivity.start(getContext(), H5UrlBuilder.getAboutUsUrl());
        break;

      // The number is read when clicked, so it follows the current city.
      case R.id.service_phone_layout:
        String serviceTel = CityManager.getInstance().getServicePhone();
        PhoneCallHelper.INSTANCE.callPhone(getContext(), serviceTel);
        break;
      case R.id.evaluate_layout:
        openAppStore();
        break;
      // Builds the share data and the coupon page address inline. CouponListActivity reads them
      // under the "shareObj" and "url" keys.
      case R.id.mine_coupons:
        bundle = new Bundle();
        ShareInfo shareObj = new ShareInfo();
        shareObj.setImgPath("https://action.realty.example/assets/coupon/img/app_share_5124.png");
        shareObj.setText("示例房产——没有中介费的真实二手房交易平台。");
        shareObj.setTitle("房价虽涨、费用可省，示例房产APP用户独享优惠券，你要省吗？");
        shareObj.setUrl("https://static.realty.example/app-share/");
        bundle.putParcelable("shareObj", shareObj);
        bundle.putString("url", "https://action.realty.example/plugins/coupon/person?token=");
        openActivity(bundle, CouponListActivity.class);
        break;
      case R.id.house_appointment_layout:
        if (SessionManager.getInstance().isLoggedIn()) {
          openActivity(null, AppointmentListActivity.class);
        } else {
          openOneKeyLogin();
        }
        break;
      case R.id.house_requirement_layout:
        if (SessionManager.getInstance().isLoggedIn()) {
          openActivity(null, HouseDemandActivity.class);
        } else {
          openOneKeyLogin();
        }
        break;
      case R.id.btn_contact_agent:
        callAgent();
        break;
    }
  }

  /**
   * Reapplies the hidden state that onSaveInstanceState wrote under "hide_state". On a fresh start
   * there is no saved state and nothing runs. getFragmentManager() must be non-null here.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      boolean hidden = savedInstanceState.getBoolean("hide_state");
      FragmentManager fragmentManager = getFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      if (hidden) {
        transaction.hide(this);
      } else {
        transaction.show(this);
      }
      transaction.commit();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    getActivity().setTitle("我");
    // The root view is inflated and bound only on the first call. Later calls return the same
    // tree, so every view field keeps pointing at it.
    if (rootView == null) {
      // Inflated with no parent, so the container's layout parameters are not applied to the root.
      rootView = inflater.inflate(R.layout.fragment_mine, null);

      settingView = (TextView) rootView.findViewById(R.id.mine_iv_setting);
      userInfoLayout = rootView.findViewById(R.id.user_info_layout);
      nameText = (TextView) rootView.findViewById(R.id.mine_name);
      photoView = (CircleImageView) rootView.findViewById(R.id.mine_iv_photo);
      photoView.setOnClickListener(this);
      settingView.setOnClickListener(this);

      inviteLayout = rootView.findViewById(R.id.mine_invite_friend);
      myAgentLayout = (LinearLayout) rootView.findViewById(R.id.llMyAgent);
      exclusiveAgentLayout = rootView.findViewById(R.id.exclusive_agent_layout);
      applyExclusiveLayout = rootView.findViewById(R.id.apply_exclusive_layout);
      myFavoriteLayout = rootView.findViewById(R.id.my_favorite_layout);
      agentPortraitView = (ImageView) rootView.findViewById(R.id.agent_portrait);
      agentNameLayout = rootView.findViewById(R.id.agent_name_layout);
      serviceDistrictText = rootView.findViewById(R.id.service_district);
      dealCountText = rootView.findViewById(R.id.deal_count);
      experienceText = rootView.findViewById(R.id.experience);
      satisfactionText = rootView.findViewById(R.id.satisfaction_degree);
      servicePhoneText = rootView.findViewById(R.id.tv_service_phone);
      auctionNumText = rootView.findViewById(R.id.mine_auction_num);
      commNumText = rootView.findViewById(R.id.mine_comm_num);
      agentNumText = rootView.findViewById(R.id.mine_agent_num);
      newNumText = rootView.findViewById(R.id.mine_new_num);
      rentNumText = rootView.findViewById(R.id.mine_rent_num);
      secondNumText = rootView.findViewById(R.id.mine_second_num);
      rootView.findViewById(R.id.btn_contact_agent).setOnClickListener(this);
      rootView.findViewById(R.id.mine_invite_friend).setOnClickListener(this);
      rootView.findViewById(R.id.sale_house_layout).setOnClickListener(this);
      rootView.findViewById(R.id.house_appointment_layout).setOnClickListener(this);
      rootView.findViewById(R.id.house_requirement_layout).setOnClickListener(this);
      rootView.findViewById(R.id.mine_account_manage).setOnClickListener(this);
      rootView.findViewById(R.id.mine_watch_history).setOnClickListener(this);
      rootView.findViewById(R.id.mine_ll_help).setOnClickListener(this);
      rootView.findViewById(R.id.mine_about_us).setOnClickListener(this);
      rootView.findViewById(R.id.mine_ll_order).setOnClickListener(this);
      rootView.findViewById(R.id.mine_coupons).setOnClickListener(this);
      rootView.findViewById(R.id.service_phone_layout).setOnClickListener(this);
      rootView.findViewById(R.id.fav_second_layout).setOnClickListener(this);
      rootView.findViewById(R.id.fav_new_layout).setOnClickListener(this);
      rootView.findViewById(R.id.fav_auction_layout).setOnClickListener(this);
      rootView.findViewById(R.id.fav_rent_layout).setOnClickListener(this);
      rootView.findViewById(R.id.fav_comm_layout).setOnClickListener(this);
      rootView.findViewById(R.id.fav_agent_layout).setOnClickListener(this);
      rootView.findViewById(R.id.evaluate_layout).setOnClickListener(this);
      rootView.findViewById(R.id.join_layout).setOnClickListener(this);

      // The adapter is created with the views, and loadDeals needs it to exist before any deal
      // result arrives.
      initOrderAdapter();

      loginLayout = rootView.findViewById(R.id.login_layout);
      loginLayout.setOnClickListener(this);
    }
    refreshConfig();
    // Retries district loading only when the earlier attempt found no city data. On a first start,
    // onResume may load them again.
    if (districtOptions == null) {
      loadDistricts();
    }
    return rootView;
  }

  @Override
  public void onDestroy() {
    Log.d(TAG, "onDestroy: ");
    super.onDestroy();
  }

  /**
   * The result arrives through the getExclusiveAgentState observer registered in onAttach.
   */
  private void refreshExclusive() {
    mineViewModel.fetchExclusiveAgent();
  }

  /**
   * Ends the analytics page tracking that onResume starts under the same page name.
   */
  @Override
  public void onPause() {
    super.onPause();
    Log.d(TAG, "onPause: ");
    MobclickAgent.onPageEnd("首页-我");
  }

  /**
   * Every city-dependent tile is toggled on each resume, because the selected city can change
   * while this tab is in the background. getCurrentCityId() must not be null, since equals is called on
   * it.
   */
  @Override
  public void onResume() {
    Log.d(TAG, "onResume: ");
    String newCityCode = CityManager.getInstance().getCurrentCityId();
    // newCityCode must be non-null, because equals is called on it when lastCityCode is already
    // set.
    if (lastCityCode == null || !newCityCode.equals(lastCityCode)) {
      lastCityCode = newCityCode;
      loadDistricts();
    }
    boolean secondHouseEnabled = CityManager.getInstance().isSecondHouseEnabled();
    if (secondHouseEnabled) {
      rootView.findViewById(R.id.mine_func_layout).setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.mine_ll_order).setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.fav_second_layout).setVisibility(View.VISIBLE);
    } else {
      rootView.findViewById(R.id.mine_func_layout).setVisibility(View.GONE);
      rootView.findViewById(R.id.mine_ll_order).setVisibility(View.GONE);
      rootView.findViewById(R.id.fav_second_layout).setVisibility(View.GONE);
    }
    boolean newHouseEnabled = CityManager.getInstance().isNewHouseEnabled();
    if (newHouseEnabled) {
      rootView.findViewById(R.id.fav_new_layout).setVisibility(View.VISIBLE);
    } else {
      rootView.findViewById(R.id.fav_new_layout).setVisibility(View.GONE);
    }
    boolean auctionHouseEnabled = CityManager.getInstance().isAuctionHouseEnabled();
    if (auctionHouseEnabled) {
      rootView.findViewById(R.id.fav_auction_layout).setVisibility(View.VISIBLE);
    } else {
      rootView.findViewById(R.id.fav_auction_layout).setVisibility(View.GONE);
    }
    boolean rentHouseEnabled = CityManager.getInstance().isRentHouseEnabled();
    if (rentHouseEnabled) {
      rootView.findViewById(R.id.fav_rent_layout).setVisibility(View.VISIBLE);
    } else {
      rootView.findViewById(R.id.fav_rent_layout).setVisibility(View.GONE);
    }
    // Community favorites use the same second-hand switch as the order and second-hand tiles
    // above.
    boolean communityEnabled = CityManager.getInstance().isSecondHouseEnabled();
    if (communityEnabled) {
      rootView.findViewById(R.id.fav_comm_layout).setVisibility(View.VISIBLE);
    } else {
      rootView.findViewById(R.id.fav_comm_layout).setVisibility(View.GONE);
    }
    if (CityManager.getInstance().isMineCouponEnabled()) {
      rootView.findViewById(R.id.mine_coupons).setVisibility(View.VISIBLE);
    } else {
      rootView.findViewById(R.id.mine_coupons).setVisibility(View.GONE);
    }
    MobclickAgent.onPageStart("首页-我");
    // Logged out: shows the login prompt and placeholder user, and hides the invite, agent and
    // favorites sections. No network requests are made.
    if (!SessionManager.getInstance().isLoggedIn()) {
      settingView.setTextColor(getResources().getColor(R.color.text_normal));
      if (inviteLayout != null) {
        inviteLayout.setVisibility(View.GONE);
      }
      showLoggedOutUser();
      loginLayout.setVisibility(View.VISIBLE);
      userInfoLayout.setVisibility(View.GONE);

      myAgentLayout.setVisibility(View.GONE);
      myFavoriteLayout.setVisibility(View.GONE);
    } else {
      settingView.setTextColor(getResources().getColor(R.color.white));
      loginLayout.setVisibility(View.GONE);
      userInfoLayout.setVisibility(View.VISIBLE);
      myFavoriteLayout.setVisibility(View.VISIBLE);
      refreshUserInfo();
      loadUserInfo();
      loadInviteInfo();
      if (CityManager.getInstance().isSecondHouseEnabled()) {
        loadDeals();
        refreshExclusive();
      }
    }

    // Hides the agent section whenever second-hand housing is disabled, even after logging in,
    // since refreshExclusive was not called in that case.
    if (!CityManager.getInstance().isSecondHouseEnabled()) {
      myAgentLayout.setVisibility(View.GONE);
    }

    servicePhoneText.setText(CityManager.getInstance().getServicePhoneText());
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key must match the one onCreate reads back.
    outState.putBoolean("hide_state", isHidden());
  }

  @SuppressWarnings("Convert2MethodRef")
  private void loadInviteInfo() {
    // On success, the info is stored and the tile shown on the main thread. On failure,
    // HttpErrorConsumer passes an HttpError to onInviteInfoError.
    ApiClient2.getInstance().getOwnInviteInfo()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(inviteInfo -> setInviteInfo(inviteInfo),
            new HttpErrorConsumer(error -> onInviteInfoError(error)));
  }

  private void onInviteInfoError(HttpError error) {
    Log.d(TAG, "getInviteFriendInfoError: " + error.getMessage());
    // A failed request hides the tile, so a tile left visible from an earlier success disappears.
    inviteLayout.setVisibility(View.GONE);
  }

  @SuppressWarnings("Convert2MethodRef")
  private void loadUserInfo() {
    // A failure leaves the session user and the screen unchanged. Success stores the user and
    // re-renders through onUserLoaded.
    ApiClient2.getInstance().getUserInfo()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(user -> onUserLoaded(user), error -> ignoreUserError(error));
  }

  /**
   * Used when the agent request returns a message. It shows the apply section and hides the
   * bound-agent card, without touching myAgentLayout's own visibility.
   */
  private void showApplyLayout() {
    applyExclusiveLayout.setVisibility(View.VISIBLE);
    exclusiveAgentLayout.setVisibility(View.GONE);
  }

}
