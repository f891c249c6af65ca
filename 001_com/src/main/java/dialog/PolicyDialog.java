/*
 * Assembles the message from a base string followed by the user agreement and privacy policy texts
 * from AgreementHelper, sets it through DialogHelper, relabels the buttons as agree and disagree,
 * and makes the dialog uncancelable. Callers attach the accept and decline handlers.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.privacy.AgreementHelper;

import common.DialogHelper;

/**
 * The first-run privacy policy dialog, with links to the agreement and the policy.
 */
public class PolicyDialog extends Dialog {

  public PolicyDialog(Activity activity) {
    super(activity);
    // getText keeps the resource's styling, and SpannableStringBuilder keeps any spans on the
    // appended texts, so their formatting survives into the message.
    CharSequence message = new SpannableStringBuilder(activity.getText(R.string.policy_dialog_message))
        .append(AgreementHelper.instance.getUserAgreement(activity))
        .append(AgreementHelper.instance.getPrivacyPolicy(activity));
    DialogHelper.setUp(this, activity.getString(R.string.policy_dialog_title), message);
    ((TextView) findViewById(R.id.dialog_confirm)).setText(R.string.agree);
    ((TextView) findViewById(R.id.dialog_cancel)).setText(R.string.disagree);
    // Back press and outside touch cannot dismiss it, so the two buttons' listeners are the only
    // way out and must close it themselves.
    setCancelable(false);
  }

  public void setConfirmListener(View.OnClickListener listener) {
    findViewById(R.id.dialog_confirm).setOnClickListener(listener);
  }

  public void setDeclineListener(View.OnClickListener listener) {
    findViewById(R.id.dialog_cancel).setOnClickListener(listener);
  }
}
