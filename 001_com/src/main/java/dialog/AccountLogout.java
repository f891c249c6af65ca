/*
 * Shows a confirmation dialog and, only when the user confirms, clears the app's data through
 * ShellExecutor for its own package and then closes the task's activities; no cancel action is
 * supplied.
 */
package dialog;

import android.app.Activity;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.util.ShellExecutor;

import common.DialogHelper;

/**
 * Closes the user's account: once confirmed, all the app's data is cleared.
 */
public class AccountLogout {

  private final Activity activity;

  public AccountLogout(Activity activity) {
    this.activity = activity;
  }

  public void logout() {
    DialogHelper.showConfirmDialog(activity, activity.getString(R.string.logout_title),
        activity.getString(R.string.logout_message), v -> {
          ShellExecutor.clearAppData(activity.getPackageName());
          // Runs after the clear call returns, finishing this activity and those below it in the
          // task that share its affinity.
          activity.finishAffinity();
        }, null);
  }
}
