/*
 * Shows one web page in a WebView, with a title bar and a close button. Every link tapped inside
 * the page goes to shouldOverrideUrlLoading. That method either loads the link in place or asks
 * the user in a dialog before handing the link to an outside app. The dialog and the browser
 * launch share a Runnable, which runs only when the user taps the positive button. Both back and
 * close just finish the screen.
 */
package com.obtarel.server.ctsprime.function.outside;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obtarel.server.ctsprime.R;

public class CsNewsWebActivity extends AppCompatActivity implements View.OnClickListener {

    private boolean externalLinkConfirmed; // 为 true 时在当前页面内加载链接，否则弹窗确认后用外部浏览器打开

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP reuses a
     * copy already on the stack. The isNews extra is always false here.
     */
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, CsNewsWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isNews", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs_activity_news_web);

        String url = getIntent().getStringExtra("url");
        WebView webView = findViewById(R.id.web_view);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (externalLinkConfirmed) {
                    view.loadUrl(url);
                } else {
                    showExternalLinkDialog(new Runnable() {
                        @Override
                        public void run() {
                            // This captures the clicked link, not the first page's url, because
                            // the parameter hides the outer local.
                            openExternalBrowser(url);
                        }
                    });
                }
                return true;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl(url);

        ImageView backView = findViewById(R.id.cs_topic_title_close);
        backView.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        TextView textView = findViewById(R.id.cs_title_view);
        // An empty or missing title extra falls back to the string resource cs_article_detail.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        } else {
            textView.setText(R.string.cs_article_detail);
        }
    }

    private void openExternalBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // This extra tags the view request with this app's package name as the browser application
        // id.
        intent.putExtra("com.android.browser.application_id", getPackageName());
        try {
            // If no app can handle the link, ActivityNotFoundException is swallowed and the tap
            // does nothing.
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private void showExternalLinkDialog(final Runnable confirmRunnable) {
        new AlertDialog.Builder(this)
            .setMessage("您将打开外部链接，内容不受我们控制")
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            })
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmRunnable.run();
                }
            }).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cs_topic_title_close) {
            closeActivity();
        }
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once, even when the WebView has history it could go back
        // through.
        closeActivity();
    }
}
