/*
 * Runs the main screen: a four-page ViewPager kept in step with a bottom navigation bar, plus the
 * welcome, permission and ad flows around it. onCreate builds the pager. onStart runs the welcome
 * dialog, whose result decides whether checkPermissions runs, and once permissions are settled the
 * install-or-open dialog is tried. A handler-driven runnable keeps loading a stay-home ad into
 * interstitialAd, which onLoaded shows only while isForeground is true. pendingTabIndex carries a
 * requested tab from the launch or new intent to onResume, which applies it and clears it.
 */
package com.obtarel.server.ctsprime.function.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import adsdk.AdCallback;
import adsdk.AdLoadListener;
import adsdk.ExitAd;
import adsdk.SplashAd;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.ads.AdManager;
import com.obtarel.server.ctsprime.function.cleanup.CleanupHelper;
import com.obtarel.server.ctsprime.function.ext.CsAppExitAdActivity;
import com.obtarel.server.ctsprime.function.filemanager.control.FileDataProvider;
import com.obtarel.server.ctsprime.function.splash.CsSplashActivity;
import com.obtarel.server.ctsprime.util.AppConfig;
import com.obtarel.server.ctsprime.util.AuthorityManager;
import com.obtarel.server.ctsprime.util.LocationPermissionUtil;
import com.obtarel.server.ctsprime.util.StorageChecker;
import com.obtarel.server.ctsprime.util.Toaster;
import com.google.android.material.navigation.NavigationBarView;
import com.zenralix.attribute.AttributionHelper;
import com.zenralix.uniads.AdHolder;
import com.zenralix.uniads.AdsManager;
import com.zenralix.uniads.UniAds;
import com.meet.module_base.utils.ReportKeyEventUtils;
import com.qq.e.comm.managers.GDTAdSdk;

import analytics.EventTracker;

import app.ui.clean.AntivirusFragment;
import app.ui.clean.HomeFragment;
import app.ui.clean.MainPagerAdapter;

import app.battery.ui.BatteryOptimizeFragment;

import app.viewmodel.WeatherFragment;

import widget.BottomNavView;

import callback.ResultCallback;

import base.BaseActivity;

