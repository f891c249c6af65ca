/*
 * Builds and shows the first start's welcome dialog, which the user can leave only by agreeing.
 * Agreeing stores a flag in the splash preferences, closes the dialog and then calls the listener.
 */
package com.obtarel.server.ctsprime.function.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obtarel.server.ctsprime.R;

import common.DialogHelper;

/**
 * The first start's welcome: it says which permissions follow, and once agreed it is not shown
 * again.
 */
public final class WelcomeDialogHelper {

  public static final WelcomeDialogHelper INSTANCE = new WelcomeDialogHelper();

  private WelcomeDialogHelper() {
  }

  /** Verified users are not asked for their location, so the text leaves it out. */
  public Dialog show(Activity activity, OnAgreeListener listener, boolean verified) {
    Dialog dialog = new Dialog(activity);
    DialogHelper.setUp(dialog, activity.getString(R.string.welcome_title), activity.getString(
        verified ? R.string.welcome_message : R.string.welcome_message_location));
    // Back and outside taps don't close it, and the cancel button is hidden, so the confirm button
    // is the only way out.
    dialog.setCancelable(false);
    dialog.findViewById(R.id.dialog_cancel).setVisibility(android.view.View.GONE);
    ((TextView) dialog.findViewById(R.id.dialog_confirm)).setText(R.string.welcome_agree);
    dialog.findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
      // apply writes to disk in the background, but the in-memory value is set before the listener
      // runs.
      activity.getSharedPreferences("splash", Context.MODE_PRIVATE).edit()
          .putBoolean("has_shown_welcome", true).apply();
      dialog.dismiss();
      listener.onAgree();
    });
    dialog.show();
    return dialog;
  }

  public interface OnAgreeListener {
    void onAgree();
  }
}
