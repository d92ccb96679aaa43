/*
 * Gives CoroutineUtils one fixed dotted key through getFullKey; the static instance is unassigned
 * here.
 */
package perf.config;

import common.CoroutineUtils;

public final class TraceSamplingRateConfig extends CoroutineUtils {
   public static TraceSamplingRateConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.TraceSamplingRate";
   }
}
