/*
 * Checks that the placeholder activity sets up with one content view, and that the package manager
 * knows the two services and the receiver.
 */
package com.obtarel.server.ctsprime.ui.pqcvrd3;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderComponentsTest {

  @Test
  public void activityShowsItsLayoutAndTheServicesAndReceiverAreDeclared() throws Exception {
    PlaceholderActivity activity = Robolectric.setupActivity(PlaceholderActivity.class);
    ViewGroup content = activity.findViewById(android.R.id.content);
    // One child under android.R.id.content means a layout was set as the activity's content.
    assertEquals(1, content.getChildCount());

    Context context = RuntimeEnvironment.getApplication();
    PackageManager pm = context.getPackageManager();
    // These calls have no asserts. getServiceInfo and getReceiverInfo throw NameNotFoundException
    // for a component the manifest does not declare, and that exception fails the test.
    pm.getServiceInfo(new ComponentName(context, EmptyService.class), 0);
    pm.getServiceInfo(new ComponentName(context, IdleService.class), 0);
    pm.getReceiverInfo(new ComponentName(context, EmptyReceiver.class), 0);
  }
}
