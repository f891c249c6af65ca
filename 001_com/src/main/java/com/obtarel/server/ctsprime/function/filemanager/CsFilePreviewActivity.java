/*
 * Lets the user page through a list of files of one media type, mark files, and delete the marked
 * ones from disk. The items come from the shared FileManagerDataProvider preview LiveData, not
 * from the intent; the intent only supplies the media type, start page, analytics source and id.
 * Paging, the select button and deletion all read the same adapter items, and each change
 * refreshes the page counter, select icon and selected count and size. Deletion removes files on
 * the caller's thread, updates the media store on a background thread, then reloads the provider
 * list on the UI thread, shows the freed size and closes.
 */
package com.obtarel.server.ctsprime.function.filemanager;

import duplicate.DuplicateItem;

import analytics.EventTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.filemanager.control.FileDataProvider;
import com.obtarel.server.ctsprime.function.filemanager.control.FileManagerDataProvider;
import com.obtarel.server.ctsprime.function.filemanager.extensions.ContextKt;
import com.zenralix.matrix.SystemInfo;
import com.simplemobiletools.commons.extensions.LongKt;
import com.simplemobiletools.commons.helpers.ConstantsKt;

import app.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;

import logging.Logger;

import common.DialogHelper;
import widget.FileAdapter;
import common.LoadingDialog;

public class CsFilePreviewActivity extends AppCompatActivity {


    public String mMediaType = "";
    public int mId = 0;
    public FileAdapter mAdapter = null;
    /**
     * Index of the page currently shown; the select button toggles the item at this index.
     */
    public int mPosition = 0;
    public LinearLayout mToolbarLayout, mDeleteLayout, mSelectLayout;
    public ImageView mBackIv;
    public TextView tv_video_index, mSelectNum, sizeTxt;
    public ConstraintLayout mBottomLayout;
    public ImageView deleteIcon, select;
    public FileViewPager mViewPager;
    /**
     * Created on first use by showLoadingDialog and reused afterwards; dismissDialog hides it when
     * deletion ends.
     */
    public LoadingDialog dialog = null;


