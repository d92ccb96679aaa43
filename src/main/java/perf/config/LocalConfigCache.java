/*
 * Stores config values in one private SharedPreferences file behind a singleton that getInstance
 * creates with a single-thread executor. The prefs field starts null and is filled on that
 * executor by initPrefs. Each put method first tries that load with the Firebase app context, and
 * returns without writing if prefs is still null afterwards. Writes go through an editor with
 * apply, so they reach storage asynchronously.
 */
package perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import logging.PerfLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalConfigCache {
   public static final PerfLogger logger = PerfLogger.getInstance();
   public static LocalConfigCache instance;

   public final ExecutorService executor;
   /**
    * Volatile because the executor thread sets it while put methods read it on the caller's
    * thread.
    */
   public volatile SharedPreferences prefs;

   public LocalConfigCache(final ExecutorService executor) {
      this.executor = executor;
   }

   // Returns null while the app instance is not initialized.
   public static Context getAppContext() {
      try {
         // This call only probes for the exception; the app is fetched again below once it is
         // known to exist.
         FirebaseApp.getInstance();
      } catch (IllegalStateException e) {
         return null;
      }

      FirebaseApp app = FirebaseApp.getInstance();
      return app.getApplicationContext();
   }

   /**
    * Synchronized so that concurrent first calls create only one instance.
    */
   public static synchronized LocalConfigCache getInstance() {
      if (instance == null) {
         instance = new LocalConfigCache(Executors.newSingleThreadExecutor());
      }

      return instance;
   }

   // Loading of the preferences runs on the executor.
   public final synchronized void initPrefs(Context context) {
      SharedPreferences sp = prefs;
      // Nothing is posted once prefs is loaded; with a null context nothing is scheduled either,
      // so prefs stays null.
      if (sp == null && context != null) {
         // The load completes later, so the re-check in a put method may still see null, and that
         // write is then skipped.
         executor.execute(() -> prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE));
      }
   }

   public final void putDouble(double value, String key) {
      if (prefs == null) {
         initPrefs(getAppContext());
         if (prefs == null) {
            return;
         }
      }

      SharedPreferences.Editor editor = prefs.edit();
      // Stored as raw bits, so 1.0 is saved as the long 4607182418800017408 and must be read back
      // with Double.longBitsToDouble.
      long bits = Double.doubleToRawLongBits(value);
      editor.putLong(key, bits).apply();
   }

   public final void putLong(long val, String key) {
      if (prefs == null) {
         initPrefs(getAppContext());
         if (prefs == null) {
            return;
         }
      }

      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(key, val).apply();
   }

   public final void putString(String key, String val) {
      if (prefs == null) {
         initPrefs(getAppContext());
         if (prefs == null) {
            return;
         }
      }

      // A null value removes the key rather than storing anything under it.
      if (val == null) {
         prefs.edit().remove(key).apply();
         return;
      }

      SharedPreferences.Editor editor = prefs.edit();
      editor.putString(key, val).apply();
   }

   public final void putBoolean(String key, boolean val) {
      if (prefs == null) {
         initPrefs(getAppContext());
         if (prefs == null) {
            return;
         }
      }

      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean(key, val).apply();
   }
}
