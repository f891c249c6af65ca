/*
 * Forwards tap checks to ClickThrottle.allowClick, so common pages use the same throttle rule.
 */
package com.obtarel.server.ctsprime.function.common;

import com.obtarel.server.ctsprime.function.gametest.util.ClickThrottle;

/**
 * Lets a tap through only when the last one was more than 500 ms ago: ClickThrottle's rule.
 */
public final class ClickChecker {

  private ClickChecker() {
  }

  public static boolean isAllowed() {
    return ClickThrottle.allowClick();
  }
}
