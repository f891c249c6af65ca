/*
 * Lists the files of one media kind chosen by the launching intent (images, videos, audio, large
 * files or documents), groups them into tabs by their first folder under the primary storage root,
 * and lets the user select and delete them. initViews reads the extras, observes the matching
 * LiveData of the data provider and starts a load. Each emission reaches onMediaLoaded, which
 * rebuilds mediaGroups, and setupTabs turns the groups into tabs whose selection fills the
 * adapter. selectedItems is the selection shared by the item listener, the select-all toggle, the
 * summary bar and deletion. Deletion runs on a background thread, edits mediaGroups, reloads the
 * provider and returns to the UI thread to redraw. Leaving the page goes through a confirmation
 * dialog and an ad.
 */
package com.obtarel.server.ctsprime.function.filemanager;

import duplicate.DuplicateItem;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binder.GridItemBinder;
import binder.ListItemBinder;

import adsdk.AdLoadListener;
import adsdk.ExitAd;

import analytics.EventTracker;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.ads.AdManager;
import com.obtarel.server.ctsprime.function.filemanager.control.FileDataProvider;
import com.obtarel.server.ctsprime.function.filemanager.control.FileManagerDataProvider;
import com.obtarel.server.ctsprime.function.filemanager.models.Medium;
import com.obtarel.server.ctsprime.util.Toaster;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.matrix.SystemInfo;
import com.simplemobiletools.commons.extensions.LongKt;
import com.simplemobiletools.commons.helpers.ConstantsKt;

import app.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import pub.devrel.easypermissions.EasyPermissions;

import logging.Logger;

import pub.devrel.easypermissions.AppSettingsDialog;

import dialog.CleanCancelDialog;

import common.DialogHelper;
import common.FileUtils;
import common.ItemListener;
import common.LoadingDialog;

/**
 * Implements the EasyPermissions callbacks so that the storage permission request made in
 * initViews reports back through onPermissionsGranted and onPermissionsDenied.
 */
