/*
 * Subclass of CoroutineUtils whose getFullKey returns a fixed dotted key; the static instance is
 * never assigned in this class.
 */
package perf.config;

import common.CoroutineUtils;

public final class TraceEventCountBackgroundConfig extends CoroutineUtils {
   public static TraceEventCountBackgroundConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.TraceEventCountBackground";
   }
}
