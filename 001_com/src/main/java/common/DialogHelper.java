/*
 * Builds confirm dialogs from the cs_dialog_confirm layout. setUp sets that layout on a dialog and
 * fills in the title and message. showConfirmDialog calls setUp, wires the two buttons and shows
 * the dialog. setUp can also give the same look to a dialog built elsewhere.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.obtarel.server.ctsprime.R;

/**
 * The app's confirm dialogs: a title, a message and two buttons.
 */
public final class DialogHelper {

  private DialogHelper() {
  }

  /** Shows a confirm dialog; either button closes it before its listener runs. */
  public static void showConfirmDialog(Context context, CharSequence title, CharSequence message,
      View.OnClickListener onConfirm, View.OnClickListener onCancel) {
    Dialog dialog = new Dialog(context);
    setUp(dialog, title, message);
    // findViewById finds the buttons only after setUp has set the content view, so setUp must come
    // first.
    dialog.findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
      dialog.dismiss();
      // onConfirm is called without a null check, so callers must pass one; onCancel may be null.
      onConfirm.onClick(v);
    });
    dialog.findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
      dialog.dismiss();
      if (onCancel != null) {
        onCancel.onClick(v);
      }
    });
    dialog.show();
  }

  /** Gives the dialog the confirm layout with this title and message; links in it are tappable. */
  public static void setUp(Dialog dialog, CharSequence title, CharSequence message) {
    dialog.setContentView(R.layout.cs_dialog_confirm);
    ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
    TextView messageView = dialog.findViewById(R.id.dialog_message);
    messageView.setText(message);
    // LinkMovementMethod makes link spans in the message respond to taps; plain text behaves as
    // usual.
    messageView.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
