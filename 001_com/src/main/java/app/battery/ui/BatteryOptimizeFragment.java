/*
 * Shows a battery-saving screen that observes battery info from a model and fills a progress ring
 * and text fields with level, summary, duration, score, temperature and count. Tapping the action
 * button starts a mock optimisation. It saves a timestamp, shows the scanning view for three
 * seconds, then credits extra hours based on the last battery level and shows ads. The saved
 * timestamp gates the button, allowing one optimisation per 30-minute window, and the credited
 * hours accumulate in OptTimeStore for display.
 */
package app.battery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import analytics.EventTracker;

import batteryinfo.BatteryInfoModel;

import com.obtarel.server.ctsprime.function.ads.AdManager;
import com.obtarel.server.ctsprime.function.common.ClickChecker;
import com.obtarel.server.ctsprime.function.settings.CsSettingsActivity;
import com.obtarel.server.ctsprime.ui.widget.CircleProgressBar;
import com.obtarel.server.ctsprime.util.Toaster;
import com.obtarel.server.ctsprime.util.OptTimeStore;

import app.AppConstants;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import prefs.AppPrefs;

public class BatteryOptimizeFragment extends Fragment {
    /**
     * Minimum gap between two optimisations: 30 minutes, or 1,800,000 ms.
     */
    public static final long SCAN_INTERVAL = TimeUnit.MINUTES.toMillis(30);

    public CircleProgressBar progressBar;

    public TextView scoreView;
    public View finishedView;
    public View scanningView;
    public TextView actionButton;
    public TextView tempView;
    public TextView summaryView;

    public TextView durationView;
    public TextView countView;

    public TextView hoursView;

    public BatteryInfoModel.BatteryInfo currentData = null;

    public BatteryInfoModel dataModel = new BatteryInfoModel();

    /**
     * True when more than 30 minutes have passed since the saved timestamp; with no saved value
     * the default 0 makes it true on first use.
     */
    public static boolean needsOptimize() {
        long ts = AppPrefs.instance.getLong("dianchi_youhua_enable", 0L);
        return System.currentTimeMillis() - ts > SCAN_INTERVAL;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2114584584, null, false);

        initViews(view);

        return view;
    }

    public void initViews(View view) {
        // Logs the scan-result event every time a view is built, before any data arrives.
        EventTracker.get(AppConstants.context).onEvent("event_battery_saving_scan_result");

        actionButton = view.findViewById(2114519506);
        summaryView = view.findViewById(2114519431);
        progressBar = view.findViewById(2114519360);
        scoreView = view.findViewById(2114519565);
        tempView = view.findViewById(2114519430);
        scanningView = view.findViewById(2114519249);
        finishedView = view.findViewById(2114519251);

        countView = view.findViewById(2114519432);

        hoursView = view.findViewById(2114519419);

        View settingsButton = view.findViewById(2114519194);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.get(getActivity()).onEvent("event_setting_click");
                CsSettingsActivity.start(getActivity(), "home");
            }
        });
        // Preloads the interstitial slot that showInterstitialAd later shows.
        AdManager.preloadAd(getActivity(), "battery_opt_finish_standalone");
        durationView = view.findViewById(2114519544);

        Map<String, String> map = new HashMap();
        map.put("source", "home");
        EventTracker.get(AppConstants.context).onEventWithParams("event_battery_optimization_page_show", map);

        // Bound to the view lifecycle, so updates stop when the view is destroyed; null values are
        // ignored and the last valid info stays in currentData.
        dataModel.getBatteryInfo().observe(getViewLifecycleOwner(), new Observer<BatteryInfoModel.BatteryInfo>() {
            @Override
            public void onChanged(BatteryInfoModel.BatteryInfo info) {
                if (info != null) {
                    currentData = info;
                    updateUi(info);
                }
            }
        });
        actionButton.setOnClickListener(v -> startOptimize(v));

        // The button state comes from the same 30-minute rule that startOptimize checks, so a
        // disabled button and a refused tap agree.
        if (needsOptimize()) {
            actionButton.setText("提升续航");
            actionButton.setEnabled(true);
        } else {
            actionButton.setText("已优化");
            actionButton.setEnabled(false);
        }

        updateHours();
    }

    public void updateHours() {
        float hourValue = OptTimeStore.getTime();
        String text = new DecimalFormat("0.0").format(hourValue);
        hoursView.setText(text + "小时");
    }

    /**
     * Ignores taps that ClickChecker rejects or that fall inside the 30-minute window.
     */
    private void startOptimize(View v) {
        if (!ClickChecker.isAllowed()) {
            return;
        }
        if (!needsOptimize()) {
            return;
        }

        actionButton.setEnabled(false);
        actionButton.setText("优化中");
        // Saved at once rather than after the result, so another tap during the three-second scan
        // fails needsOptimize.
        AppPrefs.instance.putLong("dianchi_youhua_enable", System.currentTimeMillis());

        finishedView.setVisibility(View.GONE);
        scanningView.setVisibility(View.VISIBLE);

        EventTracker.get(AppConstants.context).onEvent("event_battery_saving_scan_click");
        EventTracker.get(AppConstants.context).onEvent("event_battery_saving_page_show");

        // Shows the result 3000 ms later on the button's handler.
        actionButton.postDelayed(() -> showResult(), 3000);
    }

    private void showResult() {
        finishedView.setVisibility(View.VISIBLE);
        scanningView.setVisibility(View.GONE);
        actionButton.setText("已优化");
        actionButton.setEnabled(false);

        AdManager.showAd(getActivity(), "battery_saving_finish_standalone", null);

        // currentData holds the last delivered battery info; before any arrives the level counts as 0.
        int battery = currentData == null ? 0 : currentData.getLevel();

        // Up to two hours scaled by the battery level, e.g. level 75 gives 75 / 100 * 2 = 1.5
        // hours.
        float gainHours = battery / 100f * 2f;

        // Added to the stored total that updateHours shows.
        OptTimeStore.addTime(gainHours);

        Toaster.show("增加续航" + new DecimalFormat("0.0").format(gainHours) + "小时");

        updateHours();

        showInterstitialAd();
    }

    public final void showInterstitialAd() {
        AdManager.showInterstitial(getActivity(), "battery_opt_finish_standalone", new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Fills all data fields from one battery info object; numbers are shown with one decimal where
     * formatted.
     */
    public final void updateUi(BatteryInfoModel.BatteryInfo data) {
        progressBar.setProgress(data.getLevel());
        summaryView.setText(data.getSummary() + "");

        int minutes = data.getMinutes();
        // Minutes become hours with one decimal, e.g. 150 minutes gives 2.5.
        String text = new DecimalFormat("0.0").format(minutes / 60f);
        durationView.setText(text);
        scoreView.setText(Math.round(data.getScore()) + "");

        // Temperature is divided by 1000 before display, e.g. 31500 shows as 31.5.
        tempView.setText(new DecimalFormat("0.0").format(data.getTemperature() / 1000d));

        countView.setText(data.getCount() + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataModel.getBatteryInfo().removeObservers(this);
    }
}