public class CsFileManagerActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Taken from the "source" extra and attached to analytics events and to the preview launch.
     */
    public String sourceName = "";
    /**
     * 媒体的类型分为:
     * 图片-type_image;
     * 视频-type_video;
     * 音频-type_audio;
     * 大文件-type_bigfile;
     * 文档-type_doc
     */
    public String mediaType = "";
    /**
     * Read from the "id" extra with -1 as the default, and only passed on to the preview screen.
     */
    public int itemId = 0;
    public MultiTypeAdapter adapter = null;
    public FileDataProvider dataProvider;
    public TextView titleView, countView, summaryView, sizeView;
    public LinearLayout cleanLayout, selectLayout, deleteLayout;
    public View headerView, bottomView;
    /**
     * Shared parameters for the page-show event and the select-all event, filled once in initViews
     * after eventType is known.
     */
    public final HashMap<String, Object> eventParams = new HashMap<>();
    public TabLayout tabLayout;

    /**
     * Maps a group key to its media. The all-files key holds every item, and every other key is a
     * folder name from getTabKey. The deletion thread writes to this map while the UI thread reads
     * it.
     */
    public final ConcurrentHashMap<String, ArrayList<Medium>> mediaGroups = new ConcurrentHashMap<>();
    public RecyclerView recyclerView;
    public boolean selectMode = false;
    /**
     * Tag of the tab that was last selected. Deletion takes a different path when this is the
     * all-files key.
     */
    public String currentTab = "_al0_al_";
    public ImageView selectIcon;
    public ConstraintLayout contentLayout;

    /**
     * Items the user has checked on the current tab. Each tab switch clears it, and each
     * successful deletion also clears it.
     */
    public final ArrayList<DuplicateItem> selectedItems = new ArrayList<>();

    public LoadingDialog loadingDialog = null;

    /**
     * Base context used by the storage helpers, the record cleanup and the permission check.
     */
    public Context context;

    /**
     * Analytics label set by the media-type switch in initViews. It stays empty for an
     * unrecognised type.
     */
    public String eventType = "";

    public CleanCancelDialog cleanDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is drawn under a transparent status bar from
        // the first frame.
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_filemanager);
        initViews();
    }

    /**
     * 设置状态栏为透明色
     *
     * @param activity 需要设置的activity
     */
    public final void setTransparentStatusBar(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void initViews() {
        // Starts the storage-root cleanup on a background thread before the views are set up.
        context = getBaseContext();
        initStorage();

        // get passed params
        mediaType = getIntent().getStringExtra("media_type");
        itemId = getIntent().getIntExtra("id", -1);
        sourceName = getIntent().getStringExtra("source");

        // find views
        cleanLayout = findViewById(R.id.clean_layout);
        titleView = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tab_layout);
        headerView = findViewById(R.id.header);
        contentLayout = findViewById(R.id.content_layout);
        countView = findViewById(R.id.item_count);
        selectLayout = findViewById(R.id.selection_layout);
        selectIcon = findViewById(R.id.selection_icon);
        recyclerView = findViewById(R.id.list_view);
        bottomView = findViewById(R.id.footer);
        deleteLayout = findViewById(R.id.delete_layout);
        summaryView = findViewById(R.id.bottom_summary);
        sizeView = findViewById(R.id.delete_size_summary);

        cleanLayout.setOnClickListener(this::onCleanClick);

        // The ad is shown only while the activity is alive. A failed load is ignored.
        AdManager.loadAd(this, "file_manager_standalone", new AdLoadListener<ExitAd>() {
            @Override
            public void onAdLoaded(com.zenralix.uniads.AdHolder<ExitAd> adAdapter) {
                if (!SystemInfo.isActivityAlive(CsFileManagerActivity.this)) return;
                AdManager.showAd(CsFileManagerActivity.this, "file_manager_standalone");
            }

            @Override
            public void onAdFailed() {
            }
        });

        // The provider whose LiveData is observed comes from this factory. The audio, large-file
        // and document branches start their loads on a further create() result.
        FileDataProvider.Factory dataProviderFactory = FileDataProvider.factory;
        dataProvider = dataProviderFactory.create();

        adapter = new MultiTypeAdapter();
        // 条目的选中切换与点击预览
        ItemListener<DuplicateItem> listener = new ItemListener<DuplicateItem>() {
            @Override
            public void onItemSelected(DuplicateItem item) {
                // isChecked still holds the state from before this tap, because the flag is
                // flipped only at the end of this method. A checked item is therefore being
                // unselected, and an unchecked one is being selected.
                if (item.isChecked()) {
                    selectedItems.remove(item);
                } else {
                    selectedItems.add(item);


                    // A fresh map is built here, so the shared eventParams field is left
                    // unchanged.
                    HashMap<String, Object> eventParams = new HashMap<>();
                    eventParams.put("source", sourceName);
                    eventParams.put("type", eventType);
                    EventTracker.getTracker(AppConstants.trackerKey).logEventWithParams(
                            "event_file_selected_click", eventParams);


                }
                // The select-all icon lights only when every row is selected. For example, 4 rows
                // with 4 selected gives true, and 4 rows with 3 selected gives false.
                selectMode = adapter.getItems().size() == selectedItems.size();
                refreshSummary();
                setSelectIcon(selectMode);
                item.setChecked(!item.isChecked());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(DuplicateItem item, int pos) {
                // All rows set in this class are DuplicateItem, so the list gathered here keeps
                // adapter order and pos points to the tapped item within it. The list is handed
                // over through the shared provider before the preview starts.
                List<DuplicateItem> items = new ArrayList<>();
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i) instanceof DuplicateItem) {
                        items.add((DuplicateItem) adapter.getItems().get(i));
                    }
                }
                FileManagerDataProvider.getInstance().getPreviewFiles().setValue(items);
                CsFilePreviewActivity.start(CsFileManagerActivity.this, CsFileManagerActivity.this.mediaType, pos,sourceName,itemId);
            }
        };
        // An unrecognised media type registers no binder and loads nothing, so the page stays
        // empty.
        switch (mediaType) {
            case "type_image":
            case "type_video":
                // Images and videos share the grid setup below. Only the title, the event label
                // and the loader differ.
                if (mediaType.equals("type_video")) {
                    eventType = "video";
                    titleView.setText(R.string.type_video);
                    loadVideos();
                } else if (mediaType.equals("type_image")) {
                    eventType = "picture";
                    titleView.setText(R.string.type_pica);
                    loadImages();
                }

                // Images and videos are shown four per row. The other types use a single-column
                // list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                recyclerView.setLayoutManager(gridLayoutManager);

                adapter.register(DuplicateItem.class, new GridItemBinder(listener, mediaType));
                break;
            case "type_audio":
                eventType = "voice";
                titleView.setText(R.string.type_audio);
                // The observer is registered before the load starts, so the result is delivered to
                // onMediaLoaded.
                dataProvider.audioLiveData().observe(this, this::onMediaLoaded);
                dataProviderFactory.create().loadAudio();
                adapter.register(DuplicateItem.class, new ListItemBinder(listener));
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                break;
            case "type_bigfile":
                titleView.setText(R.string.type_big);
                eventType = "big_file";
                dataProvider.bigFileLiveData().observe(this, this::onMediaLoaded);
                dataProviderFactory.create().loadBigFiles();
                adapter.register(DuplicateItem.class, new ListItemBinder(listener));
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                break;
            case "type_doc":
                eventType = "document";
                titleView.setText(R.string.type_document);
                dataProvider.documentLiveData().observe(this, this::onMediaLoaded);
                dataProviderFactory.create().loadDocuments();
                adapter.register(DuplicateItem.class, new ListItemBinder(listener));
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                break;
        }
        // Filled after the switch so that eventType already holds the label for this media type.
        eventParams.put("source", sourceName);
        eventParams.put("type", eventType);
        EventTracker.getTracker(AppConstants.trackerKey).logEventWithParams(
                "event_file_page_show", eventParams);

        recyclerView.setAdapter(adapter);

        // Selection starts off, so the icon starts unselected.
        setSelectIcon(selectMode);
        selectLayout.setOnClickListener(this::onSelectClick);
        deleteLayout.setOnClickListener(this::onDeleteClick);

        // Both storage permissions are checked together. If either one is missing, a request with
        // code 0 is made, and the outcome is routed through onRequestPermissionsResult.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            EasyPermissions.requestPermissions(this, "当前功能需要存储权限", 0, perms);
        }
    }

    private void onCleanClick(View view) {
        // Prevents the dialog from being opened while the activity is closing or already
        // destroyed.
        if (!isFinishing() && !isDestroyed()) {
            showCancelDialog();
        }
    }

    /**
     * 选择按钮状态改变
     */
    private void onSelectClick(View v) {
        // The event is logged only when select-all is being turned on, not when it is turned off.
        if (!selectMode) {
            EventTracker.getTracker(AppConstants.trackerKey).logEventWithParams(
                    "event_file_selected_click", eventParams);
        }
        setSelectMode(!selectMode);
    }

    /**
     * Called from the ad callback in closeWithAd, which may fire after the activity has died.
     * finish runs only while it is alive.
     */
    private void closeIfAllowed() {
        if (SystemInfo.isActivityAlive(this)) {
            finish();
        }
    }

    /**
     * Used by both the clean button and the back button, so back never closes the page directly.
     * The page closes only through the dialog's confirm action.
     */
    public final void showCancelDialog() {
        cleanDialog = new CleanCancelDialog(this);
        cleanDialog.setOnConfirmListener(this::onCancelConfirm);
        cleanDialog.setOnCancelListener(this::onCancelDismiss);
        // The dialog is built on every call but shown only while the activity is alive.
        if (SystemInfo.isActivityAlive(this)) {
            cleanDialog.show();

            HashMap<String, Object> eventParams = new HashMap<>();
            // This event always uses the fixed source "file_manage" instead of sourceName.
            eventParams.put("source", "file_manage");
            EventTracker.getTracker(AppConstants.trackerKey).logEventWithParams(
                    "event_clean_cancel_dialog_show", eventParams);

        }
    }


    /**
     * The observer is registered before the load starts, so the result reaches onMediaLoaded.
     */
    public final void loadImages() {
        dataProvider.imageLiveData().observe(this, this::onMediaLoaded);
        dataProvider.loadImages();
    }

    public final void loadVideos() {
        dataProvider.videoLiveData().observe(this, this::onMediaLoaded);
        dataProvider.loadVideos();
    }

    /**
     * Runs on every emission of the observed LiveData, including reloads started by
     * refreshMediaCount after a deletion. An empty result shows "no files of this type to clean"
     * and closes the page.
     */
    public final void onMediaLoaded(List<Medium> list) {
        if (list.isEmpty()) {
            Toaster.show("无该类型文件需要清理");
            finish();
            return;
        }
        // Groups are rebuilt from scratch on each emission, so groups emptied by a deletion
        // disappear.
        mediaGroups.clear();
        // The all-files group is a copy of the list, so later removals from it leave the emitted
        // list unchanged.
        mediaGroups.put("_al0_al_", new ArrayList<>(list));
        for (Medium item : list) {
            // Items are grouped by the first folder under the primary root. See the trace on
            // getTabKey.
            String tabId = getTabKey(item.getParentPath());
            if (mediaGroups.containsKey(tabId)) {
                mediaGroups.get(tabId).add(item);
            } else {
                ArrayList<Medium> items = new ArrayList<>();
                items.add(item);
                mediaGroups.put(tabId, items);
            }
        }
        setupTabs();
    }

    /**
     * Only dismisses the loading dialog when it is showing, and then drops the reference so the
     * next showLoadingDialog builds a new one.
     */
    public final void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Rebuilds the tab strip from mediaGroups. A tab's tag is its group key, and the listener
     * fills the adapter from the group with that key.
     */
    public final void setupTabs() {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Switching tabs always discards the previous selection and turns select-all off.
                selectedItems.clear();
                refreshSummary();
                selectMode = false;
                setSelectIcon(selectMode);

                String key = (String) tab.getTag();
                currentTab = key;
                if (mediaGroups.containsKey(key)) {
                    // Each Medium in the chosen group is wrapped in a new DuplicateItem row for
                    // the adapter.
                    final ArrayList<DuplicateItem> duplicates = new ArrayList<>();
                    List<Medium> mediaItems = mediaGroups.get(key);
                    for (Medium item : mediaItems) {
                        duplicates.add(new DuplicateItem(item));
                    }
                    int count = duplicates.size();
                    // The count label text depends on the media type. An unknown type leaves the
                    // label unchanged.
                    if (mediaType.equals("type_video")) {
                        countView.setText(getString(R.string.total_videos, count));
                    } else if (mediaType.equals("type_image")) {
                        countView.setText(getString(R.string.total_photos, count));
                    } else if (mediaType.equals("type_doc")) {
                        countView.setText(getString(R.string.total_doc, count));
                    } else if (mediaType.equals("type_audio")) {
                        countView.setText(getString(R.string.total_audio, count));
                    } else if (mediaType.equals("type_bigfile")) {
                        countView.setText(getString(R.string.total_big, count));
                    }
                    adapter.setItems(duplicates);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
            }
        });
        // The all-files tab is added first, with the total size of all items. Then one tab is
        // added per folder group, in the map's iteration order, which ConcurrentHashMap does not
        // define.
        if (mediaGroups != null && mediaGroups.size() != 0) {
            long allItemSize = 0;
            for (Medium item : mediaGroups.get("_al0_al_")) {
                allItemSize += item.getSize();
            }
            // For example, three items of 1 MB each give a total of 3 MB, and that formatted size
            // goes into the all-files label.
            TabLayout.Tab tab = tabLayout.newTab().setText(getString(R.string.all_files, LongKt.formatSize(allItemSize)));
            tab.setTag("_al0_al_");
            tabLayout.addTab(tab);
            for (Map.Entry<String, ArrayList<Medium>> entry : mediaGroups.entrySet()) {
                if (entry.getKey().equals("_al0_al_")) continue;
                long size = 0;
                for (Medium item : entry.getValue()) {
                    size += item.getSize();
                }
                // The label is the folder name followed by that group's formatted total size in
                // parentheses.
                TabLayout.Tab groupTab = tabLayout.newTab().setText(entry.getKey() + String.format("(%s)", LongKt.formatSize(size)));
                groupTab.setTag(entry.getKey());
                tabLayout.addTab(groupTab);
            }
        } else {
            // 添加一个全部文件的标签
            TabLayout.Tab tab = tabLayout.newTab().setText(getString(R.string.all_files, "0M"));
            tab.setTag("_al0_al_");
            // The empty all-files group is created so that later lookups by that key find a list
            // and not null.
            mediaGroups.put("_al0_al_", new ArrayList<>());
            tabLayout.addTab(tab);
        }
        // 延迟100毫秒后选中第一个标签
        tabLayout.postDelayed(this::scrollToFirstTab, 100);

    }

    /**
     * At least one tab is always added before this runs, so tab 0 exists. Selecting it makes the
     * listener fill the adapter.
     */
    private void scrollToFirstTab() {
        tabLayout.getTabAt(0).select();
    }


    /**
     * Recomputes the size in the label of the tab whose tag matches tabKey. It returns early when
     * the group is missing or empty, so an emptied group keeps its old label.
     */
    public final void updateTabTitle(String tabKey) {
        ArrayList<Medium> media = mediaGroups.get(tabKey);
        if (media == null || media.isEmpty()) {
            return;
        }
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getTag() != null && tab.getTag() == tabKey) {
                long size = 0;
                for (Medium item : media) {
                    size += item.getSize();
                }
                if (tabKey != "_al0_al_") {
                    tab.setText(tabKey + String.format("(%s)", LongKt.formatSize(size)));
                } else {
                    tab.setText(getString(R.string.all_files, LongKt.formatSize(size)));
                }
                return;
            }
        }

    }


    /**
     * 确认退出：上报事件后关闭页面
     */
    private void onCancelConfirm(View v) {
        // Logs the page-close event and the confirm click, then closes the dialog and leaves the
        // page through the ad.
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", sourceName);
        params.put("type", eventType);
        EventTracker.getTracker(AppConstants.trackerKey).logEventWithParams(
                "event_file_page_close", params);

        EventTracker.getTracker(AppConstants.trackerKey).logEvent(
                "event_clean_cancel_dialog_confirm_click");

        cleanDialog.dismiss();
        closeWithAd();
    }

    /**
     * 关闭弹框
     */
    private void onCancelDismiss(View v) {
        EventTracker.getTracker(AppConstants.trackerKey).logEvent(
                "event_clean_cancel_dialog_cancel_click");
        cleanDialog.dismiss();
    }

    public final void closeWithAd() {
        // The page finishes from the ad callback, and only while the activity is still alive.
        AdManager.showAdWithCallback(this, "file_manager_standalone", () -> closeIfAllowed());
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task, the activities
     * above it are removed instead of a second copy being stacked on top.
     */
    public static void launch(Context context, String mediaType, int id, String sourceName) {
        Intent intent = new Intent(context, CsFileManagerActivity.class);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("id", id);
        intent.putExtra("source", sourceName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public final void setSelectIcon(boolean isSelect) {
        selectIcon.setImageResource(isSelect ? R.drawable.cs_image_selected : R.drawable.cs_image_unselected);
    }

    /**
     * The delete button is enabled only while something is selected. The shown size is the sum of
     * the selected sizes, so 1.5 MB plus 0.5 MB shows 2 MB in the highlight colour. Zero selected
     * items shows "0KB" in white.
     */
    public final void refreshSummary() {
        deleteLayout.setEnabled(selectedItems.size() == 0 ? false : true);
        if (selectedItems.size() == 0) {
            sizeView.setText("0KB");
            sizeView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            long size = 0;
            for (DuplicateItem item : selectedItems) {
                size += item.getMedium().getSize();
            }
            sizeView.setText(LongKt.formatSize(size));
            sizeView.setTextColor(Color.parseColor("#FFFFFB00"));
        }
        // Only the image and video labels are refreshed here, using the current adapter row count.
        if (adapter != null) {
            if (mediaType.equals("type_video")) {
                countView.setText(getString(R.string.total_videos, adapter.getItemCount()));
            } else if (mediaType.equals("type_image")) {
                countView.setText(getString(R.string.total_photos, adapter.getItemCount()));
            }
        }
    }

    /**
     * Sets every row's checked flag to the same value. On selection, selectedItems becomes exactly
     * all rows; otherwise it is emptied.
     */
    public final void setSelectMode(boolean selected) {
        selectMode = selected;
        setSelectIcon(selected);
        ArrayList<DuplicateItem> duplicateItems = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof DuplicateItem) {
                duplicateItems.add((DuplicateItem) item);
            }
        }
        for (DuplicateItem item : duplicateItems) {
            item.setChecked(selected);
        }
        if (selected) {
            selectedItems.clear();
            selectedItems.addAll(duplicateItems);
        } else {
            selectedItems.clear();

        }
        refreshSummary();
        adapter.notifyDataSetChanged();
    }

    /**
     * The same params map is used for both events and is then carried into the confirm and cancel
     * callbacks.
     */
    private void onDeleteClick(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", eventType);
        EventTracker.getTracker(AppConstants.trackerKey).logEventWithParams(
                "event_file_delete_click", params);
        EventTracker.getTracker(AppConstants.trackerKey).logEventWithParams(
                "event_file_delete_dialog_show", params);
        DialogHelper.showConfirmDialog(this, getString(R.string.delete_confirm_title), getString(R.string.delete_confirm_msg), v -> onDeleteConfirm(params, v), v -> onDeleteCancel(params, v));
    }

    private void onDeleteConfirm(HashMap<String, Object> params, View v) {
        EventTracker.getTracker(AppConstants.trackerKey).logEventWithParams(
                "event_file_delete_dialog_confirm", params);
        Logger.debug("delete files");
        // Only the part of deleteFiles that runs on this thread is covered here. Failures on the
        // background thread are handled inside deleteSelectedFiles.
        try {
            deleteFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onDeleteCancel(HashMap<String, Object> params, View v) {
        EventTracker.getTracker(AppConstants.trackerKey).logEventWithParams(
                "event_file_delete_dialog_cancel", params);
    }

    /**
     * Does nothing once the activity is finishing or destroyed. The dialog instance is reused
     * between calls until dismissDialog drops it.
     */
    public final void showLoadingDialog() {
        if (!SystemInfo.isActivityAlive(this)) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public final void deleteFiles() {
        showLoadingDialog();

        // The total is computed on the UI thread before the background work starts, so it reflects
        // the selection at the moment of confirming.
        long size = 0;
        for (DuplicateItem item : selectedItems) {
            size += item.getMedium().getSize();
        }
        final long freedSpace = size;

        // The deletion and the group bookkeeping run on a background thread. The UI updates are
        // posted back with runOnUiThread.
        ConstantsKt.ensureBackgroundThread(() -> deleteSelectedFiles(freedSpace, freedSpace));
    }


    /**
     * 清除主存储与次存储以外的根目录记录
     */
    private Unit updateStorageRoots() {
        // Each root is compared by its last path segment with the primary and secondary root
        // values. Any other root has its stored root record and cache entry removed, and the flag
        // is set.
        String[] roots = FileUtils.getRoots(context);
        for (int i = 0; i < roots.length; i++) {
            String root = roots[i];
            if (FileUtils.getLastSegment(root, '/').equals(FileUtils.getPrimaryRoot(context)) || FileUtils.getLastSegment(root, '/').equals(FileUtils.getSecondaryRoot(context))) {
                continue;
            } else {
                FileUtils.setFlag(context, true);
                String rootName = FileUtils.getLastSegment(root, '/');
                FileUtils.getRootDao(context).removeRoot(rootName);
                FileUtils.getCacheDao(context).removeCache(rootName);
            }
        }
        // The null return satisfies the Unit-returning function that ensureBackgroundThread
        // expects.
        return null;
    }

    /**
     * Runs on the background thread that deleteFiles starts. It deletes the selected files,
     * updates mediaGroups for the current tab, and posts the result to the UI thread.
     */
    private Unit deleteSelectedFiles(long freedSpace1, long freedSpace) {
        final ArrayList<DuplicateItem> failed = new ArrayList<>();
        try {
            // For each selected item, the file is deleted if it exists and then its record is
            // removed. An exception stops the loop for the remaining items, but the group
            // bookkeeping below still runs.
            for (DuplicateItem item : selectedItems) {
                File file = new File(item.getMedium().getPath());
                // A file that no longer exists counts as deleted, so its record is still removed.
                if (file.exists() && !file.delete()) {
                    failed.add(item);
                    continue;
                }
                FileUtils.deleteRecord(context, item.getMedium().getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A file that could not be deleted stays listed and out of the freed total.
        selectedItems.removeAll(failed);
        // For example, if 10 MB were selected and a 2 MB file failed, the toast reports 8 MB
        // freed.
        long failedSize = 0;
        for (DuplicateItem item : failed) {
            failedSize += item.getMedium().getSize();
        }
        final long freed = freedSpace - failedSize;
        // On a folder tab, the deleted media are removed from that group and from the all-files
        // group. On the all-files tab, each item is removed from its own folder group.
        if (!currentTab.equals("_al0_al_")) {
            ArrayList<Medium> allMediaItems = mediaGroups.get("_al0_al_");
            ArrayList<Medium> tabCollection = mediaGroups.get(currentTab);
            final ArrayList<Medium> collection = new ArrayList<>();
            // After the failed items were removed above, selectedItems holds only the successfully
            // deleted rows.
            for (DuplicateItem item : selectedItems) {
                collection.add(item.getMedium());
            }
            if (allMediaItems != null) {
                allMediaItems.removeAll(collection);
            }
            if (tabCollection != null) {
                tabCollection.removeAll(collection);
            }
            // selectMode is true only when every row on this tab was selected. In that case the
            // whole group is dropped, and the tabs are rebuilt after the provider reloads.
            if (selectMode) {
                try {
                    ArrayList<Medium> itemsToDel = mediaGroups.get(currentTab);
                    mediaGroups.remove(currentTab);
                    mediaGroups.get("_al0_al_").removeAll(itemsToDel);
                    // Only the first remaining selected item's folder is refreshed. If the
                    // selection is empty, the exception this throws is caught and printed.
                    String dir = selectedItems.get(0).getMedium().getParentPath();
                    FileUtils.refreshDirectory(context, dir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Restarts the provider load for this media type. The new result re-enters
                // onMediaLoaded through the observer set in initViews.
                refreshMediaCount();
                runOnUiThread(() -> showFreedSpaceAll(freed));

            } else {
                // With a partial selection, the tab stays in place, and showFreedSpace removes the
                // deleted rows from the adapter directly.
                try {
                    String dir = selectedItems.get(0).getMedium().getParentPath();
                    FileUtils.refreshDirectory(context, dir);
                    for (DuplicateItem item : selectedItems) {
                        String parentPath = getTabKey(item.getMedium().getParentPath());
                        mediaGroups.get(parentPath).remove(item.getMedium());
                        mediaGroups.get("_al0_al_").remove(item.getMedium());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> showFreedSpace(freed));
            }
        } else {
            // Every deleted item's folder is refreshed, and any folder group left empty is removed
            // from the map.
            try {
                for (DuplicateItem item : selectedItems) {
                    String parentPath = item.getMedium().getParentPath();
                    FileUtils.refreshDirectory(context, parentPath);
                    String tabKey = getTabKey(parentPath);
                    ArrayList<Medium> media = mediaGroups.get(tabKey);
                    if (media != null) {
                        media.remove(item.getMedium());
                    }
                    if (mediaGroups.get("_al0_al_") != null) {
                        mediaGroups.get("_al0_al_").remove(item.getMedium());
                    }
                    // 移除空的组
                    if (media != null && media.isEmpty()) {
                        mediaGroups.remove(tabKey);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 刷新数量
            refreshMediaCount();
            runOnUiThread(() -> showFreedSpaceAll(freed));

        }

        return null;
    }

    /**
     * Runs on the UI thread after a partial deletion on a folder tab. The remaining rows are the
     * adapter rows minus the deleted ones. If none remain, the tabs are rebuilt; otherwise only
     * the two affected tab labels and the adapter are updated.
     */
    private void showFreedSpace(long freedSpace) {
        ArrayList<DuplicateItem> duplicates = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof DuplicateItem) {
                duplicates.add((DuplicateItem) item);
            }
        }
        duplicates.removeAll(selectedItems);
        if (duplicates.size() != 0) {
            updateTabTitle(currentTab);
            updateTabTitle("_al0_al_");
            adapter.setItems(duplicates);
            adapter.notifyDataSetChanged();
        } else {
            setupTabs();
        }

        Toaster.showMessage(CsFileManagerActivity.this, LongKt.formatSize(freedSpace) + " 空间已经释放");
        selectedItems.clear();
        refreshSummary();
        dismissLoading();

    }

    /**
     * Runs on the UI thread after a whole-group deletion, or after any deletion on the all-files
     * tab. It clears the selection and rebuilds the tabs from the current mediaGroups.
     */
    private void showFreedSpaceAll(long freedSpace) {
        selectedItems.clear();
        refreshSummary();
        setupTabs();
        dismissLoading();
        Toaster.showMessage(CsFileManagerActivity.this, LongKt.formatSize(freedSpace) + " 空间已经释放");

    }

    /**
     * 以主存储根目录下的第一级目录名作为分组标签
     */
    public final String getTabKey(String path) {
        // Traced with primary root R: the parent "R/DCIM/Camera" becomes "/DCIM/Camera", then
        // "DCIM/Camera" contains a slash at index 4, so substring(1, 5) gives "DCIM". "R/Music"
        // gives "Music", and R itself gives an empty string, which maps to "其他".
        path = path.replace(FileUtils.getPrimaryRoot(context), "");
        return TextUtils.isEmpty(path) ? "其他" : path.substring(1).contains("/") ? path.substring(1, path.substring(1).indexOf("/") + 1) : path.substring(1);
    }

    /**
     * 重置状态，所有的选中状态取消，选中数量清零
     */
    private void resetSelection() {
        // Does the same steps as showFreedSpaceAll, without the toast.
        selectedItems.clear();
        refreshSummary();
        setupTabs();
        dismissLoading();
    }


    /**
     * Unlike dismissDialog, this keeps the reference, so showLoadingDialog reuses the same
     * instance. Errors during dismissal are caught and printed.
     */
    public final void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only restarts the provider load for the current type. The counts and tabs are redrawn when
     * the result arrives in onMediaLoaded.
     */
    public final void refreshMediaCount() {
        switch (mediaType) {
            case "type_image":
                dataProvider.loadImages();
                break;
            case "type_video":
                dataProvider.loadVideos();
                break;
            case "type_audio":
                dataProvider.loadAudio();
                break;
            case "type_bigfile":
                dataProvider.loadBigFiles();
                break;
            case "type_doc":
                dataProvider.loadDocuments();
                break;
        }
    }


    /**
     * Rebuilds selectedItems from the rows' checked flags. Checked rows whose media path is empty
     * are dropped from the adapter. For example, 5 rows with 2 checked and 1 checked with an empty
     * path leaves 4 rows, 2 selected, and select-all off.
     */
    public final void refreshSelection() {
        try {
            final ArrayList<DuplicateItem> deletedItems = new ArrayList<>();
            final ArrayList<DuplicateItem> medium = new ArrayList<>();
            if (adapter != null) {
                selectedItems.clear();
                for (Object item : adapter.getItems()) {
                    if (item instanceof DuplicateItem) {
                        medium.add((DuplicateItem) item);
                        DuplicateItem mediumItem = (DuplicateItem) item;
                        if (mediumItem.isChecked()) {
                            if (!mediumItem.getMedium().getPath().isEmpty()) {
                                selectedItems.add(mediumItem);
                            } else {
                                deletedItems.add(mediumItem);
                            }
                        }
                    }
                }
                medium.removeAll(deletedItems);
                adapter.setItems(medium);
                selectMode = adapter.getItems().size() == selectedItems.size();
                setSelectIcon(selectMode);
                refreshSummary();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cleanup in updateStorageRoots runs on a background thread, so onCreate does not wait for
     * it.
     */
    public final void initStorage() {
        ConstantsKt.ensureBackgroundThread(this::updateStorageRoots);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so checked flags that changed while the page was hidden are
        // reflected in selectedItems and in the summary.
        refreshSelection();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The loading dialog is dismissed and its reference dropped when the page stops, so the
        // next deletion builds a new one.
        dismissDialog();
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the cancel dialog instead of finishing the activity.
        showCancelDialog();
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toaster.showResource(this, R.string.acquire_storage_permission);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
