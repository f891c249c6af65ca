/*
 * Checks that the in-app web page opened through CsNewsWebActivity.launch loads the given address
 * and shows the given title. It also checks that a link tapped inside the page is not loaded in
 * place but raises a confirmation dialog. The test launches through the static helper, rebuilds
 * the activity from the intent that helper started, then drives the page's WebViewClient directly.
 * Declining the dialog must start nothing, and accepting must start an ACTION_VIEW intent for the
 * tapped address.
 */
package com.obtarel.server.ctsprime.function.outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.obtarel.server.ctsprime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CsNewsWebActivityTest {

  @Test
  public void pageLoadsItsAddressAndAsksBeforeLeavingForATappedLink() {
    Application app = RuntimeEnvironment.getApplication();
    String url = app.getString(R.string.policy_privacy_link);
    // launch is called on the application, so the started intent is read from the application's
    // shadow and then replayed into a built activity.
    CsNewsWebActivity.launch(app, "隐私政策", url);
    Intent intent = shadowOf(app).getNextStartedActivity();
    CsNewsWebActivity page = Robolectric.buildActivity(CsNewsWebActivity.class, intent).setup().get();

    WebView webView = page.findViewById(R.id.web_view);
    assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    assertEquals("隐私政策", ((TextView) page.findViewById(R.id.cs_title_view)).getText().toString());

    // A true return means the client consumed the link; the next assertion proves the page still
    // shows the first address.
    assertTrue(shadowOf(webView).getWebViewClient()
        .shouldOverrideUrlLoading(webView, "https://example.org/news"));
    assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Idling the main looper runs any work the button click posted before the test checks for a
    // started activity.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(page).getNextStartedActivity());

    // Tapping the same link again raises a fresh dialog, which is read anew as the latest one.
    shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/news");
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent browser = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals("https://example.org/news", browser.getDataString());
  }
}
