/*
 * Requests the storage permission and answers location checks, keeping "asked before" flags in the
 * private "authority" preferences file, which LocationPermissionUtil also writes. A caller first
 * sets a requester fragment and request code, then calls request, which stores the storage flag
 * and asks the system. shouldOpenSettings combines that flag with the system's rationale answer to
 * spot a permanent refusal, and openPermissionSettings then leads the user to the app's details
 * page. The singleton holds the requester only weakly.
 */
package com.obtarel.server.ctsprime.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.AppConstants;

/**
 * Asks for the app's permissions and remembers what was asked, so that a permission refused for
 * good is opened in the system settings instead.
 */
public final class AuthorityManager {

  public static final AuthorityManager INSTANCE = new AuthorityManager();

  /**
   * The reference is weak so a waiting requester doesn't keep a finished fragment in memory; it
   * starts empty, so request does nothing until setRequester is called.
   */
  private WeakReference<Fragment> requester = new WeakReference<>(null);
  private int requestType;

  private AuthorityManager() {
  }

  /**
   * This is package-visible because LocationPermissionUtil keeps its location flag in the same
   * file.
   */
  static SharedPreferences preferences() {
    return AppConstants.appContext.getSharedPreferences("authority", Context.MODE_PRIVATE);
  }

  /** Notes that storage is being asked for. */
  public void prepare() {
    preferences().edit().putBoolean("storage_requested", true).apply();
  }

  public static void prepareLocation() {
    LocationPermissionUtil.PermissionChecker.markRequested();
  }

  /**
   * The result keeps the input order, and an empty array gives an empty list; each check uses the
   * application context, not an activity.
   */
  public List<String> getDeniedPermissions(String[] permissions) {
    List<String> denied = new ArrayList<>();
    for (String permission : permissions) {
      if (!isGranted(permission, AppConstants.appContext)) {
        denied.add(permission);
      }
    }
    return denied;
  }

  public boolean isGranted(String permission, Context context) {
    return ContextCompat.checkSelfPermission(context, permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  /** The location permission. */
  public static boolean isGranted() {
    return LocationPermissionUtil.PermissionChecker.hasPermission(AppConstants.appContext);
  }

  public static boolean hasStoragePermission() {
    return INSTANCE.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, AppConstants.appContext);
  }

  /** Storage was asked for before and refused for good, so only the settings can grant it. */
  public boolean shouldOpenSettings(Activity activity) {
    // The rationale call returns false both after a "don't ask again" refusal and before the first
    // request; the stored flag separates the two, so a fresh install isn't sent to settings.
    return preferences().getBoolean("storage_requested", false) && !hasStoragePermission()
        && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /** The fragment that asks next, and the type of item it asks for, which is the request code. */
  public void setRequester(Fragment fragment, int type) {
    requester = new WeakReference<>(fragment);
    requestType = type;
  }

  public void request() {
    Fragment fragment = requester.get();
    // If the fragment has been collected, nothing is asked and no flag is written.
    if (fragment == null) {
      return;
    }
    // The flag is set before the system dialog appears, so it records the attempt whatever the
    // user answers.
    prepare();
    fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
        requestType);
  }

  public static void openPermissionSettings(Activity activity) {
    // The package URI opens this app's own details page, where the user can grant permissions by
    // hand.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity.getPackageName(), null));
    activity.startActivity(intent);
  }
}
