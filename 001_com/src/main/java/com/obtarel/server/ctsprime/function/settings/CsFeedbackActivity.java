/*
 * Collects a problem description and contact details, then thanks the user and closes. No data
 * leaves the screen. Three text watchers call validateInput after each edit to enable or disable
 * submit. Submit runs the same checks once more. If they pass, it waits half a second on the root
 * layout's handler, shows a thank-you toast and goes back.
 */
package com.obtarel.server.ctsprime.function.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.util.Toaster;
import com.zenralix.matrix.SystemInfo;

import base.BaseActivity;

public class CsFeedbackActivity extends BaseActivity {
    private EditText contentInput;
    private EditText contactInput;
    private TextView submitButton;
    private ImageView backButton;
    private ConstraintLayout rootLayout;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CsFeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemInfo.setStatusBarDarkIcons(this, true);

        setContentView(R.layout.cs_activity_feedback);
        initViews();
    }

    private void initViews() {
        backButton = findViewById(R.id.cs_back);
        contentInput = findViewById(R.id.cs_content);
        contactInput = findViewById(R.id.cs_contact);
        submitButton = findViewById(R.id.cs_btn_submit);
        rootLayout = findViewById(R.id.cs_root_layout);

        onViewsBound();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks again at tap time, because network state may have changed since the last
                // edit.
                if (!validateInput()) {
                    return;
                }
                delayedExit();
            }
        });
        contactInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // validateInput shows a toast for the first failed check, so this watcher can show
                // a toast on every keystroke while a field is empty or the device is offline.
                submitButton.setEnabled(validateInput());
            }
        });
        contactInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This second watcher on contactInput runs the same check again, so each contact
                // edit validates twice.
                submitButton.setEnabled(validateInput());
            }
        });
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                submitButton.setEnabled(validateInput());
            }
        });
    }

    /**
     * Checks run in a fixed order: content, then contact, then network. The first failure shows
     * its toast and returns false. For example, filled content and empty contact gives the contact
     * toast, and the network is not checked.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(contentInput.getText())) {
            Toaster.show(this, R.string.cs_please_fill_in_your_question_description);
            return false;
        }
        if (TextUtils.isEmpty(contactInput.getText())) {
            Toaster.show(this, R.string.cs_please_fill_in_your_contact_information);
            return false;
        }
        if (!SystemInfo.isNetworkConnected(this)) {
            Toaster.show(this, R.string.cs_please_connet_network);
            return false;
        }
        return true;
    }

    private void onViewsBound() {
    }

    private void delayedExit() {
        // Waits 500 ms before the thank-you toast and the exit.
        rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the toast and the back call if the screen is already closing, for example
                // when the user pressed back during the 500 ms wait.
                if (isFinishing()) {
                    return;
                }
                Toaster.show(CsFeedbackActivity.this, R.string.cs_thank_you_for_your_feedback);
                onBackPressed();
            }
        }, 500);
    }
}
