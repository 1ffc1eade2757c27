/*
 * Shows the tax results computed by TaxCalcFragment: four strings arrive as Intent extras, and
 * each is placed unchanged in its TextView under the title from getPageTitle.
 */
package com.peldavik.house.index;

import android.os.Bundle;
import android.widget.TextView;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class TaxCalcResultActivity extends BaseActivity {

    @Override
    protected String getPageTitle() {
        return "税费计算结果";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_calc_result);
        initViews();
    }

    private void initViews() {
        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        // The keys must match TaxCalcFragment's putExtra calls, including "gerensuode" for
        // gerenshui. Values are preformatted text, so an exempt tax shows its label as sent.
        String qishui = getIntent().getStringExtra("qishui");
        String zengzhishui = getIntent().getStringExtra("zengzhishui");
        String gerenshui = getIntent().getStringExtra("gerensuode");
        String totalTax = getIntent().getStringExtra("totalTax");

        TextView qishuiText = findViewById(R.id.qishui);
        qishuiText.setText(qishui);

        TextView zengzhishuiText = findViewById(R.id.zengzhishui);
        zengzhishuiText.setText(zengzhishui);

        TextView gerenshuiText = findViewById(R.id.gerenshui);
        gerenshuiText.setText(gerenshui);

        TextView totalTaxText = findViewById(R.id.total_tax);
        totalTaxText.setText(totalTax);
    }
}
