/*
 * Builds a house card from the BaseHouse in its arguments and lets the user open the house's
 * detail screen or add or remove it as a favorite. onCreateView reads the house and wraps the
 * inflated item view in a CardView. createItemView fills texts and badges and subscribes to the
 * house's favorite state, which keeps favoriteId current and repaints the icon. A tap on the
 * favorite button uses favoriteId to choose between adding and removing. The favorite-state
 * subscription ends in onDestroyView, while add and remove requests still running last until
 * onDestroy.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.graphics.Color;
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
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.utils.FormatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Shows one house as a card with a favorite toggle. Every subscription it makes goes into one
 * CompositeDisposable that is disposed in onDestroy; the card's favorite state goes with its view.
 */
public class SimilarHouseFragment extends Fragment {
    private static final String TAG = "SaleHouseInfoFragment";
    /**
     * Created on first use by getDisposables and set back to null in onDestroy.
     */
    private CompositeDisposable disposables;
    /**
     * The latest favorite-state subscription, kept so onDestroyView can end it without cancelling
     * add or remove requests.
     */
    private Disposable favStateDisposable;
    /**
     * Id of this house's favorite record, filled from observeFav; empty or null means the house is
     * not a favorite.
     */
    private String favoriteId;

    /**
     * The house goes into the arguments so onCreateView can read it back, also when the system
     * recreates the fragment.
     */
    public static SimilarHouseFragment newInstance(BaseHouse house) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("house", house);
        SimilarHouseFragment fragment = new SimilarHouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private void onItemClick(BaseHouse house, View view) {
        openDetail(house);
    }

    private void onFavClick(ViewHolder viewHolder, BaseHouse house, View view) {
        toggleFavorite(viewHolder.iconFav, house.getHouse_id());
    }
    /**
     * On success onRemoveFavSuccess resets the icon and clears favoriteId; on failure only a toast
     * is shown and favoriteId stays set.
     */
    private void removeFavorite(IconTextView iconFav, String favoriteId, int houseId) {
        addDisposable(HouseFavRepository.getInstance(getContext())
                .removeFav(favoriteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> this.onRemoveFavResult(iconFav, houseId, result),
                        e -> this.onRemoveFavError(e)));
    }

    /**
     * With no favoriteId yet the house is added; otherwise the stored record id is removed.
     */
    private void toggleFavorite(IconTextView iconFav, int houseId) {
        if (StringUtils.isEmpty(favoriteId)) {
            addFavorite(houseId);
        } else {
            removeFavorite(iconFav, favoriteId, houseId);
        }
    }
    private void openDetail(BaseHouse house) {
        Intent intent = new Intent(getContext(), HouseDetailActivity.class);
        intent.putExtra("houseId", house.getHouse_id());
        startActivity(intent);
    }
    private void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Success only shows a toast; the icon and favoriteId change only when observeFav emits the
     * new state.
     */
    private void addFavorite(int houseId) {
        addDisposable(HouseFavRepository.getInstance(getContext())
                .addHouseFav(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> this.onAddFavSuccess(id), e -> this.onAddFavError(e)));
    }

    private void onAddFavError(Throwable e) {
        ToastUtils.show(getContext(), R.string.icon_error, R.string.fav_error, Toast.LENGTH_SHORT);
    }

    private void onAddFavSuccess(String id) {
        ToastUtils.show(getContext(), R.string.icon_correct, R.string.fav_success, Toast.LENGTH_SHORT);
    }

    /**
     * A favorite shows the filled icon in the highlight color, otherwise the outline icon in grey;
     * onRemoveFavSuccess sets the same grey outline directly.
     */
    private void updateFavIcon(IconTextView iconFav, Boolean favorite) {
        int text;
        if (favorite) {
            iconFav.setTextColor(Color.parseColor("#EF6F7C"));
            text = R.string.icon_found_liked;
        } else {
            iconFav.setTextColor(Color.parseColor("#666666"));
            text = R.string.icon_found_like;
        }
        iconFav.setText(text);
    }

    /**
     * The card gets elevation 4, a 3dp corner radius converted to pixels, and compat padding,
     * which reserves room for the shadow inside the card's bounds.
     */
    private View createCard(BaseHouse saleHouse) {
        View view = createItemView(saleHouse);
        CardView cardView = new CardView(getContext());
        cardView.setCardElevation(4);
        cardView.setPreventCornerOverlap(false);
        cardView.setRadius(DensityUtil.dp2px(getContext(), 3));
        cardView.setUseCompatPadding(true);
        cardView.addView(view);
        return cardView;
    }

    private void onRemoveFavError(Throwable e) {
        ToastUtils.show(getContext(), R.string.icon_error, R.string.delete_fail, Toast.LENGTH_SHORT);
    }

    private void onRemoveFavSuccess(IconTextView iconFav, int houseId) {
        ToastUtils.show(getContext(), R.string.icon_correct, R.string.delete_success, Toast.LENGTH_SHORT);
        iconFav.setTextColor(Color.parseColor("#666666"));
        iconFav.setText(R.string.icon_found_like);
        // Clearing favoriteId makes the next tap add the house again.
        favoriteId = null;
    }

