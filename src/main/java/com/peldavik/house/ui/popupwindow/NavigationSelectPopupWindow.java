/*
 * Full-screen popup that stacks the given titles as centered 40dp text rows, with 0.5dp dividers
 * between them. The rows are built in the two-argument constructor, and no click handling is
 * attached to them here. The one-argument constructor sets no content, and typeLayout stays null.
 */
package com.peldavik.house.ui.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

import java.util.List;

public class NavigationSelectPopupWindow extends BasePopupWindow {

    /**
     * The container that receives the rows. It is null when the one-argument constructor is used.
     */
    LinearLayout typeLayout;

    public NavigationSelectPopupWindow(Context context) {
        super(context);
    }

    public NavigationSelectPopupWindow(Context context, List<String> titles) {
        super(context);
        View rootView = View.inflate(context, R.layout.navigation_select_popup_window, null);
        typeLayout = (LinearLayout) rootView.findViewById(R.id.type_layout);
        // The caller shows the window from a view of its own screen once it is built.
        setContentView(rootView);
        // This requires a non-null titles list. An empty list adds no rows.
        addTypes(titles);
    }

    private void addTypes(List<String> titles) {
        int count = titles.size();
        for(int i = 0; i < count; i++) {
            TextView typeView = createTypeView(titles.get(i));
            typeLayout.addView(typeView);
            // A divider is added only between rows, so 3 titles give row, divider, row, divider,
            // row: 5 children.
            if(i != count - 1) {
                View divider = createDivider();
                typeLayout.addView(divider);
            }
        }
    }

    private View createDivider() {
        View divider = new View(context);
        divider.setBackgroundResource(R.color.divider);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(context, 0.5f)
        );
        divider.setLayoutParams(lp);
        return divider;
    }

    private TextView createTypeView(String title) {
        TextView typeView = new FontTextView(context);
        typeView.setText(title);
        typeView.setTextColor(context.getResources().getColor(R.color.search_type_text_color));
        typeView.setTextSize(16);
        typeView.setGravity(Gravity.CENTER);
        // Every row starts unselected.
        typeView.setSelected(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPxInt(context, 40)
        );
        typeView.setLayoutParams(lp);
        return typeView;
    }

}
