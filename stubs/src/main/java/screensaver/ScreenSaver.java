// Stand-in for the lock-screen (screensaver) SDK (a host not rebuilt): once a page provider is
// registered, each time the screen goes off it opens its host, which shows the provider's page.
package screensaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ScreenSaver {

  private static PageProvider provider;

  private ScreenSaver() {
  }

  public static void register(Context context, PageProvider pageProvider) {
    provider = pageProvider;
    context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context receiverContext, Intent intent) {
        receiverContext.startActivity(new Intent(receiverContext, HostActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
    }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
  }

  /** The lock-screen host: the registered provider's page over the whole screen. */
  public static class HostActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FrameLayout container = new FrameLayout(this);
      container.setId(android.R.id.primary);
      setContentView(container);
      if (savedInstanceState != null || provider == null) {
        return;
      }
      PageProvider.PageInfo page = provider.providePage(true,
          getIntent().getBooleanExtra("secondary", false), getIntent().getIntExtra("mode", 0));
      Fragment fragment = getSupportFragmentManager().getFragmentFactory()
          .instantiate(getClassLoader(), page.fragmentClass.getName());
      fragment.setArguments(page.arguments);
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.primary, fragment, page.tag).commit();
    }
  }
}
