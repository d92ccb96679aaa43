/*
 * Overrides getFullKey of CoroutineUtils with a constant dotted key; the static instance field is
 * unassigned here.
 */
package perf.config;

import common.CoroutineUtils;

public final class TraceEventCountForegroundConfig extends CoroutineUtils {
   public static TraceEventCountForegroundConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.TraceEventCountForeground";
   }
}
