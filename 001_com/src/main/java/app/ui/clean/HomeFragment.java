/*
 * Home page that shows a status line, a storage-usage ring and one swappable card in its content
 * area. showCurrentCard picks the card from three checks in order: location permission, whether 30
 * minutes have passed since the stored garbage-clean time, and whether GarbageCleanManager is
 * ready. currentFragment records the card last chosen and is used to skip rebuilding the same
 * card. Child cards call back here for the permission dialog, status refresh and card refresh. The
 * card is re-picked on the first view build, after a permission result, on refreshCard, and on
 * resume once permission appears.
 */
package app.ui.clean;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.CleanViewModel;
import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.GarbageCleanManager;
import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.RubbishCategory;
import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.RubbishItem;
import com.obtarel.server.ctsprime.function.settings.CsSettingsActivity;
import com.obtarel.server.ctsprime.ui.widget.CircleProgressBar;
import com.obtarel.server.ctsprime.util.AuthorityManager;
import com.obtarel.server.ctsprime.util.CleanSizeStore;
import com.obtarel.server.ctsprime.util.LocationPermissionUtil;
import com.obtarel.server.ctsprime.util.StorageUsage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import analytics.EventTracker;
import prefs.AppPrefs;

import rubbish.RubbishResultFragment;
import rubbish.ScanPromptFragment;

import model.CleanItem;

import dialog.AuthorityDialog;

/**
 * 首页
 */
