/*
 * A dialog whose only content is a ProgressBar; back presses and taps outside don't close it, so
 * the caller must dismiss it.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while work runs; it can't be cancelled.
 */
public class LoadingDialog extends Dialog {

  public LoadingDialog(Context context) {
    super(context);
    setContentView(new ProgressBar(context));
    setCancelable(false);
  }
}
