/*
 * Overrides getFullKey and getShortKey of CoroutineUtils, returning a dotted key ending in Ms and
 * a snake_case key ending in ms. The static instance field is unassigned here.
 */
package perf.config;

import common.CoroutineUtils;

public final class SessionsCpuCaptureFrequencyForegroundConfig extends CoroutineUtils {
   public static SessionsCpuCaptureFrequencyForegroundConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
   }

   @Override
   public final String getShortKey() {
      return "sessions_cpu_capture_frequency_fg_ms";
   }
}
