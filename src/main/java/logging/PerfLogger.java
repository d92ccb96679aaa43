package logging;

/**
 * The logger of the performance config classes: one shared instance.
 */
public final class PerfLogger {
   private static final PerfLogger instance = new PerfLogger();

   public static PerfLogger getInstance() {
      return instance;
   }
}
