/*
 * Makes tappable agreement and policy titles; a tap opens the matching page in CsNewsWebActivity
 * with the title and the link string.
 */
package com.obtarel.server.ctsprime.function.privacy;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.outside.CsNewsWebActivity;

/**
 * Link texts that open the user agreement and the privacy policy.
 */
public final class AgreementHelper {

  public static final AgreementHelper instance = new AgreementHelper();

  private AgreementHelper() {
  }

  public CharSequence getUserAgreement(Context context) {
    return link(context, R.string.user_agreement_title, R.string.policy_user_service_link);
  }

  public CharSequence getPrivacyPolicy(Context context) {
    return link(context, R.string.privacy_policy_title, R.string.policy_privacy_link);
  }

  private static CharSequence link(Context context, int titleRes, int urlRes) {
    String title = context.getString(titleRes);
    // The span covers the whole text, brackets included.
    SpannableString text = new SpannableString("《" + title + "》");
    // The TextView that shows this needs a movement method such as LinkMovementMethod, or taps
    // never reach onClick.
    text.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        // Starts from the tapped view's context; the link is read from resources at tap time.
        CsNewsWebActivity.launch(widget.getContext(), title, context.getString(urlRes));
      }
    }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return text;
  }
}