    /**
     * Request code 0 means the calling activity gets onActivityResult when this screen closes.
     */
    public static void start(Activity context, String mediaType, int position, String source, int id) {
        Intent intent = new Intent(context, CsFilePreviewActivity.class);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("source", source);
        context.startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cs_file_preview_layout);
        initViews();
    }

    public String source = "";
    public String type = "";

    public void initViews() {
        source = getIntent().getStringExtra("source");
        mMediaType = getIntent().getStringExtra("media_type");
        // Defaults to -1 when the caller passed no position.
        int filePosition = getIntent().getIntExtra("position", -1);
        mId = getIntent().getIntExtra("id", -1);

        mToolbarLayout = findViewById(R.id.tool_bar_view);
        mBackIv = findViewById(R.id.back);
        tv_video_index = findViewById(R.id.tv_video_index);
        mDeleteLayout = findViewById(R.id.delete_layout);
        deleteIcon = findViewById(R.id.delete_icon);

        mSelectNum = findViewById(R.id.select_num);
        mViewPager = findViewById(R.id.view_pager);
        mBottomLayout = findViewById(R.id.bottom_layout);
        sizeTxt = findViewById(R.id.size_txt);
        mSelectLayout = findViewById(R.id.select_layout);
        select = findViewById(R.id.select);

        mAdapter = new FileAdapter(mMediaType);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // updatePage takes the new index directly, so updating mPosition after it still
                // shows the right item.
                super.onPageSelected(i);
                updatePage(i);
                mPosition = i;
            }
        });
        // This analytics label is reused by the select and delete events below.
        type = getPreviewType(mMediaType);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("source", source);
        hashMap.put("type", type);
        EventTracker.getInstance(AppConstants.appContext).onEventWithParams("event_file_preview_click", hashMap);
        // The observer is tied to this activity's lifecycle, and each emission replaces the
        // adapter's items. A null or empty list closes the preview.
        FileManagerDataProvider.getInstance().getPreviewFiles().observe(this, items -> {
            if (items != null && !items.isEmpty()) {
                mAdapter.setItems(items);
                // A start index inside the list opens on that page; for example, position 4 with 3
                // items falls back to the first page.
                if (filePosition < items.size()) {
                    mViewPager.setCurrentItem(filePosition, false);
                    mPosition = filePosition;
                } else {
                    mViewPager.setCurrentItem(0, false);
                }
                updatePage(mPosition);
            } else {
                finish();
            }
        });
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DuplicateItem fileItem = null;
                try {
                    fileItem = mAdapter.getItemAt(mPosition);
                    if (fileItem != null) {
                        boolean isSelect = fileItem.isSelected();
                        // The selection event is logged only when a file is being marked, not when
                        // it is unmarked.
                        if (!isSelect) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("type", type);
                            EventTracker.getInstance(AppConstants.appContext).onEventWithParams("event_file_selected_click", hashMap);
                        }
                        fileItem.setSelected(!isSelect);
                        updateSelectIcon(!isSelect);
                        updateSelection();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans every item; with nothing selected the click does nothing, so the confirm
                // dialog appears only when at least one file is marked.
                int size = mAdapter.getItems().size();
                boolean isSelect = false;
                for (int i = 0; i < size; i++) {
                    DuplicateItem fileItem = mAdapter.getItems().get(i);
                    if (fileItem.isSelected()) {
                        isSelect = true;
                    }
                }
                if (!isSelect)
                    return;
                // The same map, holding only the type label, is sent with the click, dialog-show,
                // confirm and cancel events.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", type);
                EventTracker.getInstance(AppConstants.appContext).onEventWithParams("event_file_delete_click", hashMap);

                EventTracker.getInstance(AppConstants.appContext).onEventWithParams("event_file_delete_dialog_show", hashMap);
                DialogHelper.showConfirmDialog(CsFilePreviewActivity.this,
                        getString(R.string.clear_dialog_title),
                        getString(R.string.clear_dialog_desc),
                        view -> {
                            Logger.debug("delete files");
                            EventTracker.getInstance(AppConstants.appContext).onEventWithParams("event_file_delete_dialog_confirm", hashMap);
                            try {
                                // Only the confirm action deletes; cancel just logs and leaves the
                                // selection as it is.
                                deleteSelectedFiles();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        },
                        view -> {
                            EventTracker.getInstance(AppConstants.appContext).onEventWithParams("event_file_delete_dialog_cancel", hashMap);
                        }
                );

            }
        });
    }

    public final void showLoadingDialog() {
        // Skips showing when the activity is no longer alive, so no dialog is attached to a
        // closing screen.
        if (!SystemInfo.isActivityAlive(this))
            return;
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        dialog.show();
    }


    /**
     * Uses the same media-type keys as getPreviewType. It reloads the matching FileDataProvider
     * list after deletion; an unrecognised type reloads nothing.
     */
    public final void refreshProvider(String mediaType) {
        switch (mediaType) {
            case "type_image":
                FileDataProvider.getInstance().loadImages();
                break;
            case "type_audio":
                FileDataProvider.getInstance().loadAudios();
                break;
            case "type_video":
                FileDataProvider.getInstance().loadVideos();
                break;
            case "type_bigfile":
                FileDataProvider.getInstance().loadBigFiles();
                break;
            case "type_doc":
                FileDataProvider.getInstance().loadDocuments();
                break;
        }
    }

    /**
     * Files are removed from disk and their sizes summed here, on the caller's thread, before the
     * media store work is handed to ensureBackgroundThread. The freed total counts only selected
     * files that were deleted, e.g. 3 MB + 5 MB selected → 8 MB; a file that can't be deleted is
     * left out and keeps its media store entry.
     */
    public final void deleteSelectedFiles() {
        showLoadingDialog();
        ArrayList<DuplicateItem> selectFiles = new ArrayList<>();
        long deleteSize = 0;
        for (DuplicateItem item : mAdapter.getItems()) {
            if (item.isSelected()) {
                File file = new File(item.getFile().getPath());
                if (file.exists()) {
                    if (!file.delete()) continue;
                    deleteSize = deleteSize + item.getFile().getSize();
                }
                selectFiles.add(item);
            }
        }
        long finalDeleteSize = deleteSize;
        ConstantsKt.ensureBackgroundThread(() -> deleteFiles(selectFiles, finalDeleteSize));
    }

    /**
     * Runs on the background thread. For each item, its parent folder is rescanned and its path is
     * removed from the media store before the path is blanked. It returns Unit as null so the
     * lambda fits the Kotlin function type that ensureBackgroundThread takes.
     */
    private Unit deleteFiles(ArrayList<DuplicateItem> fileItemList, long deleteSize) {
        for (DuplicateItem fileDirItem : fileItemList) {
            String parentPath = fileDirItem.getFile().getParentPath();

            ContextKt.rescanFolder(getApplicationContext(), parentPath);
            ContextKt.deleteFromMediaStore(getApplicationContext(), fileDirItem.getFile().getPath());
            if (fileDirItem.isSelected()) {
                fileDirItem.getFile().setPath("");
            }
        }
        // Posted once, after every item, so the refresh, toast and finish run once.
        runOnUiThread(() -> {
            onDeleteFinished(deleteSize);
        });
        return null;
    }

    /**
     * Back on the UI thread, the list for this media type is reloaded and the freed total is shown
     * through formatSize before the loading dialog is closed and the screen finishes.
     */
    private void onDeleteFinished(long deleteSize) {
        //Rescan media
        refreshProvider(mMediaType);
        com.simplemobiletools.commons.extensions.ContextKt.toast(getApplicationContext(), LongKt.formatSize(deleteSize) + " 空间已经释放", Toast.LENGTH_SHORT);
        dismissDialog();
        finish();
    }

    /**
     * Does nothing when no deletion ever created the dialog.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public final void updatePage(int i) {
        // Converts the zero-based index for display, so i = 2 with 5 items shows "3/5". The fixed
        // locale keeps the number format independent of the device language.
        String page = String.format(Locale.CHINA, "%d/%d", i + 1, mAdapter.getCount());
        tv_video_index.setText(page);
        DuplicateItem item = mAdapter.getItems().get(i);
        // Syncs the select icon with the newly shown item and recomputes the totals.
        updateSelectIcon(item.isSelected());
        updateSelection();
    }


    public final void updateSelectIcon(boolean isSelect) {
        select.setImageResource(isSelect ? R.drawable.icon_select : R.drawable.unicon_select);
    }

    /**
     * Recounts from all items on every call instead of tracking changes. For example, two marked
     * files of 2 MB and 3 MB give a count of 2 and 5 MB with the active delete icon; zero marked
     * files show the disabled icon.
     */
    public final void updateSelection() {
        int size = mAdapter.getItems().size();
        long totalSize = 0;
        int count = 0;
        for (int i = 0; i < size; i++) {
            DuplicateItem item = mAdapter.getItems().get(i);
            if (item.isSelected()) {
                count++;
                totalSize = totalSize + item.getFile().getSize();
            }
        }
        mSelectNum.setText(getString(R.string.file_preview_select, count));
        sizeTxt.setText(getString(R.string.file_preview_size, LongKt.formatSize(totalSize)));
        if (count > 0) {
            deleteIcon.setImageResource(R.drawable.icon_clear);

        } else {
            deleteIcon.setImageResource(R.drawable.icon_clear_unable);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Maps the media type to the label sent as "type" in every analytics event here; any other
     * value maps to an empty label.
     */
    public final String getPreviewType(String mediaType) {
        switch (mediaType) {

            case "type_image":
                return "picture";
            case "type_audio":
                return "audio";
            case "type_video":
                return "video";
            case "type_bigfile":
                return "big_file";
            case "type_doc":
                return "document";
            default:
                return "";
        }
    }


}
