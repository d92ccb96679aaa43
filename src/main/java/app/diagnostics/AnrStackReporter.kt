/*
 * Looks for this process among the system's error-state processes and, when one is flagged not
 * responding, saves the main thread's stack as a JSON array of frame strings through BundleUtils.
 * ExceptionGuard can switch the check off and receives any throwable it raises. lastStackTrace
 * keeps the last saved trace so the same frames are not saved twice in a row.
 */
package app.diagnostics

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import guard.ExceptionGuard
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import records.BundleUtils
import reporting.ReportUtils

/**
 * Reports the main thread's stack trace when this process is flagged as not responding.
 */
object AnrStackReporter {
    /**
     * Read once. Compared with each error entry's uid so that only this process's entries are
     * handled.
     */
    private val processUid: Int = Process.myUid()
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var lastStackTrace: String = ""
    private val checkTask = Runnable { checkProcessErrors(FacebookSdk.getApplicationContext().getSystemService(ActivityManager::class.java)) }

    @JvmStatic
    fun checkProcessErrors(manager: ActivityManager) {
        if (ExceptionGuard.isDisabled(AnrStackReporter::class.java)) {
            return
        }
        try {
            // The list can be null when no process is in an error state, so nothing is reported
            // then.
            val processesInErrorState = manager.processesInErrorState
            if (processesInErrorState != null) {
                for (info in processesInErrorState) {
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == processUid) {
                        val thread = Looper.getMainLooper().thread
                        val stackTrace = thread.stackTrace
                        val array = JSONArray()
                        for (element in stackTrace) {
                            array.put(element.toString())
                        }
                        // Whole-trace string is the key for duplicate checks, so any changed frame
                        // counts as new.
                        val trace = array.toString()
                        // Only report a stack trace once and only for relevant threads
                        if (trace != lastStackTrace && ReportUtils.isReportableThread(thread)) {
                            // Stored before saving, so a failing save does not cause a retry of
                            // the same trace.
                            lastStackTrace = trace
                            BundleUtils.build(info.shortMsg, trace).save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            ExceptionGuard.onError(AnrStackReporter::class.java, e)
        }
    }
}
