/*
 * Returns the navigation bar height, reduced by twice the given height converted from dp to pixels
 * when that height is nonzero; for height 10 the result is the bar height minus the pixels of 20
 * dp.
 */
package app.ads.wrapper;

import com.zenralix.matrix.SystemInfo;
import com.meet.module_base.BaseApp;

public class ScreenInsetUtil {

    public static int getSafeAreaInset(int height){
        int navHeight = SystemInfo.getNavigationBarHeight(BaseApp.getInstance());
        return height == 0 ? navHeight : navHeight - SystemInfo.dpToPx(BaseApp.getInstance(), height * 2);
    }
}
