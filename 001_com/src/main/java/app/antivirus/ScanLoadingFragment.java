package app.antivirus;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import analytics.EventTracker;
import app.ui.clean.AntivirusFragment;
import com.obtarel.server.ctsprime.R;

import java.security.SecureRandom;

public class ScanLoadingFragment extends Fragment {
    public boolean hasScheduled = false;
    public View rootView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AntivirusFragment navigator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_antivirus_loading, container, false);
        EventTracker.getInstance(getContext()).logEvent("event_antivirus_scan");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.hasScheduled) {
            return;
        }
        this.hasScheduled = true;
        SecureRandom secureRandom = new SecureRandom();
        // After a random 4-7 second pause, move on to the result or the finish page
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (AntivirusFragment.isScanDue()) {
                    AntivirusResultFragment resultFragment = AntivirusResultFragment.newInstance();
                    resultFragment.setNavigator(ScanLoadingFragment.this.navigator);
                    ScanLoadingFragment.this.navigator.showFragment(resultFragment);
                    return;
                }
                AntivirusFinishFragment finishFragment = AntivirusFinishFragment.newInstance();
                finishFragment.setNavigator(ScanLoadingFragment.this.navigator);
                ScanLoadingFragment.this.navigator.showFragment(finishFragment);
            }
        }, (secureRandom.nextInt(4) + 4) * 1000);
    }

    public static ScanLoadingFragment newInstance() {
        return new ScanLoadingFragment();
    }

    public void setNavigator(AntivirusFragment navigator) {
        this.navigator = navigator;
    }
}
