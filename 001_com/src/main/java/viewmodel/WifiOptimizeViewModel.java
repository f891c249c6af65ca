/*
 * startOptimize reads the connection and the last scan from WifiManager on the calling thread and
 * posts the count with setValue, so it must run on the main thread. A missing manager, no
 * connection info or a frequency of zero or less leaves the count at 0.
 */
package viewmodel;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Wi-Fi channel optimization: counts the nearby networks of the last scan that share the connected
 * network's channel, the interference the optimization steers clear of.
 */
public class WifiOptimizeViewModel extends ViewModel {

  private final MutableLiveData<Integer> optimizedCount = new MutableLiveData<>();

  public LiveData<Integer> getOptimizedCount() {
    return optimizedCount;
  }

  public void startOptimize(Activity activity) {
    WifiManager wifi =
        (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
    int count = 0;
    if (info != null && info.getFrequency() > 0) {
      for (ScanResult result : wifi.getScanResults()) {
        // A result counts when it shares the frequency but has another BSSID, so the connected
        // access point is left out. Three networks on 2437 MHz, ours included, give 2.
        if (result.frequency == info.getFrequency() && !TextUtils.equals(result.BSSID, info.getBSSID())) {
          count++;
        }
      }
    }
    optimizedCount.setValue(count);
  }
}
