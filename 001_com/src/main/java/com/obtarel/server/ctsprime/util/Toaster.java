/*
 * Shows short toasts. Every overload ends in the one that calls Toast.makeText with LENGTH_SHORT,
 * and the overloads without a context use the application context.
 */
package com.obtarel.server.ctsprime.util;

import android.content.Context;
import android.widget.Toast;

import app.AppConstants;

/**
 * Short toasts, from a given context or the app's.
 */
public final class Toaster {

  private Toaster() {
  }

  public static void show(Context context, CharSequence message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  public static void show(Context context, int resId) {
    // The text is resolved through the given context, so that context's resources and locale
    // decide the wording.
    show(context, context.getText(resId));
  }

  public static void show(CharSequence message) {
    show(AppConstants.appContext, message);
  }

  public static void show(int resId) {
    show(AppConstants.appContext, resId);
  }

  /**
   * showMessage, showResource and showToast only forward to the matching show overload.
   */
  public static void showMessage(Context context, CharSequence message) {
    show(context, message);
  }

  public static void showResource(Context context, int resId) {
    show(context, resId);
  }

  public static void showToast(Context context, CharSequence message) {
    show(context, message);
  }
}
