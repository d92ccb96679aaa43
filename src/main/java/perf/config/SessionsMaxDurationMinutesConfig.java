/*
 * Returns two constant names through CoroutineUtils: a dotted full key and a snake_case short key
 * whose wording differs from it. The static instance is never assigned in this class.
 */
package perf.config;

import common.CoroutineUtils;

public final class SessionsMaxDurationMinutesConfig extends CoroutineUtils {
   public static SessionsMaxDurationMinutesConfig instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.SessionsMaxDurationMinutes";
   }

   @Override
   public final String getShortKey() {
      return "sessions_max_length_minutes";
   }
}
