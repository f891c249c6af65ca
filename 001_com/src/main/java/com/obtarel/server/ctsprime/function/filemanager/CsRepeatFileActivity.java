/*
 * Lists groups of duplicate files from a shared data provider, lets the user pick files to delete,
 * and deletes them off the main thread. The provider's LiveData feeds updateDuplicateFiles, which
 * rebuilds the selection from the previous one by group key and file path. selectedGroups and
 * selectedItems are the selection state that the click handlers, setAllSelected, onResume and
 * updateDeleteView all read and write. Deleting runs from a click to a confirm dialog, then a
 * progress dialog, background deletion, a provider reload and a UI reset on the main thread.
 * Leaving goes through a cancel dialog and then the exit ad before the activity finishes.
 */
package com.obtarel.server.ctsprime.function.filemanager;

import adsdk.AdLoadListener;
import adsdk.ExitAd;

import analytics.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.AppConstants;

import binder.DuplicateGroupBinder;

import com.obtarel.server.ctsprime.function.ads.AdManager;
import com.obtarel.server.ctsprime.function.filemanager.control.FileDataProvider;
import com.obtarel.server.ctsprime.function.filemanager.extensions.ContextKt;
import prefs.PrefsHelper;
import com.obtarel.server.ctsprime.util.Toaster;
import com.drakeet.multitype.MultiTypeAdapter;
import com.zenralix.matrix.SystemInfo;
import com.simplemobiletools.commons.extensions.LongKt;
import com.simplemobiletools.commons.helpers.ConstantsKt;

import dialog.CleanCancelDialog;

import duplicate.DuplicateGroup;
import duplicate.DuplicateItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import logging.Logger;

import storage.PrefsStore;

import common.DialogHelper;
import common.ItemListener;
import common.LoadingDialog;

public class CsRepeatFileActivity extends AppCompatActivity {
    public ConstraintLayout contentLayout;
    public TextView dismissPromptButton;
    public LinearLayout emptyLayout;
    public View divider;
    public LinearLayout cancelLayout;
    public MultiTypeAdapter adapter = null;
    public TextView totalSizeText;
    /**
     * True when every group in the adapter is selected; onCheckClick recomputes it by comparing
     * counts, and setAllSelected sets it directly.
     */
    public boolean allSelected = false;
    /**
     * Groups that currently count as selected; the delete button is enabled only while this list
     * is non-empty.
     */
    public final ArrayList<DuplicateGroup> selectedGroups = new ArrayList();
    /**
     * Selected files across all groups, whose sizes updateDeleteView sums; the group-check and
     * select-all paths never add a group's first file here.
     */
    public final ArrayList<DuplicateItem> selectedItems = new ArrayList<DuplicateItem>();
    /**
     * Group last opened by onItemClick; onResume copies its items' flags back into the selection
     * and clears it, and updateDuplicateFiles clears it if its key no longer exists.
     */
    public DuplicateGroup pendingGroup = null;
    public LoadingDialog progressDialog = null;
    public TextView sizeLabel;
    public TextView countText;
    public CleanCancelDialog cancelDialog = null;
    public RecyclerView recyclerView;
    public TextView titleView;
    public ImageView selectAllIcon;
    public LinearLayout deleteLayout;
    public FileDataProvider fileDataProvider;
    public LinearLayout promptLayout;

