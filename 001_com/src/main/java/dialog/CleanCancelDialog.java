/*
 * Builds its content at construction through DialogHelper, then relabels the buttons so confirm
 * means leave and cancel means stay. Callers attach click listeners and show or dismiss it; the
 * set…Listener and …Dialog methods are aliases that delegate to the setOn… methods and to show and
 * dismiss.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obtarel.server.ctsprime.R;

import common.DialogHelper;

/**
 * Asks whether to leave a clean or optimization that is still running. Confirm leaves.
 */
public class CleanCancelDialog extends Dialog {

  public CleanCancelDialog(Activity activity) {
    super(activity);
    // The buttons are relabelled only after this call, since the lookups below rely on the content
    // that setUp gives the dialog.
    DialogHelper.setUp(this, activity.getString(R.string.clean_cancel_title),
        activity.getString(R.string.clean_cancel_message));
    ((TextView) findViewById(R.id.dialog_confirm)).setText(R.string.clean_cancel_leave);
    ((TextView) findViewById(R.id.dialog_cancel)).setText(R.string.clean_cancel_stay);
  }

  /**
   * Replaces any listener already on the confirm button, so the caller's handler alone runs and
   * must dismiss the dialog if needed.
   */
  public void setOnConfirmListener(View.OnClickListener listener) {
    findViewById(R.id.dialog_confirm).setOnClickListener(listener);
  }

  /**
   * This overloads Dialog.setOnCancelListener: it handles taps on the stay button only, while
   * back-press or outside-touch cancellation still goes through the DialogInterface listener.
   */
  public void setOnCancelListener(View.OnClickListener listener) {
    findViewById(R.id.dialog_cancel).setOnClickListener(listener);
  }

  /**
   * Same effect as setOnConfirmListener; calling both keeps only the last listener.
   */
  public void setConfirmListener(View.OnClickListener listener) {
    setOnConfirmListener(listener);
  }

  /**
   * Same effect as setOnCancelListener with a View.OnClickListener; the last call wins.
   */
  public void setCancelListener(View.OnClickListener listener) {
    setOnCancelListener(listener);
  }

  public void showDialog() {
    show();
  }

  public void dismissDialog() {
    dismiss();
  }
}
