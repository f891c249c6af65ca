package app.lockscreen;

import analytics.EventTracker;
import app.AppConstants;
import prefs.PrefsHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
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
import com.zenralix.matrix.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LockScreenSmallFragment extends Fragment {
    public TextView timeText;
    public TextView dateText;
    public ImageView trashIcon;
    public ImageView antivirusIcon;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    // Message 1026 refreshes the clock once a second
    public final Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (message.what == 1026) {
                onTick(LockScreenSmallFragment.this);
            }
        }
    };
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public ImageView toolIcon;
    public FrameLayout carouselContainer;
    public LinearLayout logoLayout;
    public HashMap<String, Object> eventParams = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ly_small_fragment, null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tickHandler.removeMessages(1026);
        tickHandler.removeMessages(1028);
        tickHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        applyStatusBar();
        setupClicks();
    }

    public final void applyStatusBar() {
        SystemInfo.fitStatusBar(this.dateText, true);
        if (SystemInfo.isActivityAlive(getActivity())) {
            SystemInfo.setStatusBarDarkIcons(getActivity(), false);
        }
    }

    public final void setupClicks() {
        this.eventParams.put("location", "screen");
        this.toolIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LockScreenSmallFragment.this.onToolClick(view);
            }
        });
        this.trashIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LockScreenSmallFragment.this.onTrashClick(view);
            }
        });
        this.antivirusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LockScreenSmallFragment.this.onAntivirusClick(view);
            }
        });
    }

    private void onToolClick(View v) {
        launchMainPage(2);
    }

    private void onTrashClick(View v) {
        EventTracker.getInstance(AppConstants.appContext).logEventWithParams("event_trash_clean_click", this.eventParams);
        launchMainPage(0);
    }

    private void onAntivirusClick(View v) {
        EventTracker.getInstance(AppConstants.appContext).logEventWithParams("event_antivirus_click", this.eventParams);
        launchMainPage(1);
    }

    public final void launchMainPage(int index) {
        CsMainActivity.startMainActivityAtTab(getContext(), index);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public final void initViews(View root) {
        this.dateText = root.findViewById(R.id.time_date);
        this.timeText = root.findViewById(R.id.time_text);
        this.trashIcon = root.findViewById(R.id.trash);
        this.antivirusIcon = root.findViewById(R.id.antivirus);
        this.toolIcon = root.findViewById(R.id.iv_tool);
        this.logoLayout = root.findViewById(R.id.bottom_logo_layout);
        this.carouselContainer = root.findViewById(R.id.carousel_container);
        updateDate();
        updateTime();
        reportInfoShown();
        loadCarousel();
        updateLogoVisibility();
    }

    public void updateDate() {
        String nowDate = this.dateFormat.format(new Date());
        this.dateText.setText(String.format(Locale.CHINA, "%s", nowDate));
    }

    public final void updateTime() {
        if (isDetached()) {
            return;
        }
        if (this.tickHandler.hasMessages(1026)) {
            this.tickHandler.removeMessages(1026);
        }
        String nowTime = this.timeFormat.format(new Date());
        this.timeText.setText(nowTime);
        this.tickHandler.sendEmptyMessageDelayed(1026, 1000L);
    }

    // Shows the child fragment whose class name the caller put into the arguments
    public final void loadCarousel() {
        if (getArguments() == null) {
            return;
        }
        Bundle arguments = getArguments();
        String fragmentName = arguments.getString("carousel_class_name");
        Bundle carouselArgs = arguments.getBundle("carousel_arguments");
        if (!TextUtils.isEmpty(fragmentName)) {
            this.carouselContainer.setVisibility(View.VISIBLE);
            try {
                Class<?> cls = Class.forName(fragmentName);
                Fragment fragment = (Fragment) cls.newInstance();
                if (carouselArgs != null) {
                    fragment.setArguments(carouselArgs);
                }
                getChildFragmentManager().beginTransaction().replace(R.id.carousel_container, fragment).commitAllowingStateLoss();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Fragment.InstantiationException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public final void reportInfoShown() {
        EventTracker.getInstance(AppConstants.appContext).logEvent("event_screensaver_info_show");
    }

    public final void updateLogoVisibility() {
        if (PrefsHelper.getInstance(getContext()).getPreferences().getBoolean("lockscreen_logo_show", false)) {
            this.logoLayout.setVisibility(View.VISIBLE);
        } else {
            this.logoLayout.setVisibility(View.GONE);
        }
    }

    public static void onTick(LockScreenSmallFragment fragment) {
        fragment.updateTime();
    }
}
