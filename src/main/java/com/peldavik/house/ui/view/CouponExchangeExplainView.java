/*
 * Centred popup content that inflates an explanation layout into the base container, shows the
 * given text, and closes from its close icon.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public class CouponExchangeExplainView extends BaseContainerView implements View.OnClickListener {

    private FontTextView tv_get_coupon_exchange_explain;
    private String explain;

    public CouponExchangeExplainView(Context context, String explain) {
        super(context);
        this.explain = explain;
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.get_coupon_exchange_explain_layout, contentContainer);
        tv_get_coupon_exchange_explain = findViewById(R.id.tv_get_coupon_exchange_explain);
        // Appending "" turns a null explain into the text "null" instead of passing null.
        tv_get_coupon_exchange_explain.setText(explain + "");


        findViewById(R.id.iv_close).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener.
        if (v.getId() ==  R.id.iv_close ) {
            dismiss ();
        }
    }
}
