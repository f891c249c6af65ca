/*
 * Shared helpers for the weather tests. await is a poll loop that waits for background work while
 * running the main looper. locateAt and setOnline fake the device's location and network through
 * Robolectric shadows. shown searches a laid-out view tree for text, laying the tree out first so
 * that list rows are created and report themselves shown. find wraps shown and fails the test when
 * nothing matches.
 */
package com.obtarel.server.ctsprime.function.weather;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

/** Waits for the weather pages' background work, and sets the device's place and network. */
public final class WeatherTestSupport {

  /**
   * Holds only static helpers, so it is never instantiated.
   */
  private WeatherTestSupport() {
  }

  public static void await(BooleanSupplier done) {
    // Polls up to 500 rounds with a 10 ms sleep each, about 5 s plus looper time, and idles the
    // main looper every round so posted results land.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interrupt becomes a test failure rather than being swallowed.
        throw new AssertionError(e);
      }
    }
    // This final check fails the test if the condition never held within the round limit.
    assertTrue(done.getAsBoolean());
  }

  /** Grants the location permission and puts the device at this point. */
  public static void locateAt(double latitude, double longitude) {
    Application app = RuntimeEnvironment.getApplication();
    // Both fine and coarse location are granted, so code that checks either permission sees it.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    // Stamping the fix with the current time lets it read as recent.
    location.setTime(System.currentTimeMillis());
    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
  }

  public static void setOnline(boolean online) {
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Online installs a connected Wi-Fi network info; offline sets the active network to null.
    shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
        android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        android.net.NetworkInfo.State.CONNECTED) : null);
  }

  /** The shown view with this text (at its start) under the root, laid out first; else null. */
  public static View shown(View root, String text) {
    // A fixed, exact 1080 by 6000 size gives lists room for many rows, so matching rows exist and
    // are shown before the search runs.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 6000);
    return search(root, text);
  }

  public static View find(View root, String text) {
    View found = shown(root, text);
    if (found == null) {
      fail("no " + text);
    }
    return found;
  }

  private static View search(View view, String text) {
    // Matching is by prefix, so "姑苏区" also matches a row reading "姑苏区  已添加"; views that are not
    // shown never match.
    if (view instanceof TextView && view.isShown()
        && ((TextView) view).getText().toString().startsWith(text)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      // The search is depth-first in child order, so the first match found is returned.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = search(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
