/*
 * Card that offers a cleaning scan. onCreateView wires the views and shows either the clean result
 * or the pending clean size from CleanSizeStore. When the store is not yet cleaned, tapping the
 * button shows the scanning state; after a delay it marks the store cleaned and shows the result.
 * A HomeFragment listener is told to refresh its status text.
 */
package app.ui.clean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.util.CleanSizeStore;
import com.obtarel.server.ctsprime.util.Toaster;

public class CleanScanFragment extends Fragment {
    public TextView statusText;
    public TextView sizeText;
    public View scanningView;
    public View resultView;
    public TextView scanButton;
    /**
     * HomeFragment sets this before calling showFragment, so it is in place when onCreateView
     * runs; when it is null, no status refresh happens.
     */
    @Nullable public HomeFragment listener;

    /**
     * 构造
     */
    public static CleanScanFragment newInstance(@Nullable Bundle launchArgs) {
        final CleanScanFragment fragment = new CleanScanFragment();
        fragment.setArguments(launchArgs);
        return fragment;
    }

    /**
     * 显示扫描中
     */
    public final void showScanning() {
        scanningView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        statusText.setText("");
        sizeText.setText("");
        // Disabling the button stops repeated taps from queuing more delayed completions while a
        // scan runs.
        scanButton.setEnabled(false);
        scanButton.setText("扫描中");
    }

    /**
     * 显示结果
     */
    public final void showResult() {
        scanningView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        statusText.setText("您的手机很干净了无需清理");
        sizeText.setText("");
        scanButton.setEnabled(true);
        scanButton.setText("重新扫描");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_clean, null, false);
        statusText = contentView.findViewById(R.id.scan_clean_status);
        resultView = contentView.findViewById(R.id.scan_clean_result);
        sizeText = contentView.findViewById(R.id.scan_clean_size);
        scanningView = contentView.findViewById(R.id.scan_clean_scanning);
        scanButton = contentView.findViewById(R.id.scan_clean_btn);
        scanButton.setOnClickListener(v -> onScanClick(v));

        // When the store is not cleaned, neither show method is called, so the scanning and result
        // views keep the visibility they were inflated with.
        final boolean isCleaned = CleanSizeStore.isSoCleaned();
        if (isCleaned) {
            showResult();
        } else {
            final String cleanSize = CleanSizeStore.getThisTimeCleanSizeText();
            sizeText.setText(cleanSize);
            if (listener != null) {
                listener.updateStatusText();
            }
        }
        return contentView;
    }

    /**
     * 点击扫描
     */
    private void onScanClick(final View view) {
        final boolean isCleaned = CleanSizeStore.isSoCleaned();
        if (isCleaned) {
            Toaster.show("您的手机很干净了无需清理");
        } else {
            showScanning();
            // The completion runs 2500 ms later on the button's thread. The cleaned flag is set
            // before the result shows, so a later tap or a rebuilt card sees the clean state.
            scanButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CleanSizeStore.markSoCleaned();
                    finishScan(CleanScanFragment.this);
                }
            }, 1500 + 1000);
        }
    }

    /**
     * 完成扫描
     */
    public static void finishScan(final CleanScanFragment fragment) {
        fragment.showResult();
    }

    public void setListener(final HomeFragment listener) {
        this.listener = listener;
    }
}
