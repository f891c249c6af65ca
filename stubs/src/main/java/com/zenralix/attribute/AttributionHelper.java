// Stand-in for the attribution service (not rebuilt): keeps what it is told, sends nothing.
package com.zenralix.attribute;

public final class AttributionHelper {

  private static boolean policyAccepted;
  private static int updates;

  private AttributionHelper() {
  }

  public static void onPolicyAccepted() {
    policyAccepted = true;
  }

  public static void updateAttribution() {
    updates++;
  }
}