public class HomeFragment extends BaseViewFragment {
    public static final long CLEAN_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);
    public TextView statusText;
    public ImageView settingsIcon;
    public CircleProgressBar progressBar;
    public TextView percentText;
    /**
     * The card most recently chosen by showCurrentCard; its type is checked to avoid redundant
     * swaps.
     */
    @Nullable public Fragment currentFragment;

    public CleanViewModel cleanViewModel = new CleanViewModel();

    /**
     * 是否到了清理时间
     */
    public static boolean isCleanDue() {
        // A missing time reads as 0, so cleaning is due from the first launch.
        final long lastCleanTime = AppPrefs.instance.getLong("pre_garbage_clean_time", 0L);
        final long intervalLast = System.currentTimeMillis() - lastCleanTime;
        return intervalLast > CLEAN_INTERVAL_MS;
    }

    private void openSettings(final View view) {
        CsSettingsActivity.start(requireActivity(), "home");
        EventTracker.get(getActivity()).onEvent("event_setting_click");
    }

    @Override
    public void initViews(@NonNull View rootView) {
        statusText = rootView.findViewById(R.id.home_status);
        settingsIcon = rootView.findViewById(R.id.home_setting);
        percentText = rootView.findViewById(R.id.home_progress_text);
        progressBar = rootView.findViewById(R.id.home_progress_bar);
        bindClickListeners();

        showCurrentCard();

    }

    /**
     * 显示卡片
     */
    public final void showCurrentCard() {
        if (!LocationPermissionUtil.INSTANCE.hasPermission()) {
            // Without permission the garbage card is rebuilt every time, even if it is already
            // current.
            GarbageCleanFragment garbageFragment = GarbageCleanFragment.newInstance(null);
            garbageFragment.setListener(this);
            showFragment(garbageFragment);
            currentFragment = garbageFragment;
            return;
        } else if (!isCleanDue()) {
            // 如果没到清理时间，显示扫描卡片
            if (currentFragment == null || !(currentFragment instanceof CleanScanFragment)) {
                final CleanScanFragment scanFragment = CleanScanFragment.newInstance(null);
                currentFragment = scanFragment;
                scanFragment.setListener(this);
                showFragment(scanFragment);
            }
            return;
        }
        if (isCleanDue()) {
            // Reaching this point means cleaning is due, so the cleaned flag is cleared and the
            // scan card will again offer a clean.
            CleanSizeStore.resetSoCleanState();
        }

        if (GarbageCleanManager.Companion.getInstance().isReady()) {
            // loadData fills the view model. The rubbish-list observer swaps in the result card on
            // its first update and ignores later updates while that card stays current. All
            // observers use the view lifecycle owner, so they stop with the view.
            cleanViewModel.loadData();
            cleanViewModel.getRubbishList().observe(getViewLifecycleOwner(), new Observer<List<List<RubbishItem>>>() {
                @Override
                public void onChanged(@Nullable List<List<RubbishItem>> items) {
                    if (getCurrentFragment(HomeFragment.this) != null
                            && getCurrentFragment(HomeFragment.this) instanceof RubbishResultFragment) {
                        // 当前已经显示了结果页面
                        return;
                    }
                    RubbishResultFragment rubbishResultFragment = RubbishResultFragment.newInstance(null);
                    rubbishResultFragment.setListener(HomeFragment.this);
                    currentFragment = rubbishResultFragment;
                    showFragment(rubbishResultFragment);
                }
            });
            cleanViewModel.getTotalSize().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {

                }
            });
            cleanViewModel.getCategories().observe(getViewLifecycleOwner(), new Observer<List<RubbishCategory>>() {
                @Override
                public void onChanged(List<RubbishCategory> rubbishCategories) {

                }
            });
        } else if (!(currentFragment instanceof ScanPromptFragment)) {
            // The manager is not ready, so the scan prompt is shown unless it is already current.
            ScanPromptFragment promptFragment = ScanPromptFragment.newInstance(null);
            promptFragment.setListener(this);
            currentFragment = promptFragment;
            showFragment(promptFragment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The card is re-picked whatever the grant results are, since showCurrentCard checks
        // permission itself.
        showCurrentCard();
    }

    @Override
    public void onResume() {
        super.onResume();
        statusText.setText(CleanSizeStore.getAllCleanSizeText());
        updateProgress();
        // Covers permission granted outside this fragment, for example in system settings: the
        // garbage card is replaced once permission is found on resume.
        if (currentFragment instanceof GarbageCleanFragment && LocationPermissionUtil.INSTANCE.hasPermission()) {
            showCurrentCard();
        }
    }

    public final void updateProgress() {
        final int percent = StorageUsage.getStorageUsagePercent();

        // Clamps the value to 0..100, so 120 becomes 100 and -5 becomes 0.
        int progress = Math.max(Math.min(percent, 100), 0);
        progressBar.setProgress(progress);
        percentText.setText(progress + "");
    }

    public void showFragment(Fragment fragment) {
        // Skips the swap when the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        // Every card is launched with extra_launch_splash set to false, after an argument bundle
        // has been created if none was given.
        fragment.requireArguments().putBoolean("extra_launch_splash", false);
        // A plain commit, unlike AntivirusFragment, so a swap after state has been saved throws
        // instead of being dropped.
        transaction.replace(R.id.home_content, fragment).commit();
    }

    /**
     * 显示垃圾清理权限确认的弹窗
     */
    public void showAuthorityDialog(final CleanItem cleanItem) {
        final AuthorityDialog dialog = new AuthorityDialog(getActivity());
        dialog.setup(2, cleanItem.getTitle());
        // Read once and captured by the confirm handler, so the dialog's mode and its confirm
        // action agree.
        final boolean shouldOpenSettings = AuthorityManager.INSTANCE.shouldOpenSettings(getActivity());
        dialog.setOpenSettings(shouldOpenSettings);
        dialog.setOnCancelClickListener(v -> dismissDialog(dialog, v));
        dialog.setOnConfirmClickListener(v -> onAuthorityConfirm(shouldOpenSettings, cleanItem, dialog, v));
        dialog.show();
    }

    private void onAuthorityConfirm(boolean shouldOpenSettings, CleanItem cleanItem, AuthorityDialog dialog, View v) {
        EventTracker.get(getActivity()).onEvent("authority_dialog_confirm");
        // Either sends the user to the permission settings, or registers this fragment as
        // requester with the item's type and starts the request; the dialog is dismissed in both
        // cases.
        if (shouldOpenSettings) {
            AuthorityManager.openPermissionSettings(getActivity());
        } else {
            AuthorityManager.INSTANCE.setRequester(this, cleanItem.getType());
            AuthorityManager.INSTANCE.request();
        }
        dialog.dismiss();
    }

    public static void dismissDialog(AuthorityDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_content;
    }

    public final void bindClickListeners() {
        settingsIcon.setOnClickListener(view -> openSettings(view));
    }

    /**
     * 刷新文案
     */
    public void updateStatusText() {
        statusText.setText(CleanSizeStore.getAllCleanSizeText());
    }

    /**
     * 刷新状态
     */
    public void refreshCard() {
        showCurrentCard();
    }

    @Nullable
    public static Fragment getCurrentFragment(HomeFragment home) {
        // Static accessor that the rubbish-list observer uses to read the current card.
        return home.currentFragment;
    }
}
