/*
 * Runs account cancellation inside one content container. onCreate shows the warning layout, and
 * its commit button swaps in CancelCheckPhoneFragment. The fragment's result callback clears the
 * local user, removes the fragment, shows the success layout and sets RESULT_OK for the caller.
 * The top bar title follows each step.
 */
package com.peldavik.house.account;

import android.os.Bundle;

import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.multibase.view.TopBarSimple;

import app.house.binding.ActivityCancelAccountBinding;
import app.house.binding.FragmentCancelAccountSuccessBinding;
import app.house.binding.FragmentCancelAccountWarnBinding;

/**
 * Cancels the account in three steps: the warning, the SMS check (CancelCheckPhoneFragment), and
 * the result. Once the server has deleted the account the local session is cleared.
 */
public class CancelAccountActivity extends BaseActivity {

    private ActivityCancelAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCancelAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.topBar.setTitle("注销账号");
        // Only the left icon acts, as back; the right icon does nothing.
        binding.topBar.setOnIconClickListener(new TopBarSimple.IconClickListener() {
            @Override
            public void onIconLeftClick() {
                onBackPressed();
            }

            @Override
            public void onIconRightClick() {
            }
        });

        FragmentCancelAccountWarnBinding warn = FragmentCancelAccountWarnBinding.inflate(getLayoutInflater(), binding.content, true);
        warn.commit.setOnClickListener(v -> showCheckPhone());
    }

    private void showCheckPhone() {
        // The warning layout was inflated straight into the container, not as a fragment, so it
        // must be removed by hand before the fragment takes its place.
        binding.content.removeAllViews();
        CancelCheckPhoneFragment fragment = CancelCheckPhoneFragment.createFragment("", "");
        fragment.setDelAccountResultListener(this::onDelAccountResult);
        getSupportFragmentManager().beginTransaction().replace(binding.content.getId(), fragment).commit();
        binding.topBar.setTitle(fragment.getTitle());
    }

    private void onDelAccountResult(boolean success) {
        SessionManager.getInstance().clearUser();
        // The fragment is found by the container id and removed, so the success layout can take
        // the same container.
        getSupportFragmentManager().beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(binding.content.getId())).commit();
        FragmentCancelAccountSuccessBinding.inflate(getLayoutInflater(), binding.content, true);
        binding.topBar.setTitle("注销成功");
        setResult(RESULT_OK);
    }

    @Override
    protected String getPageTitle() {
        return "注销账号";
    }
}