    /**
     * Runs off the main thread (see deleteFilesInBackground). In every group of selectedGroups it
     * deletes the selected files after index 0, so index 0 always
     * survives. The freed size counts only the files it deleted; one that can't be deleted is
     * skipped, and one already gone is only reported as deleted. An
     * exception ends the loop early, but the reload and the UI reset below still run. It returns
     * null as the Unit result of the lambda.
     */
    private Unit deleteSelectedFiles() {
        long deletedSize = 0L;
        try {
            for (DuplicateGroup group : this.selectedGroups) {
                // The first file of each group is kept, the selected rest are deleted
                for (int i = 0; i < group.getItems().size(); ++i) {
                    DuplicateItem item = group.getItems().get(i);
                    if (i <= 0 || !item.isSelected()) continue;
                    File file = new File(item.getFileItem().getPath());
                    if (file.exists()) {
                        if (!file.delete()) continue;
                        deletedSize += item.getFileItem().getSize();
                    }
                    ContextKt.notifyFileDeleted(this.getApplicationContext(), item.getFileItem().getPath());
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The refreshed list reaches the screen through the LiveData observer registered in
        // initViews, not through this method.
        this.fileDataProvider.reload();
        // The copy is needed because the inner class can only capture an effectively final local,
        // and deletedSize changes inside the loop.
        final long finalDeleteSize = deletedSize;
        this.runOnUiThread(new Runnable(){

            @Override
            public void run() {
                Toaster.showToast(CsRepeatFileActivity.this.getApplicationContext(), LongKt.formatSize(finalDeleteSize) + "空间已经释放");
                CsRepeatFileActivity.this.dismissProgressDialog();
                // Clearing both lists and calling updateDeleteView disables the delete button and
                // shows 0KB; the flags on the group and item objects are not reset here.
                CsRepeatFileActivity.this.selectedGroups.clear();
                CsRepeatFileActivity.this.selectedItems.clear();
                CsRepeatFileActivity.this.updateDeleteView();
            }
        });
        return null;
    }

    private void onSelectAllClick(View view) {
        // The event is logged only when selecting everything, not when clearing the selection.
        if (!this.allSelected) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("source", "feature");
            params.put("type", "duplicate_file");
            EventTracker.get(AppConstants.appContext).logEvent("event_file_selected_click", params);
        }
        this.setAllSelected(!this.allSelected);
    }

    private void updateDuplicateFiles(List<DuplicateGroup> groups) {
        Logger.debug("duplicateFileData observe()");
        // An empty or null result closes the screen with a toast, but only while the activity is
        // alive.
        if (groups == null || groups.isEmpty()) {
            if (SystemInfo.isActivityAlive(this)) {
                Toaster.show("未发现此类型文件");
                this.finish();
                return;
            }
        }
        // A snapshot is taken before the lists are cleared because a reload delivers new group
        // objects. Selection is carried over by group key and file path, not by identity.
        ArrayList<DuplicateGroup> previousSelectedGroups = new ArrayList<DuplicateGroup>(this.selectedGroups);
        HashSet<String> previousSelectedPaths = new HashSet<String>();
        for (DuplicateItem item : this.selectedItems) {
            // Only items still flagged count, so files unchecked elsewhere (for example in
            // onResume) are not restored.
            if (!item.isSelected()) continue;
            previousSelectedPaths.add(item.getFileItem().getPath());
        }
        this.selectedGroups.clear();
        this.selectedItems.clear();
        boolean pendingStillExists = false;
        for (DuplicateGroup newGroup : groups) {
            // Example: if group key A was selected with files p2 and p3, the new group with key A
            // becomes selected, and its items with paths p2 and p3 are flagged and added again.
            boolean wasPreviouslySelected = false;
            for (DuplicateGroup prevGroup : previousSelectedGroups) {
                if (!prevGroup.getKey().equals(newGroup.getKey())) continue;
                wasPreviouslySelected = true;
                break;
            }
            // Groups not found in the snapshot are explicitly set unselected, which overrides any
            // flag they arrived with.
            newGroup.setSelected(wasPreviouslySelected);
            if (newGroup.isSelected()) {
                this.selectedGroups.add(newGroup);
                for (DuplicateItem item : newGroup.getItems()) {
                    if (!previousSelectedPaths.contains(item.getFileItem().getPath())) continue;
                    item.setSelected(true);
                    this.selectedItems.add(item);
                }
            }
            // pendingGroup is kept only if some new group has the same key; the field still refers
            // to the old object.
            if (this.pendingGroup == null || !this.pendingGroup.getKey().equals(newGroup.getKey())) continue;
            pendingStillExists = true;
        }
        if (!pendingStillExists) {
            this.pendingGroup = null;
        }
        // The adapter must already exist, which initViews ensures by creating it before it starts
        // observing.
        this.adapter.setItems(groups);
        this.countText.setText(this.getString(2114846785, groups.size()));
        this.adapter.notifyDataSetChanged();
        this.updateDeleteView();
    }

    private void onDeleteConfirm(HashMap params, View view) {
        EventTracker.get(AppConstants.appContext).logEvent("event_file_delete_dialog_confirm", params);
        Logger.debug("delete files");
        try {
            // Any exception while starting the deletion is only printed, and the dialog flow ends
            // there.
            this.deleteFilesInBackground();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onDeleteDialogCancel(HashMap params, View view) {
        EventTracker.get(AppConstants.appContext).logEvent("event_file_delete_dialog_cancel", params);
    }

    private void onDeleteClick(View view) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "dulicate_file");
        EventTracker.get(AppConstants.appContext).logEvent("event_file_delete_click", params);
        EventTracker.get(AppConstants.appContext).logEvent("event_file_delete_dialog_show", params);
        // The confirm and cancel callbacks log with the same params map as the click events.
        DialogHelper.showConfirmDialog(this, this.getString(2114846779), this.getString(2114846780), confirmView -> this.onDeleteConfirm(params, confirmView), cancelView -> CsRepeatFileActivity.onDeleteDialogCancel(params, cancelView));
    }

    /**
     * The alive check lets this run from a late callback without finishing an activity that has
     * already ended.
     */
    private void finishIfAlive() {
        if (SystemInfo.isActivityAlive(this)) {
            this.finish();
        }
    }

    private void onCancelConfirm(View view) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("source", "feature");
        params.put("type", "duplicate_file");
        // The confirm event is logged without params, while the page-close event carries them.
        EventTracker.get(AppConstants.appContext).logEvent("event_clean_cancel_dialog_confirm_click");
        EventTracker.get(AppConstants.appContext).logEvent("event_file_page_close", params);
        this.cancelDialog.dismissDialog();
        this.showAdThenExit();
    }

    private void onCancelDismiss(View view) {
        EventTracker.get(AppConstants.appContext).logEvent("event_clean_cancel_dialog_cancel_click");
        this.cancelDialog.dismissDialog();
    }

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, CsRepeatFileActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Shows the progress dialog on the calling thread, then runs deleteSelectedFiles in the
     * background; the runnable at the end of that method dismisses the dialog.
     */
    public final void deleteFilesInBackground() {
        this.showProgressDialog();
        ConstantsKt.ensureBackgroundThread(() -> this.deleteSelectedFiles());
    }

    public final void dismissProgressDialog() {
        // The dialog can be null because showProgressDialog creates it only while the activity is
        // alive, and onDestroy may set it to null.
        LoadingDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Must run after setContentView, since every lookup reads the layout set there. The adapter is
     * built before the provider is observed because the observer calls adapter.setItems.
     */
    public void initViews() {
        this.cancelLayout = this.findViewById(2114519253);
        this.titleView = this.findViewById(2114519546);
        this.promptLayout = this.findViewById(2114519298);
        this.dismissPromptButton = this.findViewById(2114519080);
        this.contentLayout = this.findViewById(2114519591);
        this.countText = this.findViewById(2114519476);
        this.emptyLayout = this.findViewById(2114519290);
        this.selectAllIcon = this.findViewById(2114519227);
        this.recyclerView = this.findViewById(2114519349);
        this.divider = this.findViewById(2114519595);
        this.deleteLayout = this.findViewById(2114519252);
        this.sizeLabel = this.findViewById(2114519462);
        this.totalSizeText = this.findViewById(2114519472);
        this.titleView.setText("\u91cd\u590d\u6587\u4ef6");
        // Stays disabled until a selection exists; updateDeleteView toggles it after that.
        this.deleteLayout.setEnabled(false);
        PrefsStore prefsStore = new PrefsStore(PrefsHelper.getInstance(this).getPreferences());
        // The prompt keeps showing until its dismiss button stores the flag as true, so it stays
        // hidden on later visits.
        if (!prefsStore.getBoolean("is_prompt_duplicate_file", false)) {
            this.promptLayout.setVisibility(View.VISIBLE);
        } else {
            this.promptLayout.setVisibility(View.GONE);
        }
        this.dismissPromptButton.setOnClickListener(view -> {
            prefsStore.edit().putBoolean("is_prompt_duplicate_file", true).apply();
            this.promptLayout.setVisibility(View.GONE);
        });
        this.cancelLayout.setOnClickListener(view -> this.onBackClick(view));
        this.selectAllIcon.setOnClickListener(view -> this.onSelectAllClick(view));
        // The exit ad is preloaded here. It is also shown as soon as it loads, if the activity is
        // still alive at that moment.
        AdManager.preload(this, "file_manager_standalone", new AdLoadListener<ExitAd>() {

            @Override
            public void onLoadSuccess(com.zenralix.uniads.AdHolder<ExitAd> ad) {
                if (SystemInfo.isActivityAlive(CsRepeatFileActivity.this)) {
                    AdManager.show(CsRepeatFileActivity.this, "file_manager_standalone");
                }
            }

            public void onLoadFailure() {
            }
        });
        ItemListener<DuplicateGroup> itemListener = new ItemListener<DuplicateGroup>(){

            @Override
            public void onCheckClick(DuplicateGroup item) {
                if (item.isSelected()) {
                    CsRepeatFileActivity.this.selectedGroups.remove(item);
                    for (DuplicateItem subItem : item.getItems()) {
                        subItem.setSelected(false);
                    }
                    CsRepeatFileActivity.this.selectedItems.removeAll(item.getItems());
                } else {
                    HashMap<String, String> eventParams = new HashMap<String, String>();
                    eventParams.put("source", "feature");
                    eventParams.put("type", "duplicate_file");
                    EventTracker.get(AppConstants.appContext).logEvent("event_file_selected_click", eventParams);
                    CsRepeatFileActivity.this.selectedGroups.add(item);
                    // Every file except the first one of the group gets selected
                    for (int i = 0; i < item.getItems().size(); ++i) {
                        DuplicateItem subItem = item.getItems().get(i);
                        if (i > 0) {
                            subItem.setSelected(true);
                            CsRepeatFileActivity.this.selectedItems.add(subItem);
                            continue;
                        }
                        // Index 0 is removed in case an earlier path, such as onResume, added it.
                        CsRepeatFileActivity.this.selectedItems.remove(subItem);
                    }
                }
                // Example: with three groups in the adapter, selecting the third makes
                // selectedGroups size 3, so allSelected becomes true; deselecting one gives 2, so
                // it becomes false.
                CsRepeatFileActivity.this.allSelected = CsRepeatFileActivity.this.adapter.getItems().size() == CsRepeatFileActivity.this.selectedGroups.size();
                CsRepeatFileActivity.this.updateDeleteView();
                CsRepeatFileActivity.this.updateSelectAllIcon(CsRepeatFileActivity.this.allSelected);
                // The group flag is flipped last, so the branch and count above see the old value.
                item.setSelected(!item.isSelected());
                CsRepeatFileActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(DuplicateGroup item, int position) {
                // Stored so that onResume can read back any selection changes made in the launched
                // screen.
                CsRepeatFileActivity.this.pendingGroup = item;
                // Passes the group key and its current selection flag.
                CsRepeatFilePreActivity.launch(CsRepeatFileActivity.this, item.getKey(), item.isSelected());
            }
        };
        this.adapter = new MultiTypeAdapter();
        this.adapter.register(DuplicateGroup.class, new DuplicateGroupBinder(itemListener));
        this.recyclerView.setAdapter(this.adapter);
        this.updateSelectAllIcon(this.allSelected);
        this.fileDataProvider = FileDataProvider.getInstance();
        // The observer is tied to this activity's lifecycle, and the reload that follows produces
        // the first delivery.
        this.fileDataProvider.getDuplicateFileData().observe(this, this::updateDuplicateFiles);
        this.fileDataProvider.reload();
        this.deleteLayout.setOnClickListener(view -> this.onDeleteClick(view));
        HashMap<String, String> creationParams = new HashMap<String, String>();
        creationParams.put("source", "feature");
        creationParams.put("type", "duplicate_file");
        EventTracker.get(AppConstants.appContext).logEvent("event_file_page_show", creationParams);
    }

    public final void showCancelDialog() {
        // Each call builds a new dialog that replaces the field; onDestroy dismisses whichever one
        // is stored.
        this.cancelDialog = new CleanCancelDialog(this);
        this.cancelDialog.setConfirmListener(view -> this.onCancelConfirm(view));
        this.cancelDialog.setCancelListener(view -> this.onCancelDismiss(view));
        // The listeners are attached whatever the state, but the dialog is shown and its event
        // logged only while the activity is alive.
        if (SystemInfo.isActivityAlive(this)) {
            this.cancelDialog.showDialog();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("source", "file_manage");
            EventTracker.get(AppConstants.appContext).logEvent("event_clean_cancel_dialog_show", params);
        }
    }

    public final void showProgressDialog() {
        if (!SystemInfo.isActivityAlive(this)) {
            return;
        }
        // Created lazily once and reused for later deletions, unless onDestroy has set it to null.
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(this);
        }
        this.progressDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2114584606);
        this.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.cancelDialog != null) {
            this.cancelDialog.dismissDialog();
        }
        // The provider is a shared singleton, so this reload outlives the activity; LiveData
        // removes this activity's observer once it is destroyed.
        this.fileDataProvider.reload();
        // The field is set to null only when the dialog was still showing.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Sync the selection of the group opened in the preview screen
            if (this.pendingGroup != null) {
                // The group and each of its items are removed first and added back only if still
                // selected, so nothing ends up listed twice. Example: files f0, f1 and f2 with f1
                // unchecked elsewhere leaves only f2 listed and the group selected. If every file
                // is unchecked, the group flag becomes false and the group stays out of the list.
                this.selectedGroups.remove(this.pendingGroup);
                Logger.debug("duplicateFileData remove");
                boolean anySelected = false;
                for (DuplicateItem item : this.pendingGroup.getItems()) {
                    this.selectedItems.remove(item);
                    if (!item.isSelected()) continue;
                    anySelected = true;
                    this.selectedItems.add(item);
                }
                this.pendingGroup.setSelected(anySelected);
                if (this.pendingGroup.isSelected()) {
                    this.selectedGroups.add(this.pendingGroup);
                }
            }
            // Cleared even when it was already null; any exception in this block is only printed.
            this.pendingGroup = null;
            this.adapter.notifyDataSetChanged();
            this.updateDeleteView();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateDeleteView() {
        Logger.debug("checkDeleteView");
        // The enabled state depends on the group count, while the size shown sums selectedItems.
        this.deleteLayout.setEnabled(this.selectedGroups.size() != 0);
        if (this.selectedGroups.size() == 0) {
            this.totalSizeText.setText("0KB");
            this.totalSizeText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            long totalSize = 0L;
            // Example: two selected files of 1000 and 2000 bytes give a total of 3000, which is
            // passed to formatSize.
            for (DuplicateItem item : this.selectedItems) {
                totalSize += item.getFileItem().getSize();
            }
            this.totalSizeText.setText(LongKt.formatSize(totalSize));
            this.totalSizeText.setTextColor(Color.parseColor("#FFFFFB00"));
        }
    }

    public final void setAllSelected(boolean shouldSelect) {
        this.allSelected = shouldSelect;
        this.updateSelectAllIcon(shouldSelect);
        // Only DuplicateGroup entries are flagged and collected; any other item type in the
        // adapter is skipped.
        List items = this.adapter.getItems();
        ArrayList<DuplicateGroup> groups = new ArrayList<DuplicateGroup>();
        for (Object item : items) {
            if (!(item instanceof DuplicateGroup)) continue;
            DuplicateGroup duplicateGroup = (DuplicateGroup)item;
            duplicateGroup.setSelected(shouldSelect);
            groups.add(duplicateGroup);
        }
        if (shouldSelect) {
            this.selectedGroups.clear();
            this.selectedItems.clear();
            this.selectedGroups.addAll(groups);
            for (DuplicateGroup group : groups) {
                ArrayList<DuplicateItem> groupItems = group.getItems();
                for (int i = 0; i < groupItems.size(); ++i) {
                    DuplicateItem groupItem = groupItems.get(i);
                    // Index 0 is unselected and the rest are selected. For a group of three, f0
                    // becomes false, while f1 and f2 become true and are added to selectedItems.
                    groupItems.get(i).setSelected(i > 0);
                    if (i <= 0) continue;
                    this.selectedItems.add(groupItem);
                }
            }
        } else {
            // Only items and groups recorded in the lists have their flags cleared here; every
            // adapter group was already set false above.
            for (DuplicateItem item : this.selectedItems) {
                item.setSelected(false);
            }
            for (DuplicateGroup group : this.selectedGroups) {
                group.setSelected(false);
            }
            this.selectedGroups.clear();
            this.selectedItems.clear();
        }
        this.updateDeleteView();
        this.adapter.notifyDataSetChanged();
    }

    private void onBackClick(View view) {
        this.showCancelDialog();
    }

    public final void showAdThenExit() {
        // finishIfAlive runs as the callback passed to showThen.
        AdManager.showThen(this, "file_manager_standalone", () -> {
            this.finishIfAlive();
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key opens the cancel dialog instead of closing the
        // screen.
        this.showCancelDialog();
    }

    public final void updateSelectAllIcon(boolean isAllSelected) {
        // The icon resource is chosen by the flag, so callers must pass the current allSelected
        // value to keep it in step.
        this.selectAllIcon.setImageResource(isAllSelected ? 2114453677 : 2114453681);
    }
}
