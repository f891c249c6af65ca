/*
 * Starts the app process. After the base class records the instance, it fills AppConstants and
 * reads the version from the package manager. It then sets the app configuration before the ad
 * SDK, the utility library and the lock screen pages are set up.
 */
package com.obtarel.server.ctsprime;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.meet.module_base.BaseApp;
import com.obtarel.server.ctsprime.util.AppConfig;
import com.zenralix.uniads.AdsManager;

import app.AppConstants;
import app.lockscreen.LockScreenPageFactory;
import screensaver.ScreenSaver;

/**
 * The app's Application, named by the manifest: sets the app context and the app's configuration,
 * starts the ad SDK and gives the lock screen its pages.
 */
public class CtsApplication extends BaseApp {

  private boolean pushEnabled;

  @Override
  public void onCreate() {
    super.onCreate();
    // Set before anything else starts, since later code reads these fields directly.
    AppConstants.appContext = this;
    AppConstants.context = this;
    AppConstants.application = this;
    // These stay empty and 0 if the package lookup fails.
    String versionName = "";
    int versionCode = 0;
    try {
      PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
      versionName = info.versionName;
      versionCode = info.versionCode;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    // Debug follows the debuggable flag of the installed build.
    boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    AppConfig.init(this, debug, true, true, "official", versionName, versionCode,
        getPackageName());
    AdsManager.init(this);
    Utils.init(this);
    ScreenSaver.register(this, LockScreenPageFactory.createPageProvider());
  }

  /**
   * Push is turned on only once the user has agreed to the policy; nothing is sent anywhere.
   */
  public void enableJPush() {
    pushEnabled = true;
  }
}
