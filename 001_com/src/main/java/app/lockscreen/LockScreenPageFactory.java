package app.lockscreen;

import screensaver.PageProvider;

import android.os.Bundle;

public class LockScreenPageFactory {
    public static PageProvider createPageProvider() {
        return new PageProvider() {
            @Override
            public PageProvider.PageInfo providePage(boolean primaryFlag, boolean secondaryFlag, int mode) {
                PageProvider.PageInfo pageInfo = new PageProvider.PageInfo();
                Bundle bundle = new Bundle();
                pageInfo.arguments = bundle;
                if (mode != 1 || !secondaryFlag) {
                    if (secondaryFlag) {
                        pageInfo.fragmentClass = LockScreenSmallFragment.class;
                        pageInfo.tag = "LyLittleFragment";
                    } else {
                        pageInfo.fragmentClass = LockScreenNewFragment.class;
                        pageInfo.tag = "LyNewFragment";
                    }
                } else {
                    pageInfo.fragmentClass = LockScreenTopFragment.class;
                    pageInfo.tag = "LyTopFragment";
                }
                return pageInfo;
            }
        };
    }
}
