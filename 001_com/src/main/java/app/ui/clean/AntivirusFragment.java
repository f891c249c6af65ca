/*
 * Hosts the antivirus home page. It shows a day count since first use, a settings button, and a
 * child area holding either a scan-loading fragment or a finish fragment. When the view is first
 * built, initViews fills in the day count and checks whether 30 minutes have passed since the
 * stored scan time. A due scan gets the loading fragment; otherwise the finish fragment is shown.
 * Both children get this fragment as navigator, and every finish fragment passed to showFragment
 * also triggers an interstitial ad.
 */
package app.ui.clean;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.ads.AdManager;
import com.obtarel.server.ctsprime.function.settings.CsSettingsActivity;
import com.obtarel.server.ctsprime.util.FirstUseTracker;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import analytics.EventTracker;
import app.antivirus.AntivirusFinishFragment;
import app.antivirus.ScanLoadingFragment;
import prefs.AppPrefs;

public class AntivirusFragment extends BaseViewFragment {
    /**
     * Thirty minutes, that is 1,800,000 ms; a scan is due only when strictly more than this has
     * passed.
     */
    public static final long SCAN_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);
    public TextView dayCountText;

    /**
     * 是否到了扫描时间
     */
    public static boolean isScanDue() {
        // A missing value reads as 0, so on a fresh install the interval equals the current epoch
        // time and a scan is always due.
        final long lastScanTime = AppPrefs.instance.getLong("virus_enable", 0L);
        final long intervalLast = System.currentTimeMillis() - lastScanTime;
        return intervalLast > SCAN_INTERVAL_MS;
    }

    public static AntivirusFragment newInstance(@Nullable Bundle arguments) {
        final AntivirusFragment containerFragment = new AntivirusFragment();
        // Null leaves the fragment's arguments unset rather than empty.
        if (arguments != null) {
            containerFragment.setArguments(arguments);
        }
        return containerFragment;
    }

    @Override
    public void initViews(@NonNull View rootView) {
        dayCountText = rootView.findViewById(R.id.day_count);
        updateDayCount();
        rootView.findViewById(R.id.virus_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.get(getActivity()).onEvent("event_setting_click");
                CsSettingsActivity.start(getActivity(), "home");
            }
        });

        if (isScanDue()) {
            // 扫描动画
            final ScanLoadingFragment loadingFragment = ScanLoadingFragment.newInstance();
            loadingFragment.setNavigator(this);
            showFragment(loadingFragment);
        } else {
            final AntivirusFinishFragment finishFragment = AntivirusFinishFragment.newInstance();
            finishFragment.setNavigator(this);
            showFragment(finishFragment);
        }
    }

    public final int daysBetween(long date1, long date2) {
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(date1));

        final Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(date2));
        // Calendar days between the two dates, across year ends too. For example, day 40 and day
        // 45 of one year give 5; Dec 31 and Jan 1 give 1.
        int days = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR);
        // Adds the length of each year from date1's year up to date2's, read before cal1 moves on.
        // From day 10 of a leap year to day 10 of the next year this gives 0 + 366 = 366. If
        // date2's year is not later, the loop does not run.
        for (; cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR); cal1.add(Calendar.YEAR, 1)) {
            days += cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return days;
    }

    /**
     * 更新天数文案
     */
    public final void updateDayCount() {
        final long firstUseTime = FirstUseTracker.PREFS.getLong("first_use_int_time", 0L);
        final long calFirstUseTime;
        // The first call stores the current time as first use, so the first day counts as day 1.
        if (firstUseTime == 0) {
            calFirstUseTime = System.currentTimeMillis();
            FirstUseTracker.PREFS.putLong("first_use_int_time", calFirstUseTime);
        } else {
            calFirstUseTime = firstUseTime;
        }
        final long currentTime = System.currentTimeMillis();
        // Plus one makes the count inclusive: a first use yesterday gives daysBetween 1 and shows
        // 2.
        final int diffDay = daysBetween(calFirstUseTime, currentTime) + 1;

        dayCountText.setText(diffDay + "");
    }

    /**
     * 替换显示的内容
     */
    public void showFragment(final Fragment fragment) {
        // commitAllowingStateLoss lets the swap proceed even after the host state has been saved,
        // at the cost that the change may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.virus_content, fragment).commitAllowingStateLoss();
        // The ad is tied to the finish fragment, so it shows on every opening where no scan is due
        // and whenever a finish fragment is passed in later.
        if (fragment instanceof AntivirusFinishFragment) {
            showInterstitialAd();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_viurs;
    }

    public final void showInterstitialAd() {
        final String adPositionId = "antivirus_finish_standalone";
        AdManager.show(getActivity(), adPositionId, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
