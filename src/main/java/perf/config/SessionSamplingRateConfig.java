/*
 * Overrides both key methods of CoroutineUtils: getFullKey returns a dotted key and getShortKey a
 * snake_case one. The static instance is unassigned here.
 */
package perf.config;

import common.CoroutineUtils;

public final class SessionSamplingRateConfig extends CoroutineUtils {
   public static SessionSamplingRateConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.SessionSamplingRate";
   }

   @Override
   public final String getShortKey() {
      return "sessions_sampling_percentage";
   }
}
