/*
 * Supplies CoroutineUtils with a dotted full key ending in Ms and a matching snake_case short key
 * ending in ms. The static instance field stays unassigned within this class.
 */
package perf.config;

import common.CoroutineUtils;

public final class SessionsMemoryCaptureFrequencyBackgroundConfig extends CoroutineUtils {
   public static SessionsMemoryCaptureFrequencyBackgroundConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
   }

   @Override
   public final String getShortKey() {
      return "sessions_memory_capture_frequency_bg_ms";
   }
}
