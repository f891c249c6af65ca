package app.lockscreen;

import prefs.PrefsHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtarel.server.ctsprime.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LockScreenTopFragment extends Fragment {
    public TextView dateText;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    // Message 1026 refreshes the clock once a second
    public final Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1026) {
                LockScreenTopFragment.this.updateTime();
            }
        }
    };
    public LinearLayout logoLayout;
    public TextView timeText;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ly_top_fragment, null, false);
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
    }

    public final void initViews(View rootView) {
        logoLayout = rootView.findViewById(R.id.bottom_logo_layout);
        dateText = rootView.findViewById(R.id.top_date_text);
        timeText = rootView.findViewById(R.id.top_time_text);
        updateDate();
        updateTime();
        if (PrefsHelper.getInstance(getContext()).getPreferences().getBoolean("lockscreen_logo_show", false)) {
            logoLayout.setVisibility(View.VISIBLE);
        } else {
            logoLayout.setVisibility(View.GONE);
        }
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

    public void updateDate() {
        String date = dateFormat.format(new Date());
        dateText.setText(String.format(Locale.CHINA, "%s", date));
    }

    public static void onTick(LockScreenTopFragment fragment) {
        fragment.updateTime();
    }
}
