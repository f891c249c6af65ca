package com.obtarel.server.ctsprime.ui.widget;

/**
 * Holds the log tag for FixBugScrollableLayout.
 */
public final class FixBugScrollableLayoutKt {

  private static final String TAG = "FixBugScrollableLayout";

}
