/*
 * Each step builds the activity named by the current intent and confirms a showing dialog only on
 * a splash screen. It then runs the main looper through 3 s of simulated time and takes whatever
 * activity was started next. The walk stops when nothing is started or after five screens. The
 * last screen's decor view is then walked for visible texts and drawn into a bitmap, which needs
 * the native graphics mode to hold real pixels.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtarel.server.ctsprime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a first-time user would: the launcher activity from the manifest, the policy
 * agreed, the splash left to run its course. Prints the screen it reaches with its visible texts
 * and saves a picture of it to target/app-run.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

  @Test
  public void run() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity screen = null;
    // The cap of five keeps screens that keep starting one another from looping forever.
    for (int step = 0; intent != null && step < 5; step++) {
      screen = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup().get();
      System.out.println("Screen: " + screen.getClass().getName());
      Dialog dialog = ShadowDialog.getLatestDialog();
      // The latest dialog can belong to an earlier screen or already be dismissed, so only a
      // showing one is printed.
      if (dialog != null && dialog.isShowing()) {
        print("  dialog: ", dialog.getWindow().getDecorView());
        View agree = dialog.findViewById(R.id.dialog_confirm);
        // Only a screen whose class name contains Splash gets its confirm pressed, and only when
        // the dialog has that view.
        if (screen.getClass().getSimpleName().contains("Splash") && agree != null) {
          agree.performClick();
        }
      }
      // idle runs tasks that are already due. idleFor then moves the clock 3 s so that delayed
      // work can fire.
      shadowOf(Looper.getMainLooper()).idle();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      // The application's record collects activity starts from the whole run, not only from this
      // screen.
      intent = shadowOf(app).getNextStartedActivity();
    }
    System.out.println("Reached: " + screen.getClass().getName());
    View root = screen.getWindow().getDecorView();
    print("  ", root);
    Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(picture));
    // The path is relative to the working directory, and the target folder must already exist
    // there.
    try (FileOutputStream out = new FileOutputStream("target/app-run.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved target/app-run.png");
  }

  private static void print(String indent, View view) {
    // A view that is hidden, or that has no part inside the visible window, is skipped along with
    // its whole subtree.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    // Buttons and other TextView subclasses print too. Empty texts are left out, and every level
    // shares one indent.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(indent + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(indent, ((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