    /**
     * Because the composite is created lazily, addDisposable after onDestroy gets a fresh
     * composite instead of failing.
     */
    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Inflates and fills one card and subscribes to its favorite state. The subscription lives
     * until the view is destroyed.
     */
    private View createItemView(BaseHouse house) {
        View view = View.inflate(getContext(), R.layout.similar_house_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder viewHolder = new ViewHolder(view);
        Glide.with(getContext()).load(house.getCover()).error(R.drawable.house_default).into(viewHolder.houseCover);
        viewHolder.houseName.setText(house.getName());
        // Address example: district A and business B give "A B"; an empty district gives just "B";
        // both empty give an empty text.
        String communityStr = house.getDistrict();
        if (StringUtils.isNotEmpty(communityStr)) {
            communityStr += " ";
        } else {
            communityStr = "";
        }
        String street = house.getBusiness();
        if (StringUtils.isNotEmpty(street)) {
            communityStr += street;
        }
        viewHolder.houseAddress.setText(communityStr);
        // The price is the formatted value followed by the ten-thousand unit; the type line joins
        // rooms, halls and washrooms, so 3, 2 and 1 give 3室2厅1卫.
        viewHolder.housePrice.setText(FormatUtils.formatTenThousand(house.getPrice()) + "万");
        viewHolder.houseType.setText(house.getRooms() + "室" +
                house.getHalls() + "厅" + house.getWashrooms() + "卫");
        viewHolder.houseArea.setText(house.getArea() + "㎡");
        // When hasCostAdvantage is true the saving from totalCostDifference is shown in yuan;
        // otherwise the whole saving row is removed from the layout.
        if (FormatUtils.hasCostAdvantage(house.getPrice())) {
            viewHolder.costSaveLayout.setVisibility(View.VISIBLE);
            viewHolder.totalCostSave.setText(FormatUtils.totalCostDifference(house.getPrice()) + "元");
        }else {
            viewHolder.costSaveLayout.setVisibility(View.GONE);
        }
        // Each badge shows for exactly one flag value: 1 for these flags, 2 for sold5years.
        if (house.getIs_exquisite() == 1) {
            viewHolder.tvExquisite.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvExquisite.setVisibility(View.GONE);
        }
        if (house.getIs_prospect() == 1) {
            viewHolder.tvProspect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvProspect.setVisibility(View.GONE);
        }
        if (house.getSold5years() == 2) {
            viewHolder.tvFreeTax.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFreeTax.setVisibility(View.GONE);
        }
        if (house.getNear_subway_station() == 1) {
            viewHolder.tvSubwayStation.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSubwayStation.setVisibility(View.GONE);
        }
        if (house.getIs_key() == 1) {
            viewHolder.tvHasKey.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvHasKey.setVisibility(View.GONE);
        }
        // The entrust badge is hidden with INVISIBLE rather than GONE, so it keeps its space in
        // the row.
        if (house.getAgent_code() > 0) {
            viewHolder.tvEntrust.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvEntrust.setVisibility(View.INVISIBLE);
        }
        // doOnNext stores the raw record id before map turns it into a boolean, so favoriteId is
        // already current when the icon is drawn; observeOn moves only the icon update to the main
        // thread. The field keeps only the newest subscription.
        addDisposable(favStateDisposable = HouseFavRepository.getInstance(getContext())
                .observeFav(house.getHouse_id())
                .doOnNext(favoriteId -> this.setFavoriteId(favoriteId))
                .map(StringUtils::isNotEmpty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorite -> this.onFavStatusLoaded(viewHolder, favorite),
                        e -> logFavError(e)));
        viewHolder.btnFav.setOnClickListener(v -> onFavClick(viewHolder, house, v));
        view.setOnClickListener(v -> onItemClick(house, v));
        return view;
    }

    private void onRemoveFavResult(IconTextView iconFav, int houseId, String id) throws Exception {
        onRemoveFavSuccess(iconFav, houseId);
    }

    private void onFavStatusLoaded(ViewHolder viewHolder, Boolean fav) throws Exception {
        updateFavIcon(viewHolder.iconFav, fav);
    }

    /**
     * Errors in the favorite-state stream are only logged at debug level; the icon keeps the last
     * state it was drawn with.
     */
    private static void logFavError(Throwable e) throws Exception {
        Log.d("===", "getFavShort-error: " + e.getMessage());
    }

    protected void addDisposable(Disposable disposable) {
        getDisposables().add(disposable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BaseHouse house = (BaseHouse) getArguments().getSerializable("house");
        // Needs the arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        Log.d(TAG, "onCreateView: " + house.getId());
        return createCard(house);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // CompositeDisposable.remove also disposes, so the favorite stream stops and can no longer
        // write to the destroyed view's icon.
        if (favStateDisposable != null) {
            getDisposables().remove(favStateDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels add or remove requests still running; the field is reset so
        // getDisposables can start a new composite.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
    /**
     * Holds one card's views; the ButterKnife bind call in the constructor fills the annotated
     * fields from the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.house_cover)
        ImageView houseCover;
        @BindView(R.id.house_name)
        TextView houseName;
        @BindView(R.id.house_address)
        TextView houseAddress;
        @BindView(R.id.house_price)
        TextView housePrice;
        @BindView(R.id.house_type)
        TextView houseType;
        @BindView(R.id.house_area)
        TextView houseArea;
        @BindView(R.id.total_cost_save)
        TextView totalCostSave;
        @BindView(R.id.cost_save_layout)
        LinearLayout costSaveLayout;
        @BindView(R.id.tv_has_key)
        TextView tvHasKey;
        @BindView(R.id.tv_free_tax)
        TextView tvFreeTax;
        @BindView(R.id.tv_subway_station)
        TextView tvSubwayStation;
        @BindView(R.id.tv_prospect)
        TextView tvProspect;
        @BindView(R.id.tv_exquisite)
        TextView tvExquisite;
        @BindView(R.id.tv_entrust)
        TextView tvEntrust;
        @BindView(R.id.describe_layout)
        LinearLayout describeLayout;
        @BindView(R.id.icon_fav)
        IconTextView iconFav;
        @BindView(R.id.btn_fav)
        LinearLayout btnFav;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
