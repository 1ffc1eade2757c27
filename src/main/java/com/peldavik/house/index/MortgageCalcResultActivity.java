/*
 * Reads the loan figures MortgageCalcFragment puts in the intent, computes the repayment schedule
 * and shows the total repaid, the total interest and the term, plus either the fixed monthly
 * payment or the first payment with its monthly decrease. onCreate binds the views and then calls
 * readIntentAndCalculate, which picks single or combined ("isGroup") extras and, by repayType, an
 * equal-payment or decreasing-payment calculation; each calculation ends in one of the two show
 * methods. Rates arrive as annual percentages and become monthly rates after division by 100 and
 * by 12.
 */
package com.peldavik.house.index;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MortgageCalcResultActivity extends BaseActivity {

    private NavigationView navigationView;
    private TextView repayTotalView;
    private TextView interestTotalView;
    private TextView monthView;
    private TextView monthReduceView;
    private TextView monthPayView;
    private TextView firstMonthPayView;

    /**
     * Total repaid is the monthly payment times months, truncated to an int, and interest is that
     * total minus the principal; a payment of about 5307.27 over 360 months gives about 1910617
     * repaid and 910617 interest on 1000000.
     */
    private void showEqualPaymentResult(double monthpay, int months, int loan) {
        int total = (int) (months * monthpay);
        repayTotalView.setText(String.valueOf(total));
        interestTotalView.setText(String.valueOf(total - loan));
        monthView.setText(String.valueOf(months));
        monthPayView.setText(String.format("%.2f", monthpay));
        findViewById(R.id.first_month_pay_layout).setVisibility(View.GONE);
        findViewById(R.id.month_reduce_layout).setVisibility(View.GONE);
        findViewById(R.id.month_pay_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Needs at least two monthly entries: the monthly decrease is the first payment minus the
     * second, computed with BigDecimal from their decimal strings and rounded half-up to two
     * places.
     */
    private void showDecreasingResult(int total, List<Double> monthpays, int months, int loan) {
        Double first = monthpays.get(0);
        Double second = monthpays.get(1);
        String reduce = new BigDecimal(first.toString()).subtract(new BigDecimal(second.toString())).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        repayTotalView.setText(String.valueOf(total));
        interestTotalView.setText(String.valueOf(total - loan));
        monthView.setText(String.valueOf(months));
        monthReduceView.setText(reduce);
        firstMonthPayView.setText(String.format("%.2f", first));
        findViewById(R.id.first_month_pay_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.month_reduce_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.month_pay_layout).setVisibility(View.GONE);
    }

    /**
     * Each part is amortised separately at its own rate over the same term, the two monthly
     * payments are summed, and the principal shown is the sum of both parts.
     */
    private void calcGroupEqualPayment(int businessLoan, double businessRate, int gjjLoan, double gjjRate, int months) {
        double businessMonthRate = businessRate / 100 / 12;
        double businessMonthpay = (businessLoan * businessMonthRate * Math.pow(1 + businessMonthRate, months)) / (Math.pow(1 + businessMonthRate, months) - 1);

        double gjjMonthRate = gjjRate / 100 / 12;
        double gjjMonthpay = (gjjLoan * gjjMonthRate * Math.pow(1 + gjjMonthRate, months)) / (Math.pow(1 + gjjMonthRate, months) - 1 );

        double monthPay = businessMonthpay + gjjMonthpay;
        showEqualPaymentResult(monthPay, months, businessLoan + gjjLoan);
    }

    /**
     * Uses the annuity formula P·r·(1+r)^n / ((1+r)^n − 1) with r as the monthly rate; for 1000000
     * at 4.9% over 360 months, r ≈ 0.0040833 and the payment is about 5307.27.
     */
    private void calcEqualPayment(int loan, int months, double rate) {
        double monthRate = rate / 100 / 12;
        double monthpay = (loan * monthRate * Math.pow(1 + monthRate, months)) / (Math.pow(1 + monthRate, months) - 1);
        showEqualPaymentResult(monthpay, months, loan);
    }


    /**
     * Builds the same schedule for both parts in one loop, each with its own integer monthly
     * principal and its own rate, so each entry is the combined payment for that month.
     */
    private void calcGroupDecreasingPayment(int businessLoan, double businessRate, int gjjLoan, double gjjRate, int months) {
        int businessM = businessLoan / months;
        int gjjM = gjjLoan / months;
        List<Double> monthpays = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < months; i++) {
            double monthpay = (businessLoan - businessM * i) * businessRate / 100 / 12 + businessM + (gjjLoan - gjjM * i) * gjjRate / 100 / 12 + gjjM;
            monthpays.add(monthpay);
            total += monthpay;
        }
        int loan = businessLoan + gjjLoan;
        showDecreasingResult((int) total, monthpays, months, loan);
    }

    /**
     * The monthly principal m is loan / months in integer division, and each month pays interest
     * on the balance still owed plus m. For 1000000 over 360 months at 4.9%, m = 2777, month 1 is
     * 4083.33 + 2777 = 6860.33 and month 2 is about 6848.99, so the decrease shown is 11.34.
     */
    private void calcDecreasingPayment(int loan, int months, double rate) {
        int m = loan / months;
        List<Double> monthpays = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < months; i++) {
            double monthpay = (loan - m * i) * rate / 100 / 12 + m;
            monthpays.add(monthpay);
            total += monthpay;
        }
        showDecreasingResult((int) total, monthpays, months, loan);
    }

    private void bindViews() {
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        repayTotalView = (TextView) findViewById(R.id.repay_total_num);
        interestTotalView = (TextView) findViewById(R.id.interest_total_num);
        monthView = (TextView) findViewById(R.id.month);
        firstMonthPayView = (TextView) findViewById(R.id.first_month_pay);
        monthReduceView = (TextView) findViewById(R.id.month_reduce);
        monthPayView = (TextView) findViewById(R.id.month_pay);
    }


    /**
     * Missing extras default to 0; repayType 0 selects equal payments and any other value selects
     * the decreasing schedule.
     */
    private void readIntentAndCalculate() {
        if (getIntent().getBooleanExtra("isGroup", false)) {
            int repayType = getIntent().getIntExtra("repayType", 0);
            int businessLoan = getIntent().getIntExtra("businessLoan", 0);
            int gjjLoan = getIntent().getIntExtra("gjjLoan", 0);
            int months = getIntent().getIntExtra("month", 0);
            double businessRate = getIntent().getDoubleExtra("businessRate", 0.0);
            double gjjRate = getIntent().getDoubleExtra("gjjRate", 0.0);
            if (repayType == 0) {
                calcGroupEqualPayment(businessLoan, businessRate, gjjLoan, gjjRate, months);
            } else {
                calcGroupDecreasingPayment(businessLoan, businessRate, gjjLoan, gjjRate, months);
            }
        } else {
            int repayType = getIntent().getIntExtra("repayType", 0);
            int loan = getIntent().getIntExtra("loan", 0);
            int months = getIntent().getIntExtra("month", 0);
            double rate = getIntent().getDoubleExtra("rate", 0.0);
            if (repayType == 0) {
                calcEqualPayment(loan, months, rate);
            } else {
                calcDecreasingPayment(loan, months, rate);
            }
        }
    }

    @Override protected String getPageTitle() {
        return "贷款计算结果";
    }

    /**
     * Views must be bound before readIntentAndCalculate, because the show methods write straight
     * into them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_calc_result);
        bindViews();
        readIntentAndCalculate();
    }
}
