/*
 * Gives typed access to the views of the activity_edit_house_image layout: six image grids, a
 * navigation view and the noTypeImage layout and list. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every required child by id and then builds the instance through the private
 * constructor. The root must be a ScrollViewEx, and once built an instance keeps the same view
 * references.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

/**
 * Holds one reference per required view; each field is final and set once in the constructor, so a
 * binding keeps pointing at the tree it was bound from.
 */
public final class ActivityEditHouseImageBinding implements ViewBinding {
    @NonNull
    private final ScrollViewEx rootView;

    /**
     * imageGridView1 through imageGridView6 map in order to R.id.img_grid_view_1 through
     * R.id.img_grid_view_6, so renumbering those ids in the layout changes which grid each field
     * points at.
     */
    @NonNull
    public final NoScrollGridView imageGridView1;

    @NonNull
    public final NoScrollGridView imageGridView2;

    @NonNull
    public final NoScrollGridView imageGridView3;

    @NonNull
    public final NoScrollGridView imageGridView4;

    @NonNull
    public final NoScrollGridView imageGridView5;

    @NonNull
    public final NoScrollGridView imageGridView6;

    /**
     * Bound from R.id.navigation, not from an id that follows the field name.
     */
    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final LinearLayout noTypeImageLayout;

    /**
     * Bound from R.id.no_type_img_list; noTypeImageLayout above comes from
     * R.id.no_type_img_layout.
     */
    @NonNull
    public final RecyclerView noTypeImageList;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityEditHouseImageBinding(@NonNull ScrollViewEx rootView,
                                          @NonNull NoScrollGridView imageGridView1,
                                          @NonNull NoScrollGridView imageGridView2,
                                          @NonNull NoScrollGridView imageGridView3,
                                          @NonNull NoScrollGridView imageGridView4,
                                          @NonNull NoScrollGridView imageGridView5,
                                          @NonNull NoScrollGridView imageGridView6,
                                          @NonNull NavigationView navigationView,
                                          @NonNull LinearLayout noTypeImageLayout,
                                          @NonNull RecyclerView noTypeImageList) {
        this.rootView = rootView;
        this.imageGridView1 = imageGridView1;
        this.imageGridView2 = imageGridView2;
        this.imageGridView3 = imageGridView3;
        this.imageGridView4 = imageGridView4;
        this.imageGridView5 = imageGridView5;
        this.imageGridView6 = imageGridView6;
        this.navigationView = navigationView;
        this.noTypeImageLayout = noTypeImageLayout;
        this.noTypeImageList = noTypeImageList;
    }

    @NonNull
    @Override
    public ScrollViewEx getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditHouseImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the returned root has no layout params
        // from a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditHouseImageBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below, so
        // parent still supplies layout params while the view is added explicitly; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_house_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditHouseImageBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when the chain stops it names the first view that
        // was not found.
        int id;
        // The labeled block only scopes the nested lookups: any null result skips the rest and
        // falls out of the block to the throw below.
        missingId:
        {
            // Lookups run in field order; for example, if grids 1 to 3 resolve but img_grid_view_4
            // does not, id is left at R.id.img_grid_view_4 and grids 5 and 6 are never looked up.
            id = R.id.img_grid_view_1;
            NoScrollGridView imgGridView1 = ViewBindings.findChildViewById(rootView, id);
            if (imgGridView1 != null) {
                id = R.id.img_grid_view_2;
                NoScrollGridView imgGridView2 = ViewBindings.findChildViewById(rootView, id);
                if (imgGridView2 != null) {
                    id = R.id.img_grid_view_3;
                    NoScrollGridView imgGridView3 = ViewBindings.findChildViewById(rootView, id);
                    if (imgGridView3 != null) {
                        id = R.id.img_grid_view_4;
                        NoScrollGridView imgGridView4 = ViewBindings.findChildViewById(rootView, id);
                        if (imgGridView4 != null) {
                            id = R.id.img_grid_view_5;
                            NoScrollGridView imgGridView5 = ViewBindings.findChildViewById(rootView, id);
                            if (imgGridView5 != null) {
                                id = R.id.img_grid_view_6;
                                NoScrollGridView imgGridView6 = ViewBindings.findChildViewById(rootView, id);
                                if (imgGridView6 != null) {
                                    id = R.id.navigation;
                                    NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
                                    if (navigation != null) {
                                        id = R.id.no_type_img_layout;
                                        LinearLayout noTypeImgLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (noTypeImgLayout != null) {
                                            id = R.id.no_type_img_list;
                                            RecyclerView noTypeImgList = ViewBindings.findChildViewById(rootView, id);
                                            if (noTypeImgList != null) {
                                                // Reached only when all nine children were found;
                                                // the cast requires the root itself to be a
                                                // ScrollViewEx, or a ClassCastException is thrown
                                                // instead of the missing-view error.
                                                return new ActivityEditHouseImageBinding((ScrollViewEx) rootView, imgGridView1, imgGridView2, imgGridView3, imgGridView4, imgGridView5, imgGridView6, navigation, noTypeImgLayout, noTypeImgList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, in the package:type/entry form, so the
        // exception message identifies the missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
