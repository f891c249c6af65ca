/*
 * Configures a permission-explanation dialog through DialogHelper, then lets the caller switch the
 * confirm button to a settings prompt and attach the two button listeners. The constructor sets no
 * content, and the other methods find their views by id in the dialog's content, so setup runs
 * before them.
 */
package dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obtarel.server.ctsprime.R;

import common.DialogHelper;

/**
 * Explains why a cleaning job needs a permission before it is asked for. Once the system no
 * longer asks, confirm leads to the settings instead.
 */
public class AuthorityDialog extends Dialog {

  public AuthorityDialog(FragmentActivity activity) {
    super(activity);
  }

  /** The permission kind (2: storage, the one the cleaner asks for) and the job's title. */
  public void setup(int type, String title) {
    DialogHelper.setUp(this, title, getContext().getString(R.string.authority_storage_message));
  }

  /**
   * True appends the settings hint to the current message and relabels confirm; false changes
   * nothing, so it cannot undo an earlier true, and calling true twice appends the hint twice.
   */
  public void setOpenSettings(boolean openSettings) {
    if (openSettings) {
      ((TextView) findViewById(R.id.dialog_message)).append(
          getContext().getString(R.string.authority_open_settings));
      ((TextView) findViewById(R.id.dialog_confirm)).setText(R.string.authority_go_settings);
    }
  }

  /**
   * setOnClickListener replaces whatever listener the button had, so only the caller's handler
   * runs; it must dismiss the dialog itself if needed.
   */
  public void setOnCancelClickListener(View.OnClickListener listener) {
    findViewById(R.id.dialog_cancel).setOnClickListener(listener);
  }

  /**
   * Replaces any earlier confirm listener; the caller decides between asking again and opening
   * settings, matching what setOpenSettings shows.
   */
  public void setOnConfirmClickListener(View.OnClickListener listener) {
    findViewById(R.id.dialog_confirm).setOnClickListener(listener);
  }
}
