/*
 * These tests exercise the home tab's garbage card end to end. Without storage permission, the
 * card's dialog requests WRITE_EXTERNAL_STORAGE and the grant switches to the scan prompt. With
 * the permission, real files under external storage are scanned, listed and cleaned, and the
 * result shows in the status and scan cards. host is shared with the other tab tests.
 */
package app.ui.clean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obtarel.server.ctsprime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import rubbish.RubbishResultFragment;
import rubbish.ScanPromptFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
  private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

  /** Hosts a tab page in a plain activity, as the main screen's pager does. */
  public static <T extends Fragment> T host(T fragment) {
    // setup() takes the activity to resumed and commitNow attaches the fragment at once, so its
    // view exists when host returns.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  private static String text(Fragment fragment, int id) {
    return ((TextView) fragment.requireActivity().findViewById(id)).getText().toString();
  }

  /**
   * Creates the parent folders and writes size zero bytes, so the scan sees a file of exactly that
   * length.
   */
  private static File junk(String path, int size) throws IOException {
    File file = new File(Environment.getExternalStorageDirectory(), path);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[size]);
    }
    return file;
  }

  @Test
  public void withoutStorageTheGarbageCardAsksForItAndTheGrantShowsTheScanPrompt() {
    HomeFragment home = host(new HomeFragment());
    assertTrue(home.currentFragment instanceof GarbageCleanFragment);

    home.requireActivity().findViewById(R.id.card_garbage_clean).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("垃圾清理", ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
    // Confirming closes the dialog and requests the permission. The test then grants it and
    // replays the result by hand.
    dialog.findViewById(R.id.dialog_confirm).performClick();
    assertFalse(dialog.isShowing());

    Activity activity = home.requireActivity();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    // The request code goes back unchanged, so the home page can match the result to its request.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[]{PackageManager.PERMISSION_GRANTED});
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.currentFragment instanceof ScanPromptFragment);
  }

  @Test
  public void theScanListsJunkAndCleaningDeletesItThenTheScanCardFollows() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    // The four junk files total 1000 + 500 + 300 + 200 = 2000 bytes, shown as 2.0KB. The photo
    // under DCIM isn't junk and must survive the clean.
    File apk = junk("Download/old.apk", 1000);
    File log = junk("tencent/log/today.log", 500);
    File cache = junk("Android/data/com.obtarel.server.ctsprime/cache/img.dat", 300);
    File residue = junk("Android/data/com.removed.app/files/a.dat", 200);
    File photo = junk("DCIM/photo.jpg", 700);

    HomeFragment home = host(new HomeFragment());
    home.requireActivity().findViewById(R.id.scan_prompt_btn).performClick();
    // The scan finishes off the main thread, so the loop sleeps and idles up to 500 times, about 5
    // seconds, until the result card appears.
    for (int i = 0; i < 500 && !(home.currentFragment instanceof RubbishResultFragment); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("2.0KB", text(home, R.id.rubbish_total));
    LinearLayout categories = home.requireActivity().findViewById(R.id.rubbish_categories);
    // The third category row holds the 1000-byte apk, formatted as 1000.0B.
    assertEquals("安装包    1000.0B", ((TextView) categories.getChildAt(2)).getText().toString());

    home.requireActivity().findViewById(R.id.rubbish_clean).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(apk.exists() || log.exists() || cache.exists() || residue.exists());
    assertTrue(photo.exists());
    // The cleaned 2000 bytes feed both the status text and the scan card that replaces the result
    // card.
    assertEquals("2.0KB", text(home, R.id.home_status));
    assertTrue(home.currentFragment instanceof CleanScanFragment);
    assertEquals("2.0KB", text(home, R.id.scan_clean_size));

    home.requireActivity().findViewById(R.id.scan_clean_btn).performClick();
    assertEquals("扫描中", text(home, R.id.scan_clean_btn));
    // The rescan runs on fake time. After 2.5 seconds it reports nothing to clean, and a further
    // tap shows that only as a toast and offers a rescan.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    assertEquals("您的手机很干净了无需清理", text(home, R.id.scan_clean_status));
    home.requireActivity().findViewById(R.id.scan_clean_btn).performClick();
    assertEquals("您的手机很干净了无需清理", ShadowToast.getTextOfLatestToast());
    assertEquals("重新扫描", text(home, R.id.scan_clean_btn));
  }
}
