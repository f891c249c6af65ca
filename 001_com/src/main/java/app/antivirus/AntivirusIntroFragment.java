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
import java.util.ArrayList;
import java.util.HashSet;

public class AntivirusIntroFragment extends Fragment {
    public boolean hasScheduled = false;
    public View rootView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AntivirusFragment navigator;

    public static AntivirusIntroFragment newInstance(HashSet<Integer> selectedIndices) {
        AntivirusIntroFragment fragment = new AntivirusIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("result", new ArrayList<>(selectedIndices));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_antivirus_intro, container, false);
        EventTracker.getInstance(getContext()).logEvent("event_antivirus_page_show");
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.hasScheduled) {
            return;
        }
        this.hasScheduled = true;
        // After a random 5-9 second pause, show the finish page
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AntivirusFinishFragment finishFragment = AntivirusFinishFragment.newInstance();
                finishFragment.setNavigator(AntivirusIntroFragment.this.navigator);
                AntivirusIntroFragment.this.navigator.showFragment(finishFragment);
            }
        }, (new SecureRandom().nextInt(5) + 5) * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending move to the finish page goes with the page, so it can't run after it is gone.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    public void setNavigator(AntivirusFragment navigator) {
        this.navigator = navigator;
    }
}
