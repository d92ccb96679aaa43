package records

import reports.ErrorReport

object BundleUtils {
    /** An ANR report of [cause] with the not-responding thread's [stackTrace]. */
    @JvmStatic
    fun build(cause: String?, stackTrace: String): ErrorReport {
        val timestamp = System.currentTimeMillis() / 1000
        return ErrorReport("anr_log_$timestamp.json", cause, stackTrace, timestamp)
    }
}
