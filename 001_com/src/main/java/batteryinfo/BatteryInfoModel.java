/*
 * Turns the battery broadcast into BatteryInfo values. The LiveData registers its receiver on the
 * app context when it gains its first active observer and unregisters when the last one goes. Each
 * broadcast is parsed into a new BatteryInfo that replaces the value. Because the battery
 * broadcast is sticky, a new registration receives the latest state at once.
 */
package batteryinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.lifecycle.LiveData;

import app.AppConstants;

/**
 * The system's battery state, from its sticky battery broadcast, while someone observes it.
 */
public class BatteryInfoModel {
  /** Standby time of a full charge, from which the time left is estimated. */
  private static final int FULL_CHARGE_MINUTES = 24 * 60;

  private final LiveData<BatteryInfo> batteryInfo = new LiveData<BatteryInfo>() {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Registered without a handler, the receiver runs on the main thread, where setValue is
        // allowed.
        setValue(new BatteryInfo(intent));
      }
    };

    @Override
    protected void onActive() {
      AppConstants.appContext.registerReceiver(receiver,
          new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onInactive() {
      AppConstants.appContext.unregisterReceiver(receiver);
    }
  };

  public LiveData<BatteryInfo> getBatteryInfo() {
    return batteryInfo;
  }

  public static class BatteryInfo {
    private final int level;
    private final String summary;
    private final int minutes;
    private final float score;
    private final int temperature;
    private final int count;

    BatteryInfo(Intent intent) {
      // The raw level is scaled to a percent by integer division: level 45 on scale 50 gives 90,
      // and a missing scale counts as 100.
      level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
          / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
      int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
      // Charging and full each get their own text; discharging, not charging and unknown all share
      // the third.
      summary = status == BatteryManager.BATTERY_STATUS_CHARGING ? "充电中"
          : status == BatteryManager.BATTERY_STATUS_FULL ? "已充满" : "未充电";
      // A linear estimate from the charge: 50 percent gives 720 minutes, and 33 percent gives 475
      // after truncation.
      minutes = level * FULL_CHARGE_MINUTES / 100;
      // Full marks for a battery the system reports healthy, half for any other health.
      score = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
          == BatteryManager.BATTERY_HEALTH_GOOD ? 100f : 50f;
      // Tenths of a degree in the broadcast, thousandths here.
      temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) * 100;
      // Reads 0 when the broadcast carries no cycle count.
      count = intent.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, 0);
    }

    public int getLevel() {
      return level;
    }

    public String getSummary() {
      return summary;
    }

    public int getMinutes() {
      return minutes;
    }

    public float getScore() {
      return score;
    }

    /** In thousandths of a degree Celsius. */
    public int getTemperature() {
      return temperature;
    }

    /** Charge cycles, where the system reports them. */
    public int getCount() {
      return count;
    }
  }
}
