/*
 * Lists three permissions, phone state, storage and fine location, with a granted or not-opened
 * label for each. Tapping any row opens this app's system settings page, where the user can change
 * permissions. The labels are read again in onResume, so changes made in system settings show when
 * the user returns. They are also read after a permission request result.
 */
package com.obtarel.server.ctsprime.function.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.util.LocationPermissionUtil;
import com.zenralix.matrix.SystemInfo;

import base.BaseActivity;

public class CsPermissionsSettingActivity extends BaseActivity {
    private View backView;
    private FrameLayout storageRow;
    private FrameLayout phoneStateRow;
    private FrameLayout locationRow;
    private TextView phoneStateStatus;
    private TextView storageStatus;
    private TextView locationStatus;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CsPermissionsSettingActivity.class);
        // The flags have no FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemInfo.setStatusBarDarkIcons(this, true);

        setContentView(R.layout.cs_activity_permission_setting);

        initViews();
        initListeners();
    }

    private void initViews() {
        backView = findViewById(R.id.cs_back);
        phoneStateRow = findViewById(R.id.phone_state_row);
        storageRow = findViewById(R.id.storage_row);
        locationRow = findViewById(R.id.location_row);

        phoneStateStatus = findViewById(R.id.phone_state_status);
        storageStatus = findViewById(R.id.storage_status);
        locationStatus = findViewById(R.id.location_status);
    }

    private void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // All three rows open the same app details page, because the system shows every permission
        // there, not one at a time.
        storageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSettings();
            }
        });

        phoneStateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSettings();
            }
        });

        locationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSettings();
            }
        });
    }

    /**
     * Each label reads granted or not opened, based on LocationPermissionUtil.INSTANCE.
     */
    private void refreshPermissionStatus() {
        LocationPermissionUtil checker = LocationPermissionUtil.INSTANCE;
        // Granted labels use text_secondary, and the others use permission_not_open_color, so a
        // missing permission stands out.
        if (checker.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            phoneStateStatus.setText(R.string.granted);
            phoneStateStatus.setTextColor(getResources().getColor(R.color.text_secondary));
        } else {
            phoneStateStatus.setText(R.string.not_opened);
            phoneStateStatus.setTextColor(getResources().getColor(R.color.permission_not_open_color));
        }

        if (checker.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            storageStatus.setText(R.string.granted);
            storageStatus.setTextColor(getResources().getColor(R.color.text_secondary));
        } else {
            storageStatus.setText(R.string.not_opened);
            storageStatus.setTextColor(getResources().getColor(R.color.permission_not_open_color));
        }
        if (checker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationStatus.setText(R.string.granted);
            locationStatus.setTextColor(getResources().getColor(R.color.text_secondary));
        } else {
            locationStatus.setText(R.string.not_opened);
            locationStatus.setTextColor(getResources().getColor(R.color.permission_not_open_color));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first show and again after coming back from the system settings page,
        // so this one call covers both cases.
        refreshPermissionStatus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Refreshes here too, for grants made through a runtime permission dialog.
        refreshPermissionStatus();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI with this app's package name makes the settings page open on this app's
        // details.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Request code 1 is passed, but the labels do not depend on the result, since onResume
        // refreshes them when the user comes back.
        startActivityForResult(intent, 1);
    }
}
