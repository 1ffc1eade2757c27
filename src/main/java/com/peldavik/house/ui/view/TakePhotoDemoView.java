/*
 * Dialog view that centres one sample-photo image in the content container inherited from
 * BaseDialogView. The dialog can be dismissed by cancelling.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.peldavik.base.ui.view.BaseDialogView;
import com.peldavik.house.R;

public class TakePhotoDemoView extends BaseDialogView {

    public TakePhotoDemoView(Context mContext) {
        super(mContext);
        setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.take_photo_demo);
        contentContainer.addView(imageView);
        setCancelable(true);
    }
}
