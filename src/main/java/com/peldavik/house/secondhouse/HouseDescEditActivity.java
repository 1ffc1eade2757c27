/*
 * Edits a listing's description and returns it to the calling screen. Any starting text arrives in
 * the "content" extra. The navigation bar's right action puts the trimmed text in the "houseDesc"
 * result extra with RESULT_OK and finishes, while back leaves without setting a result here.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class HouseDescEditActivity extends BaseActivity {

    private EditText descEdit;

    @Override
    protected String getPageTitle() {
        return "编辑房源描述页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_desc_edit);
        StatusBarUtil.setStatusBarColor(this, "white");
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");

        NavigationView navigationBar = findViewById(R.id.navigation);
        navigationBar.setOnNavigationListener(this);
        descEdit = findViewById(R.id.house_desc);
        // A missing extra leaves the field empty. The text is set before the watcher is added, so
        // the watcher does not cut a long starting value.
        if (content != null) {
            descEdit.setText(content);
        }
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int len = str.length();
                // Caps the text at 150 characters: pasting to a length of 180 deletes characters
                // 150 to 179. The delete fires this callback again, which then sees 150 and stops.
                if (len > 150) {
                    s.delete(150, len);
                }
            }
        });
    }

    @Override
    public void onNavigationRight() {
        Intent intent = new Intent();
        intent.putExtra("houseDesc", descEdit.getText().toString().trim());
        setResult(RESULT_OK, intent);
        // The keyboard is hidden before finish, while this screen's view still holds focus.
        hideKeyboard();
        finish();
    }


    @Override
    public void onNavigationBack() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard whenever the screen is paused, including when another screen
        // comes over it.
        hideKeyboard();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void hideKeyboard() {
        InputMethodManager immgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
// getCurrentFocus可能返回null
            immgr.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
