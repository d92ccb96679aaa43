/*
 * Checks the ANR path of the diagnostics code under Robolectric. A shadow ActivityManager reports
 * one not-responding process with the message timeout, and two calls to
 * AnrStackReporter.checkProcessErrors must leave one anr_ file holding it. After ExceptionGuard
 * records an error for ErrorReportSender, that file must survive a ReportCallback at index 0 and
 * be deleted by one at index 1, both given a success response.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo as Info
import android.app.Application
import android.os.Process
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import guard.ExceptionGuard
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowActivityManager
import reporting.ReportUtils
import reports.ErrorReport

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [DiagnosticsTest.ErrorStates::class])
class DiagnosticsTest {
    /**
     * Every query returns the same single not-responding entry with this process's uid, so both
     * checks below see an identical error.
     */
    @Implements(ActivityManager::class)
    class ErrorStates : ShadowActivityManager() {
        @Implementation
        fun getProcessesInErrorState() = listOf(Info().apply { condition = Info.NOT_RESPONDING; uid = Process.myUid(); shortMsg = "timeout" })
    }

    /**
     * An absent report directory gives null from listFiles, which orEmpty turns into an empty
     * list.
     */
    private fun anrFiles() = ReportUtils.reportDir.listFiles().orEmpty().filter { it.name.startsWith("anr_") }

    private fun response(json: String) = GraphResponse(GraphRequest(), null, json, JSONObject(json))

    @Test
    fun anrSavedOnceThenDeletedOnSuccess() {
        // Clears files from earlier runs so that single() counts only this test's file.
        anrFiles().forEach { it.delete() }
        val manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        AnrStackReporter.checkProcessErrors(manager)
        AnrStackReporter.checkProcessErrors(manager)
        val file = anrFiles().single()
        assertTrue(file.readText().contains("timeout"))
        val reports = listOf(ErrorReport(file.name, null, "", 0))
        ExceptionGuard.onError(ErrorReportSender::class.java, RuntimeException())
        ReportCallback(reports, 0).onCompleted(response("{'success':true}"))
        assertTrue(file.exists())
        ReportCallback(reports, 1).onCompleted(response("{'success':true}"))
        assertFalse(file.exists())
    }
}
