/*
 * Supplies CoroutineUtils with two fixed names for one value: a dotted full key ending in Ms and a
 * snake_case short key ending in ms. The static instance is never assigned in this class.
 */
package perf.config;

import common.CoroutineUtils;

public final class SessionsCpuCaptureFrequencyBackgroundConfig extends CoroutineUtils {
   public static SessionsCpuCaptureFrequencyBackgroundConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
   }

   @Override
   public final String getShortKey() {
      return "sessions_cpu_capture_frequency_bg_ms";
   }
}
