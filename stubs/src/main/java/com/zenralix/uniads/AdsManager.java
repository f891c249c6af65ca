// Stand-in for the ad SDK (a service not rebuilt). No placement is filled: every load fails with no
// fill, so the app takes its no-ad paths. Only a test's own call to fill() gives a placement a
// blank ad.
package com.zenralix.uniads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import adcore.AdContent;
import adsdk.AdCallback;
import adsdk.AdLoadListener;
import adsdk.ExitAd;
import adsdk.SplashAd;

public final class AdsManager {

  private static AdsManager instance = new AdsManager(null);

  private final Set<String> configured = new HashSet<>();
  private final Set<String> filled = new HashSet<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Context context;

  private AdsManager(Context context) {
    this.context = context;
  }

  public static AdsManager getInstance() {
    return instance;
  }

  /** Starts the SDK afresh for the app, with nothing configured or filled. */
  public static void init(Context context) {
    instance = new AdsManager(context.getApplicationContext());
  }

  /** The configuration names its placements, one a line; they load, but with no fill. */
  public void loadConfig(byte[] config) {
    configured.addAll(Arrays.asList(new String(config, StandardCharsets.UTF_8).trim().split("\\s+")));
  }

  public int getPolicyVersion() {
    return 1;
  }

  public boolean isConfigured(String placement) {
    return configured.contains(placement) || filled.contains(placement);
  }

  /** Test-only: the placement loads a blank ad from now on. */
  public void fill(String placement) {
    filled.add(placement);
  }

  public <T extends UniAds> SplashAd<T> createLoader(String placement) {
    return isConfigured(placement) ? new Loader<>(placement) : null;
  }

  public <T extends UniAds> SplashAd<T> getSplashAd(String placement) {
    return createLoader(placement);
  }

  private final class Loader<T extends UniAds> implements SplashAd<T> {

    private final String placement;
    private final Map<String, Object> extras = new HashMap<>();
    private Activity activity;
    private AdLoadListener<T> listener;
    private boolean ready;

    Loader(String placement) {
      this.placement = placement;
    }

    @Override
    public boolean isReady() {
      return ready;
    }

    @Override
    public boolean hasActivity() {
      return activity != null;
    }

    @Override
    public void setActivity(Activity activity) {
      this.activity = activity;
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void setLoadListener(AdLoadListener<T> listener) {
      this.listener = listener;
    }

    @Override
    public void setExtra(String key, Object value) {
      extras.put(key, value);
    }

    @Override
    public void setAccountId(long accountId) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void load() {
      handler.post(() -> {
        if (filled.contains(placement)) {
          ready = true;
          if (listener != null) {
            listener.onLoadSuccess(new AdHolder<>((T) new BlankAd(activity != null ? activity : context, placement)));
          }
          return;
        }
        Object reporter = extras.get(UniAdsExtensions.ERROR_REPORTER);
        if (reporter instanceof UniAdsExtensions.ErrorReporter) {
          ((UniAdsExtensions.ErrorReporter) reporter).report("no fill: " + placement);
        }
        if (listener != null) {
          listener.onLoadFailure();
        }
      });
    }
  }

  /** A blank ad: a plain view, or a dialog when shown full screen; closing it dismisses it. */
  private static final class BlankAd implements AdContent, ExitAd {

    private final Context context;
    private final String placement;
    private AdCallback callback;
    private boolean recycled;

    BlankAd(Context context, String placement) {
      this.context = context;
      this.placement = placement;
    }

    @Override
    public View getView() {
      TextView view = new TextView(context);
      view.setText("AD " + placement);
      view.setBackgroundColor(Color.LTGRAY);
      if (callback != null) {
        callback.onAdShow(this);
      }
      return view;
    }

    @Override
    public void show(Activity activity) {
      Dialog dialog = new Dialog(activity);
      dialog.setContentView(getView());
      dialog.setOnDismissListener(d -> {
        if (callback != null) {
          callback.onAdDismiss(this);
        }
      });
      dialog.show();
    }

    @Override
    public void recycle() {
      recycled = true;
    }

    @Override
    public boolean isExpired() {
      return recycled;
    }

    @Override
    public void registerCallback(AdCallback callback) {
      this.callback = callback;
    }
  }
}
