/*
 * Both tests run the real lock path under Robolectric. A SCREEN_OFF broadcast makes the app start
 * ScreenSaver.HostActivity, which the test then builds from the recorded intent. The first test
 * checks the full page's time, date, battery info and clock tick, and that trash opens the main
 * screen on tab 0 and finishes the lock. The second builds the host with the "secondary" extra and
 * checks the compact page's date padding.
 */
package app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.home.CsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import screensaver.ScreenSaver;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

  @Test
  public void screenOffShowsTheTimeAndDateAndTrashOpensMainPageZero() {
    Application app = RuntimeEnvironment.getApplication();
    // The broadcast is delivered only when the main looper idles, so the started activity is read
    // after idle().
    app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    shadowOf(Looper.getMainLooper()).idle();
    Intent host = shadowOf(app).getNextStartedActivity();
    assertEquals(ScreenSaver.HostActivity.class.getName(), host.getComponent().getClassName());
    // Robolectric only records the start, so the activity is built by hand from that same intent,
    // extras included.
    FragmentActivity lock = Robolectric.buildActivity(ScreenSaver.HostActivity.class, host)
        .setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment page = lock.getSupportFragmentManager().getFragments().get(0);
    assertTrue(page instanceof LockScreenNewFragment);
    TextView time = lock.findViewById(R.id.time_text);
    // Time uses the default locale and the date uses Locale.CHINA. Both are formatted from the
    // clock at the moment the assertion runs.
    assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()),
        time.getText().toString());
    assertEquals(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date()),
        ((TextView) lock.findViewById(R.id.time_date)).getText().toString());
    assertTrue(((TextView) lock.findViewById(R.id.info_text)).getText().toString().contains("%"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // After one second of fake time, message 1026 is still queued on the page's handler, so the
    // tick has rescheduled itself.
    assertTrue(((LockScreenNewFragment) page).tickHandler.hasMessages(1026));

    lock.findViewById(R.id.trash).performClick();
    Intent main = shadowOf(app).getNextStartedActivity();
    assertEquals(CsMainActivity.class.getName(), main.getComponent().getClassName());
    assertEquals(0, main.getIntExtra("tab_index_key", -1));
    // Opening the main page also finishes the lock screen.
    assertTrue(lock.isFinishing());
  }

  @Test
  public void theCompactPageSetsItsDateBelowTheStatusBar() {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity lock = Robolectric.buildActivity(ScreenSaver.HostActivity.class,
        new Intent(app, ScreenSaver.HostActivity.class).putExtra("secondary", true)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(lock.getSupportFragmentManager().getFragments().get(0) instanceof LockScreenSmallFragment);
    Resources res = app.getResources();
    // The platform's status_bar_height dimension is looked up by name. The check for a positive
    // value makes the padding assertion compare a real height.
    int statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    assertTrue(statusBar > 0);
    assertEquals(statusBar, lock.findViewById(R.id.time_date).getPaddingTop());
  }
}
