/*
 * Overrides getFullKey of CoroutineUtils with a fixed dotted key; the static instance is
 * unassigned here.
 */
package perf.config;

import common.CoroutineUtils;

public final class SdkEnabledConfig extends CoroutineUtils {
   public static SdkEnabledConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.SdkEnabled";
   }
}
