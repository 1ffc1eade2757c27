package com.peldavik.house.ui.test;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.house.R;

import kotlin.Metadata;

import androidx.annotation.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0014\u00a8\u0006\b"}, d2 = {"Lcom/peldavik/house/ui/test/TestScrollingActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "Landroid/os/Bundle;", "savedInstanceState", "Lkotlin/w1;", "onCreate", "<init>", "()V", "app_publishPcRelease"}, k = 1, mv = {1, 5, 1})
public final class TestScrollingActivity extends AppCompatActivity {
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test_scrolling);
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(
                TestScrollingActivity::showSnackbar);
    }

    private static final void showSnackbar(View view) {
        Snackbar snackbar = Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG).setAction("Action", null);
        if ((Object) snackbar instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) snackbar);
        } else {
            snackbar.show();
        }
    }
}
