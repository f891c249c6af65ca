/*
 * A city-picking screen with two fragment pages in a tab pager, a back button and a search entry.
 * Search opens CsSouSuoChengShiActivity for a result. When that returns RESULT_OK, this screen
 * also returns RESULT_OK and finishes, so a pick made in search reaches this screen's caller.
 */
package com.obtarel.server.ctsprime.function.weather.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import databinding.ActivitySelectCityBinding;

import java.util.ArrayList;

import app.mvp.BaseViewModelActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class CsSelectCityActivity extends BaseViewModelActivity<SelectCityViewModel, ActivitySelectCityBinding> {

    @Override
    public void initView() {
        initListeners();
        initHeader();
        // The titles match the fragments by position: the first labels CityRecommendFragment, the
        // second CityLevelFragment.
        String[] titles = {"    快速添加    ", "    逐级查找    "};
        ArrayList<Fragment> fragments = new ArrayList<>();
        CityRecommendFragment recommendFragment = new CityRecommendFragment();
        CityLevelFragment levelFragment = new CityLevelFragment();
        fragments.add(recommendFragment);
        fragments.add(levelFragment);
        super.binding.tabLayout.setViewPager(super.binding.viewPager, titles, this, fragments);
        super.binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    @Override
    public int getLayoutId() {
        return 2114584586;
    }

    @NonNull
    @Override
    public Class<SelectCityViewModel> getViewModelClass() {
        return SelectCityViewModel.class;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    public final void initListeners() {
        super.binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        super.binding.layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CsSelectCityActivity.onSearchClick(CsSelectCityActivity.this);
            }
        });

    }

    public final void initHeader() {

    }

    public static void onSearchClick(CsSelectCityActivity activity) {
        activity.startSearchActivity();
    }

    public final void startSearchActivity() {
        Intent intent = new Intent(this, CsSouSuoChengShiActivity.class);
        // Request code 1 is the one onActivityResult checks.
        ActivityCompat.startActivityForResult(this, intent, 1, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other code leaves this screen open for another pick.
        if (1 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
