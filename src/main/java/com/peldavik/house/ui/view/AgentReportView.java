/*
 * Popup form for reporting an agent identified by a search key. The title shows the key in a
 * coloured font and is worded for a phone number or a name depending on whether the key is all
 * digits. While the user types, the phone field regroups its digits as 3-4-4 with spaces and keeps
 * the cursor in place. The report button strips those spaces and validates the phone if one was
 * entered. It then sends the key, name, phone and note through ApiClient2, dismissing with a
 * success toast or showing the error message. The close icon just dismisses.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AgentReportView extends BaseContainerView implements View.OnClickListener {

    private final EditText nameEdit;
    private final EditText phoneEdit;
    private final EditText infoEdit;
    private final TextView btnReport;
    private final TextView reportTitle;

    private final String searchKey;
    private final ImageView closeIcon;

    public AgentReportView(Context context, String key) {
        super(context);
        this.searchKey = key;
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.agent_report_layout, contentContainer);
        reportTitle = findViewById(R.id.report_title);
        // The regex also matches an empty key, so an empty key selects the phone wording. The key
        // is wrapped in a font tag, substituted into the chosen string, and rendered by
        // Html.fromHtml.
        reportTitle.setText(Html.fromHtml(String.format(key.matches("^[0-9]*$") ? getContext().getResources().getString(R.string.report_agent_phone_hint) : getContext().getResources().getString(R.string.report_agent_name_hint),
                "<font color = \"#f16d7d\">" + key + "</font>")));
        btnReport = findViewById(R.id.btn_report);
        btnReport.setOnClickListener(this);
        nameEdit = findViewById(R.id.name_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int i2) {

                // Empty text is left alone, so clearing the field does not trigger a rewrite.
                if (charSequence == null || charSequence.length() == 0) {
                    return;
                }

                // The text is rebuilt from scratch. Spaces are dropped except at indices 3 and 8,
                // and a space is inserted before the 4th and 9th kept characters. Typing
                // "13812345678" yields "138 1234 5678".
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < charSequence.length(); j++) {

                    // At indices 3 and 8 the character is kept even if it is a space, so an
                    // existing separator fills the slot and no second space is inserted.
                    if (j == 3 || j == 8) {
                        sb.append(charSequence.charAt(j));
                        if (sb.length() == 4 || sb.length() == 9) {
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    } else {
                        if (charSequence.charAt(j) == ' ') {
                            continue;
                        } else {
                            sb.append(charSequence.charAt(j));
                            if (sb.length() == 4 || sb.length() == 9) {
                                if (sb.charAt(sb.length() - 1) != ' ') {
                                    sb.insert(sb.length() - 1, ' ');
                                }
                            }
                        }
                    }
                }

                // Text is reset only when it differs. This ends the recursion, because setText
                // fires onTextChanged again with text that is already formatted.
                if (!sb.toString().equals(charSequence.toString())) {
                    // The cursor starts one past the change. It skips forward over an inserted
                    // space when typing, moves back over one when deleting, and moves back one for
                    // a deleted digit. For example, "138 1234" plus "5" at index 8 becomes "138
                    // 1234 5": index 9 sees a space at index 8 and becomes 10, the end.
                    int index = i + 1;

                    // If the rebuilt text does not reach the change position, the field is not
                    // rewritten.
                    if (sb.length() <= i) {
                        return;
                    }

                    if (sb.charAt(i) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    phoneEdit.setText(sb.toString());
                    phoneEdit.setSelection(index);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        infoEdit = findViewById(R.id.info_edit);
        closeIcon = findViewById(R.id.miv_close);
        closeIcon.setOnClickListener(this);
    }

    /**
     * The toast shows the HttpError's own message beside the error icon.
     */
    private void showError(HttpError error) {
        ToastUtils.showIconTextToast(getContext(), getContext().getResources().getString(R.string.icon_error), error.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_report:
                String username = nameEdit.getText().toString().trim();
                // Spaces from the formatting are removed so that validation and the request see
                // bare digits.
                String phone = phoneEdit.getText().toString().trim().replace(" ", "");
                // The phone is optional: only a non-empty value is checked, and an invalid one
                // stops the report.
                if (StringUtils.isNotEmpty(phone)) {
                    if (!RegexValidators.isPhoneNumber(phone)) {
                        ToastUtils.showIconToast(getContext(), R.string.icon_error, R.string.phone_error_hint, Toast.LENGTH_SHORT);
                        return;
                    }
                }
                String info = infoEdit.getText().toString().trim();
                // Results are observed on the main thread, because the toast and dismiss touch
                // views.
                ApiClient2.getInstance().reportAgent(searchKey, username, phone, info)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        it -> {
                            ToastUtils.showIconToast(getContext(), R.string.icon_correct, R.string.report_success, Toast.LENGTH_SHORT);
                            dismiss();
                        },
                        new HttpErrorConsumer(it -> {
                            showError(it);
                        })
                );
                break;
            case R.id.miv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
