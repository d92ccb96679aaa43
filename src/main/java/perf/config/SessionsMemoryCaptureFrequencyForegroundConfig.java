/*
 * Overrides getFullKey and getShortKey of CoroutineUtils with two fixed strings, one dotted and
 * one snake_case, for the same value. The static instance is unassigned in this class.
 */
package perf.config;

import common.CoroutineUtils;

public final class SessionsMemoryCaptureFrequencyForegroundConfig extends CoroutineUtils {
   public static SessionsMemoryCaptureFrequencyForegroundConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
   }

   @Override
   public final String getShortKey() {
      return "sessions_memory_capture_frequency_fg_ms";
   }
}