import prefs.PrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CsMainActivity extends BaseActivity implements AdLoadListener<ExitAd>, AdCallback {
  /**
   * Milliseconds within which a second back press exits instead of showing the toast again.
   */
  public final int backPressInterval = 2000;
  /**
   * Minimum milliseconds between switch-tab ads. lastSwitchTabTime starts at 0, so the first
   * switch passes.
   */
  public final long switchTabInterval = 2000;
  public long lastSwitchTabTime = 0;
  public ViewPager viewPager;
  public MainPagerAdapter pagerAdapter = null;
  public BottomNavView bottomNavigation;
  public final HomeFragment homeFragment = new HomeFragment();
  public final BatteryOptimizeFragment batteryFragment = new BatteryOptimizeFragment();
  public AntivirusFragment antivirusFragment;
  public WeatherFragment weatherFragment = new WeatherFragment();
  /**
   * Final and null, so onPageSelected always takes its else branch.
   */
  public final MenuItem selectedMenuItem = null;
  /**
   * Set true in onResume and false in onPause. onLoaded shows a loaded ad only while this is true.
   */
  public boolean isForeground = false;
  /**
   * Request code passed to requestPermissions in checkPermissions and matched again in
   * onRequestPermissionsResult.
   */
  public int permissionRequestCode = 10;
  /**
   * -1 means no tab was requested. onResume ignores any value outside 0 to the page count minus
   * one.
   */
  public int pendingTabIndex = -1;
  /**
   * Value returned by showOpenOrInstallAppDialog. putDialogType turns 1 and 2 into labels for
   * event parameters.
   */
  public int dialogType = 0;
  public Dialog welcomeDialog = null;
  public long lastBackPressTime = 0;
  public ExitAd interstitialAd = null;
  /**
   * Bound to the looper of the thread that creates the activity. It drives the stay-home ad cycle.
   */
  public final Handler handler = new Handler(Looper.myLooper());

  // Loads the stay-home ad and reschedules itself after a random 30-90 seconds.
  public final Runnable stayHomeAdRunnable = new Runnable() {
    @Override
    public void run() {
      // Loads only when no ad is held, or the held one has expired, and the placement is enabled.
      if ((interstitialAd == null || interstitialAd.isExpired()) && AdManager.isAdEnabled("stay_home_standalone")) {
        SplashAd loader = AdsManager.getInstance().createLoader("stay_home_standalone");
        if (loader != null) {
          // Attaches this activity only when the loader has none yet.
          if (!loader.hasActivity()) {
            loader.attachActivity(CsMainActivity.this);
          }
          loader.setListener(CsMainActivity.this);
          loader.load();
        }
      }
      // Random delay in whole seconds from 30 to 90: Math.random() in [0,1) times 60, plus 30,
      // then rounded. For example, 0.5 gives 60 seconds.
      long delaySeconds = Math.round((Math.random() * 60.0d) + 30.0d);
      // Removing first keeps at most one pending run, even if this runnable was already posted
      // elsewhere.
      handler.removeCallbacks(this);
      handler.postDelayed(this, TimeUnit.SECONDS.toMillis(delaySeconds));
    }
  };

  /**
   * Logs the button choice: 1 as Confirm, 2 as Cancel, and any other code as its number. Each
   * event also gets the dialog type from putDialogType.
   */
  private void onInstallDialogClick(int buttonType) {
    if (buttonType == 1) {
      HashMap map = new HashMap();
      map.put("buttonType", "Confirm");
      putDialogType(map);
      EventTracker.getInstance(this).logEventWithParams("showOpenOrInstallAppDialog", map);
    } else if (buttonType == 2) {
      HashMap map = new HashMap();
      map.put("buttonType", "Cancel");
      putDialogType(map);
      EventTracker.getInstance(this).logEventWithParams("showOpenOrInstallAppDialog", map);
    } else {
      HashMap map = new HashMap();
      map.put("buttonType", "" + buttonType);
      putDialogType(map);
      EventTracker.getInstance(this).logEventWithParams("showOpenOrInstallAppDialog", map);
    }
  }

  public final void initViews() {
    this.viewPager = findViewById(R.id.main_fragment_container);
    this.bottomNavigation = findViewById(R.id.bottom_nav_view);
  }

  public static void startSplashActivity(Context context) {
    Intent intent = new Intent(context, CsSplashActivity.class);
    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Opens the main screen with a requested tab. onCreate or onNewIntent store the index, and
   * onResume applies it.
   */
  public static void startMainActivityAtTab(Context context, int tabIndex) {
    Intent intent = new Intent(context, CsMainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("tab_index_key", tabIndex);
    context.startActivity(intent);
  }

  /**
   * Reads key_is_verify, which defaults to true when unset. It returns false when the preferences
   * holder or its preferences are missing. The result shapes the permission list and the stay-home
   * ad rules.
   */
  public final boolean isVerify() {
    if (PrefsHelper.getInstance(this) == null || PrefsHelper.getInstance(this).getPreferences() == null) {
      return false;
    }
    return ((SharedPreferences) PrefsHelper.getInstance(this).getPreferences()).getBoolean("key_is_verify", true);
  }

  public final void showSwitchTabAd() {
    // Throttles to one ad per switchTabInterval. For example, a switch 1500 ms after the last one
    // returns early without updating the time.
    if (System.currentTimeMillis() - this.lastSwitchTabTime < this.switchTabInterval) {
      return;
    }
    // The time is recorded before the enabled check, so a disabled placement still starts a new
    // interval.
    this.lastSwitchTabTime = System.currentTimeMillis();
    if (AdManager.isAdEnabled("switch_tab_standalone")) {
      AdManager.showAd(this, "switch_tab_standalone", null);
      // Preloads the next ad for this placement after showing one.
      AdManager.preload("switch_tab_standalone");
    }
  }

  /**
   * Builds the permission list, then either reports TRUE at once when nothing is denied, or
   * requests the denied permissions. In the second case resultCallback is never called, and the
   * outcome arrives in onRequestPermissionsResult.
   */
  public final void checkPermissions(boolean verified, ResultCallback<Boolean> resultCallback) {
    String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};
    // A verified user is not asked for location.
    if (verified) {
      permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
    // When storage is restricted, only the storage permission is requested, replacing either list
    // above.
    if (StorageChecker.INSTANCE.isRestricted()) {
      permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
      LocationPermissionUtil.INSTANCE.onStorageOnlyRequest();
    } else {
      AuthorityManager.INSTANCE.prepare();
      if (!verified) {
        AuthorityManager.prepareLocation();
      }
    }
    AuthorityManager authorityManager = AuthorityManager.INSTANCE;
    List<String> deniedPermissions = authorityManager.getDeniedPermissions(permissions);
    // The attribution refresh depends only on phone state already being granted, not on this
    // request.
    if (authorityManager.isGranted("android.permission.READ_PHONE_STATE", this)) {
      AttributionHelper.updateAttribution();
    }
    if (deniedPermissions.isEmpty()) {
      resultCallback.onResult(Boolean.TRUE);
    } else {
      ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), this.permissionRequestCode);
    }
  }

  /**
   * Always cancels the pending cycle first, so false stops it. True restarts it with a fresh 30 to
   * 90 second delay, unless the user is verified and page 1 is showing.
   */
  public final void scheduleStayHomeAd(boolean enabled) {
    this.handler.removeCallbacks(this.stayHomeAdRunnable);
    if (!enabled) {
      return;
    }
    if (!isVerify() || this.viewPager.getCurrentItem() != 1) {
      long delaySeconds = Math.round((Math.random() * 60.0d) + 30.0d);
      this.handler.removeCallbacks(this.stayHomeAdRunnable);
      this.handler.postDelayed(this.stayHomeAdRunnable, TimeUnit.SECONDS.toMillis(delaySeconds));
    }
  }

  /**
   * True until has_shown_welcome is set in the splash preferences, and only when targetSdkVersion
   * is 23 or higher.
   */
  public final boolean shouldShowWelcome() {
    return !AppConfig.application.getSharedPreferences("splash", Context.MODE_PRIVATE).getBoolean("has_shown_welcome", false)
        && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
  }

  public final void showOpenOrInstallAppDialog() {
    // Skipped while CleanupHelper reports blocking or while the welcome is still pending. The
    // returned value is stored for later click events.
    if (!CleanupHelper.instance.isBlocking(this) && !shouldShowWelcome()) {
      this.dialogType = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(buttonType -> onInstallDialogClick(buttonType));
    }
  }

  /**
   * While the welcome is pending, shows one cached dialog, or shows it again if it was hidden, and
   * reports TRUE only when the user agrees. When no welcome is needed, it reports FALSE at once.
   */
  public final void showWelcomeDialog(ResultCallback<Boolean> resultCallback, boolean verified) {
    if (shouldShowWelcome()) {
      Dialog dialog = this.welcomeDialog;
      if (dialog == null) {
        this.welcomeDialog = WelcomeDialogHelper.INSTANCE.show(this, new WelcomeDialogHelper.OnAgreeListener() {
          @Override
          public void onAgree() {
            ReportKeyEventUtils.reportKeyEvent("3", CsMainActivity.this);
            resultCallback.onResult(Boolean.TRUE);
          }
        }, verified);
      } else if (!dialog.isShowing()) {
        dialog.show();
      }
    } else {
      resultCallback.onResult(Boolean.FALSE);
    }
  }

  public final void putDialogType(HashMap<String, Object> hashMap) {
    int type = this.dialogType;
    if (type == 1) {
      hashMap.put("dialogType", "Install");
    } else if (type == 2) {
      hashMap.put("dialogType", "Open");
    }
  }

  /**
   * Recycles the given ad if there is one, and clears interstitialAd whichever ad was passed.
   */
  public void releaseAd(UniAds uniAds) {
    if (uniAds != null) {
      uniAds.recycle();
    }
    this.interstitialAd = null;
  }

  @Override
  public void onBackPressed() {
    // A second press within 2000 ms opens the exit ad screen and then performs the normal back.
    // Otherwise it only records the time and shows a toast. Presses at 0 and 1500 ms exit; presses
    // at 0 and 2500 ms only toast again.
    if (System.currentTimeMillis() - this.lastBackPressTime < this.backPressInterval) {
      showExitAd();
      super.onBackPressed();
    } else {
      this.lastBackPressTime = System.currentTimeMillis();
      Toaster.show(this, "再次点击退出应用");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.cts_main_activity);
    // A missing extra gives -1, meaning no requested tab.
    this.pendingTabIndex = getIntent().getIntExtra("tab_index_key", -1);
    // Must run before initPager, which uses viewPager and bottomNavigation.
    initViews();
    EventTracker.getInstance(this).logEvent("event_home_show");
    ReportKeyEventUtils.reportKeyEvent("2", this);
    showOpenOrInstallAppDialog();
    initPager();
  }

  @Override
  public void onLoaded(AdHolder<ExitAd> adHolder) {
    if (adHolder == null) {
      return;
    }
    ExitAd ad = adHolder.get();
    // In the background the ad stays in interstitialAd, which stops the stay-home runnable from
    // loading another until it expires.
    this.interstitialAd = ad;
    if (ad != null && this.isForeground) {
      ad.registerCallback(this);
      this.interstitialAd.show(this);
      // Cleared after showing so that a later cycle can load a new ad.
      this.interstitialAd = null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Ends the stay-home cycle, which would otherwise keep loading ads for the finished screen.
    scheduleStayHomeAd(false);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only stores the index. The onResume that follows applies it.
    this.pendingTabIndex = intent.getIntExtra("tab_index_key", -1);
  }

  @Override
  public void onPause() {
    this.isForeground = false;
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Retried here because the dialog is skipped while the welcome is pending.
    showOpenOrInstallAppDialog();
    AttributionHelper.updateAttribution();
    HomeFragment homeFragment = this.homeFragment;
    // Because && binds tighter than ||, the card refreshes for code 11 when homeFragment is
    // non-null, and for permissionRequestCode in every case.
    if (homeFragment != null && requestCode == 11 || requestCode == this.permissionRequestCode) {
      homeFragment.refreshCard();
    }
  }

  @Override
  public void onResume() {
    this.isForeground = true;
    super.onResume();
    // Refreshes file data on each resume while storage access is granted.
    if (AuthorityManager.hasStoragePermission()) {
      FileDataProvider.getInstance().refresh();
    }
    int tabIndex = this.pendingTabIndex;
    // An index of -1 or out of range leaves the page unchanged and keeps the stored value.
    if (tabIndex < 0 || tabIndex >= this.pagerAdapter.getCount()) {
      return;
    }
    WeatherFragment weatherFragment = this.weatherFragment;
    // Cancels the weather fragment's pending work when the requested tab is not the weather page.
    if (weatherFragment != null && this.pendingTabIndex != this.pagerAdapter.getFragmentIndex(weatherFragment)) {
      this.weatherFragment.cancelPending();
    }
    // false switches without a scroll animation. The index is cleared afterwards so later resumes
    // keep the user's current page.
    this.viewPager.setCurrentItem(this.pendingTabIndex, false);
    this.pendingTabIndex = -1;
  }

  @Override
  public void onStart() {
    // Read once so the welcome dialog and the permission check see the same value.
    final boolean verified = isVerify();
    showWelcomeDialog(new ResultCallback<Boolean>() {
      @Override
      public void onResult(Boolean isNeedRequest) {
        // A FALSE result means no welcome was needed, so permissions are checked only after the
        // user agrees to the welcome.
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M && isNeedRequest) {
          checkPermissions(verified, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean permissionGranted) {
              // Reached only when nothing was denied. After a system prompt, the dialog is retried
              // from onRequestPermissionsResult instead.
              showOpenOrInstallAppDialog();
            }
          });
        }
      }
    }, verified);
    super.onStart();
  }

  public void onAdLoaded(UniAds uniAds) {
  }

  public void onAdReady() {
  }

  /**
   * Clears the held ad so the stay-home runnable can load another.
   */
  public void onAdClosed(UniAds uniAds) {
    this.interstitialAd = null;
  }

  /**
   * Page order (home, antivirus, battery, weather) sets the indices used by pendingTabIndex, the
   * menu positions and the page-1 check in scheduleStayHomeAd.
   */
  public final void initPager() {
    if (this.antivirusFragment == null) {
      this.antivirusFragment = AntivirusFragment.newInstance(null);
    }
    this.pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
    this.pagerAdapter.clear();
    this.pagerAdapter.addFragment(this.homeFragment);
    this.pagerAdapter.addFragment(this.antivirusFragment);
    this.pagerAdapter.addFragment(this.batteryFragment);
    this.pagerAdapter.addFragment(this.weatherFragment);
    this.viewPager.setAdapter(this.pagerAdapter);
    this.bottomNavigation.inflateMenu(R.menu.cts_bottom_navigation_menu);
    this.bottomNavigation.setItemIconTintList(null);
    this.bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.navigation_cleaner) {
          EventTracker.getInstance(AppConfig.application).logEvent("event_trash_clean_click");
          viewPager.setCurrentItem(pagerAdapter.getFragmentIndex(homeFragment), false);
        } else if (menuItem.getItemId() == R.id.navigation_antivirus) {
          EventTracker.getInstance(AppConfig.application).logEvent("event_antivirus_click");
          viewPager.setCurrentItem(pagerAdapter.getFragmentIndex(antivirusFragment), false);
        } else if (menuItem.getItemId() == R.id.navigation_battery_saving) {
          EventTracker.getInstance(AppConfig.application).logEvent("event_battery_saving_click");
          viewPager.setCurrentItem(pagerAdapter.getFragmentIndex(batteryFragment), false);
        } else if (menuItem.getItemId() == R.id.navigation_weather) {
          EventTracker.getInstance(AppConfig.application).logEvent("event_weather_click");
          viewPager.setCurrentItem(pagerAdapter.getFragmentIndex(weatherFragment), false);
        }
        // Returning false leaves item checking to onPageSelected, which runs when setCurrentItem
        // changes the page.
        return false;
      }
    });
    this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        if (selectedMenuItem != null) {
          selectedMenuItem.setChecked(false);
        } else {
          // Checks the menu item at the page position, so the menu order must match the pager
          // order.
          bottomNavigation.getMenu().getItem(position).setChecked(false);
        }
        bottomNavigation.getMenu().getItem(position).setChecked(true);
        // Unverified users get the stay-home cycle restarted on every page change.
        if (!isVerify()) {
          scheduleStayHomeAd(true);
        }
        showSwitchTabAd();
      }
    });
  }

  /**
   * Opens the exit ad screen. onBackPressed then finishes this activity through the normal back
   * handling.
   */
  public final void showExitAd() {
    CsAppExitAdActivity.start(this);
  }
}
