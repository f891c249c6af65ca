// Stand-in for the GDT ad SDK (a service not rebuilt): no app waits to be installed or opened, so
// the install-or-open dialog never shows.
package com.qq.e.comm.managers;

public final class GDTAdSdk {

  private static final GDTAdSdk MANAGER = new GDTAdSdk();

  public static GDTAdSdk getGDTAdManger() {
    return MANAGER;
  }

  /** Returns the dialog shown: 1 install, 2 open, 0 none. */
  public int showOpenOrInstallAppDialog(DialogClickListener listener) {
    return 0;
  }

  public interface DialogClickListener {
    void onButtonClick(int buttonType);
  }
}
