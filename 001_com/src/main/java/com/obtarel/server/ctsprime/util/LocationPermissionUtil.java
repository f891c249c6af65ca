/*
 * Gathers permission checks behind one singleton. Storage checks are passed to AuthorityManager.
 * Location checks go to the nested PermissionChecker, which keeps its "asked" flag in
 * AuthorityManager's preferences file. Callers mark location as requested before asking; after a
 * refusal, shouldShowRationale tells whether only the settings page can still grant it, and
 * onStorageOnlyRequest clears the flag.
 */
package com.obtarel.server.ctsprime.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.AppConstants;

/**
 * Permission checks for locating and for the storage the cleaner needs.
 */
public final class LocationPermissionUtil {

  public static final LocationPermissionUtil INSTANCE = new LocationPermissionUtil();

  private LocationPermissionUtil() {
  }

  /**
   * The check uses the application context, so it answers for the app as a whole.
   */
  public boolean isGranted(String permission) {
    return ContextCompat.checkSelfPermission(AppConstants.appContext, permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  /** The storage permission the cleaner needs. */
  public boolean hasPermission() {
    return AuthorityManager.hasStoragePermission();
  }

  public boolean hasLocationPermission(Context context) {
    return PermissionChecker.hasPermission(context);
  }

  /** Locating needs the permission and a location provider switched on. */
  public boolean canLocate() {
    LocationManager manager =
        (LocationManager) AppConstants.appContext.getSystemService(Context.LOCATION_SERVICE);
    // The permission is checked first, then that the service exists; either the GPS or the network
    // provider is enough, so a device with only network location switched on still counts.
    return PermissionChecker.hasPermission(AppConstants.appContext) && manager != null
        && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
  }

  public boolean shouldShowRationale(Activity activity) {
    return PermissionChecker.shouldShowRationale(activity);
  }

  public void markRequested() {
    PermissionChecker.markRequested();
  }

  /** A request for storage alone doesn't ask for location, so location counts as not asked. */
  public void onStorageOnlyRequest() {
    // Once the key is removed, shouldShowRationale returns false until markRequested runs again.
    AuthorityManager.preferences().edit().remove("location_requested").apply();
  }

  /**
   * The location permission. Once asked and refused for good, the system no longer asks, and the
   * user is led to the settings instead.
   */
  public static final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context) {
      return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
          == PackageManager.PERMISSION_GRANTED;
    }

    public static void markRequested() {
      AuthorityManager.preferences().edit().putBoolean("location_requested", true).apply();
    }

    public static boolean shouldShowRationale(Activity activity) {
      // True only when location was asked for before, is still not granted and the system won't
      // show a rationale; before the first request the stored flag keeps this false.
      return AuthorityManager.preferences().getBoolean("location_requested", false)
          && !hasPermission(activity) && !ActivityCompat.shouldShowRequestPermissionRationale(
          activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }
  }
}
