// Stand-in for the lock-screen (screensaver) SDK (a host not rebuilt): the app gives the pages.
package screensaver;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface PageProvider {

  /**
   * The page for the lock screen: {@code primaryFlag} when the screen just went off,
   * {@code secondaryFlag} for a compact page, {@code mode} 1 for a page at the top only.
   */
  PageInfo providePage(boolean primaryFlag, boolean secondaryFlag, int mode);

  class PageInfo {
    public Bundle arguments;
    public Class<? extends Fragment> fragmentClass;
    public String tag;
  }
}
