/*
 * Checks both buttons of the privacy policy screen. Agreeing must flip
 * CleanupHelper.instance.needsPolicy from true to false for this context, start CsSplashActivity
 * and finish the screen. Disagreeing must finish and start nothing.
 */
package com.obtarel.server.ctsprime.function.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.cleanup.CleanupHelper;
import com.obtarel.server.ctsprime.function.splash.CsSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CsPrivacyPolicyActivityTest {

  @Test
  public void agreeingRecordsConsentAndStartsTheSplash() {
    CsPrivacyPolicyActivity policy = Robolectric.setupActivity(CsPrivacyPolicyActivity.class);
    // Asserted before the click, so the later false result shows that the click itself recorded
    // the consent.
    assertTrue(CleanupHelper.instance.needsPolicy(policy));
    policy.findViewById(R.id.cs_policy_content_yes).performClick();

    assertEquals(CsSplashActivity.class.getName(),
        shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
    assertTrue(policy.isFinishing());
    assertFalse(CleanupHelper.instance.needsPolicy(policy));
  }

  @Test
  public void disagreeingFinishes() {
    CsPrivacyPolicyActivity policy = Robolectric.setupActivity(CsPrivacyPolicyActivity.class);
    policy.findViewById(R.id.cs_policy_content_no).performClick();
    assertTrue(policy.isFinishing());
    // No next started activity means the screen closed without handing on to the splash.
    assertNull(shadowOf(policy).getNextStartedActivity());
  }
}
