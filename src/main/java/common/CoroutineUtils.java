package common;

/**
 * A performance config flag, known by its full key (its name in the local config cache) and, for
 * some flags, a short key (its name in the session metadata).
 */
public abstract class CoroutineUtils {
   public abstract String getFullKey();

   // Flags without a short key return null.
   public String getShortKey() {
      return null;
   }
}
