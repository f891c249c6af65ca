package app.lockscreen;

import analytics.EventTracker;
import app.AppConstants;
import prefs.PrefsHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.home.CsMainActivity;
import com.obtarel.server.ctsprime.util.ScreenInfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LockScreenNewFragment extends Fragment {
    public TextView timeText;
    public ImageView antivirusIcon;
    public HashMap<String, Object> eventParams = new HashMap<>();

    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    // Message 1026 refreshes the clock once a second
    public final Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1026) {
                updateTime();
            }
        }
    };
    public FrameLayout carouselContainer;
    public TextView dateText;
    public TextView infoText;

    public ImageView toolIcon;
    public LinearLayout logoLayout;

    public ImageView trashIcon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ly_new_fragment, null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tickHandler.removeMessages(1026);
        tickHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setupClicks();
        updateDateAndInfo();
        updateTime();
        reportInfoShown();
        updateLogoVisibility();
    }

    public final void setupClicks() {
        eventParams.put("location", "screen");

        toolIcon.setOnClickListener(v -> onToolClick(v));
        trashIcon.setOnClickListener(v -> onTrashClick(v));
        antivirusIcon.setOnClickListener(v -> onAntivirusClick(v));
    }

    private void onToolClick(View view) {
        launchMainPage(2);
    }

    private void onTrashClick(View view) {
        EventTracker.getInstance(AppConstants.appContext).logEventWithParams("event_trash_clean_click", eventParams);
        launchMainPage(0);
    }

    private void onAntivirusClick(View view) {
        EventTracker.getInstance(AppConstants.appContext).logEventWithParams("event_antivirus_click", eventParams);
        launchMainPage(1);
    }

    public final void launchMainPage(int index) {
        CsMainActivity.startMainActivityAtTab(getContext(), index);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public final void initViews(View rootView) {
        logoLayout = rootView.findViewById(R.id.bottom_logo_layout);
        dateText = rootView.findViewById(R.id.time_date);
        timeText = rootView.findViewById(R.id.time_text);
        infoText = rootView.findViewById(R.id.info_text);
        trashIcon = rootView.findViewById(R.id.trash);
        antivirusIcon = rootView.findViewById(R.id.antivirus);
        toolIcon = rootView.findViewById(R.id.iv_tool);
        carouselContainer = rootView.findViewById(R.id.carousel_container);
    }

    public void updateDateAndInfo() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        String date = dateFormat.format(new Date());
        dateText.setText(String.format(Locale.CHINA, "%s", date));
        infoText.setText(ScreenInfoUtil.Companion.getInfoText());
    }

    public final void updateTime() {
        if (isDetached()) {
            return;
        }
        if (tickHandler.hasMessages(1026)) {
            tickHandler.removeMessages(1026);
        }
        String time = timeFormat.format(new Date());
        timeText.setText(time);
        tickHandler.sendEmptyMessageDelayed(1026, 1000L);
    }



    public final void reportInfoShown() {
        EventTracker.getInstance(AppConstants.appContext).logEventWithParam("event_screensaver_info_show", "source", "");
    }

    public final void updateLogoVisibility() {
        if (PrefsHelper.getInstance(getContext()).getPreferences().getBoolean("lockscreen_logo_show", false)) {
            logoLayout.setVisibility(View.VISIBLE);
        } else {
            logoLayout.setVisibility(View.GONE);
        }
    }

    public static void onTick(LockScreenNewFragment fragment) {
        fragment.updateTime();
    }
}
