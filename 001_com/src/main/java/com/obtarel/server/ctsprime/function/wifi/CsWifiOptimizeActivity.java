/*
 * Runs a Wi-Fi optimization scan screen: a Lottie animation plays while WifiOptimizeViewModel
 * works out an optimized count. The result page opens one second after both the animation has
 * ended and a count exists, and this screen then finishes. The LiveData observer sets resultCount
 * and the animation end listener sets scanEnded, and whichever of the two comes second posts the
 * result page. If Wi-Fi is off when the animation ends, a toast shows and the screen closes. Back
 * and both top controls open a cancel dialog, whose confirm drops the pending result page, shows
 * the ad preloaded in onCreate, then finishes.
 */
package com.obtarel.server.ctsprime.function.wifi;

import analytics.EventTracker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.ads.AdManager;
import com.obtarel.server.ctsprime.function.common.CompleteOutRecommendType;
import com.obtarel.server.ctsprime.function.common.CsNewRecommandActivity;
import com.obtarel.server.ctsprime.util.NetworkUtils;
import com.obtarel.server.ctsprime.util.Toaster;
import com.zenralix.matrix.SystemInfo;

import app.AppConstants;

import java.util.HashMap;

import viewmodel.WifiOptimizeViewModel;

import dialog.CleanCancelDialog;

/**
 * <pre>
 *    desc   : WiFi优化页面
 * </pre>
 */
public class CsWifiOptimizeActivity extends AppCompatActivity {

  private ImageView backButton;
  private TextView backLabel;
  private ImageView iconView;
  private TextView titleText;
  private LottieAnimationView animationView;
  private WifiOptimizeViewModel viewModel;

  /**
   * Count as text. It stays null until the first non-null value arrives, and the animation end
   * listener tests for that.
   */
  private String resultCount = null;
  // Set once the scan animation has ended on Wi-Fi, so a count that comes later goes on by itself.
  private boolean scanEnded = false;
  /**
   * One shared Runnable, so the object queued by postDelayed is the same one removeCallbacks
   * removes on confirm.
   */
  private final Runnable resultPageTask = this::showResultPage;
  private String source = "";
  /**
   * Last dialog built by showCancelDialog, kept so onDestroy can dismiss it. It is null until back
   * is first pressed.
   */
  private CleanCancelDialog cancelDialog = null;

  public static void launch(Context context, String source) {
    Intent intent = new Intent(context, CsWifiOptimizeActivity.class);
    intent.putExtra("source", source);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cs_activity_wifi_optimize);

    EventTracker.getInstance(AppConstants.appContext).logEvent("event_channel_optimization_page_show");

    source = getIntent().getStringExtra("source");
    viewModel = new ViewModelProvider(this).get(WifiOptimizeViewModel.class);
    // Nulls are ignored, so resultCount only moves from null to a value. Example: a count of 3
    // arriving after the scan ended sets "3" and queues the result page.
    viewModel.getOptimizedCount().observe(this, (optimizedWifi) -> {
      if (optimizedWifi != null) {
        resultCount = optimizedWifi.toString();
        if (scanEnded) {
          postResultPage();
        }
      }

    });

    backButton = findViewById(R.id.button_back);
    backLabel = findViewById(R.id.navi_title);
    animationView = findViewById(R.id.lottie_loading);
    titleText = findViewById(R.id.status);
    iconView = findViewById(R.id.icon_cleaning);

    backButton.setOnClickListener(this::onBackClick);
    backLabel.setOnClickListener(this::onBackLabelClick);

    // The result page waits for this animation's end: the end listener opens it, or the count
    // does if it comes later.
    animationView.playAnimation();
    animationView.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The icon switches before the Wi-Fi check, so it changes even when the screen then
        // closes.
        iconView.setImageResource(R.drawable.cs_ic_scan_green);

        // 非WiFi状态的处理
        if (!NetworkUtils.isWifiConnected(getApplicationContext())) {
          Toaster.show(R.string.not_connect_wifi);
          finish();
          return;
        }

        // The result page is posted here if the count arrived before the animation ended.
        // Otherwise the count's observer posts it.
        scanEnded = true;
        if (resultCount != null) {
          postResultPage();
        }
      }
    });

    viewModel.startOptimize(this);
    // 缓存下次广告
    AdManager.loadAd(this, "wifi_channel_finish_standalone");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Closes any dialog still open so it goes away with the activity.
    if (cancelDialog != null) {
      cancelDialog.dismiss();
    }
  }

  private void onBackClick(View view) {
    onBackPressed();
  }

  private void onBackLabelClick(View view) {
    onBackPressed();
  }

  /**
   * The delay runs on the back button's queue, which is also where removeCallbacks looks, so both
   * must use the same view.
   */
  private void postResultPage() {
    backButton.postDelayed(resultPageTask, 1000);
  }

  /**
   * Back never leaves directly. Leaving happens only through the dialog's confirm path.
   */
  @Override
  public void onBackPressed() {
    showCancelDialog();
  }

  /**
   * The placement key matches the one loaded in onCreate, and finish is handed to AdManager as the
   * callback, so closing waits for that callback.
   */
  private void showAdAndFinish() {
    AdManager.showAd(this, "wifi_channel_finish_standalone",
        new Runnable() {
          @Override
          public void run() {
            CsWifiOptimizeActivity.this.finish();
          }
        });
  }

  public void showCancelDialog() {
    cancelDialog = new CleanCancelDialog(this);
    cancelDialog.setOnConfirmListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventTracker.getInstance(AppConstants.appContext).logEvent("event_clean_cancel_dialog_confirm_click");
        cancelDialog.dismiss();
        // A result page still waiting to open is dropped, since the user chose to leave.
        backButton.removeCallbacks(resultPageTask);
        showAdAndFinish();
      }
    });
    // Cancel only closes the dialog. The scan and any pending result page go on.
    cancelDialog.setOnCancelListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        cancelDialog.dismiss();
        EventTracker.getInstance(AppConstants.appContext).logEvent("event_clean_cancel_dialog_cancel_click");
      }
    });

    // The dialog and its show event fire only while the activity is alive. Otherwise a back
    // press has no effect.
    if (SystemInfo.isActivityAlive(this)) {
      cancelDialog.show();

      HashMap<String, String> extras = new HashMap<>();
      extras.put("source", "channel_optimization");
      EventTracker.getInstance(AppConstants.appContext).logEventWithParams("event_clean_cancel_dialog_show", extras);
    }
  }

  /**
   * Stops the animation, opens the result page with the count, event names and the
   * channel_optimization tag, then finishes so back from there does not return here.
   */
  private void showResultPage() {
    animationView.cancelAnimation();
    CsNewRecommandActivity.launch(this, "wifi\u4f18\u5316",
        getResources().getString(R.string.string_optimized), resultCount,
        CompleteOutRecommendType.NETWORK_OPTIMIZE, "event_channel_optimization_finish_page_show",
        "channel_optimization",
        "event_channel_optimization_finish_page_close");

    finish();
  }
}
