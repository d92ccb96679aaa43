// Stand-in for Firebase Performance's RemoteConfigManager (firebase-perf, which no registry serves):
// only the two static members that perf.config.RemoteConfigCallback calls. It keeps the outcome of
// the last remote config fetch-and-activate reported to it.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
   /** The last fetch's activated flag; null until a fetch succeeded. */
   public Boolean activated;
   /** The last fetch's failure; null after a success. */
   public Exception fetchError;

   public static void a(RemoteConfigManager manager, Exception exc) {
      manager.fetchError = exc;
   }

   public static void b(RemoteConfigManager manager, Boolean activated) {
      manager.activated = activated;
      manager.fetchError = null;
   }
}
