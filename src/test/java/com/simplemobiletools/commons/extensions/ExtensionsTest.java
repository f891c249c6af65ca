/*
 * Exercises three Kotlin extension functions through their generated Java classes. They turn a
 * file path into a content Uri, retry a view intent with a wildcard MIME type, and parse a
 * CharSequence to an int.
 */
package com.simplemobiletools.commons.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExtensionsTest {

  private final Activity activity = Robolectric.setupActivity(Activity.class);

  @Test
  public void pathGivesAProviderUriOrAnErrorToast() throws Exception {
    File file = new File(Environment.getExternalStorageDirectory(), "photo.png");
    // The file must exist. The same path with ".gone" appended is the missing case below.
    Files.write(file.toPath(), new byte[]{1});
    Uri uri = ActivityKt.getFinalUriFromPath(activity, file.getPath(), activity.getPackageName());
    assertEquals("content", uri.getScheme());
    assertEquals("com.obtarel.server.ctsprime.provider", uri.getAuthority());

    // For a missing file the function returns null and shows a toast instead of throwing.
    assertNull(ActivityKt.getFinalUriFromPath(activity, file.getPath() + ".gone", activity.getPackageName()));
    assertEquals("发生未知错误", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void genericMimeTypeOpensOnlyWhereAnAppTakesIt() {
    Uri uri = Uri.parse("content://x/photo.png");
    Intent intent = new Intent(Intent.ACTION_VIEW);
    assertFalse(ActivityKt.tryGenericMimeType(activity, intent, "image/png", uri));
    assertEquals("image/*", intent.getType());

    ResolveInfo viewer = new ResolveInfo();
    viewer.activityInfo = new ActivityInfo();
    viewer.activityInfo.packageName = "viewer";
    viewer.activityInfo.name = "Viewer";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, viewer);
    assertTrue(ActivityKt.tryGenericMimeType(activity, intent, "image/png", uri));
    assertEquals(intent, shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void toIntParsesTheTextForm() {
    assertEquals(42, AnyKt.toInt(new StringBuilder("42")));
  }
}
