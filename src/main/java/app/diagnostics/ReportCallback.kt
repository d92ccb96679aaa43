/*
 * Graph request callback that deletes the sent report files only when the response has no error
 * and its JSON has a true "success" flag. A null body, a false flag or a missing flag leaves the
 * files in place for a later send. Mode 0 also skips all work while ExceptionGuard has disabled
 * ErrorReportSender and passes any throwable to it. Other modes do the same deletion without the
 * guard.
 */
package app.diagnostics

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import guard.ExceptionGuard
import org.json.JSONException
import reporting.ReportUtils
import reports.ErrorReport

internal class ReportCallback internal constructor(
    private val validReports: List<ErrorReport>,
    private val mode: Int
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        val json = response.jsonObject
        val error = response.error
        when (mode) {
            0 -> {
                if (!ExceptionGuard.isDisabled(ErrorReportSender::class.java)) {
                    try {
                        if (error == null) {
                            try {
                                // getBoolean throws JSONException when the key is absent, caught
                                // just below.
                                if (json?.getBoolean("success") == true) {
                                    for (report in validReports) {
                                        ReportUtils.deleteFile(report.fileName)
                                    }
                                }
                            } catch (e: JSONException) {
                                // response without a success flag: keep the reports
                            }
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.onError(ErrorReportSender::class.java, e)
                    }
                }
            }

            else -> {
                if (error == null) {
                    try {
                        if (json?.getBoolean("success") == true) {
                            for (report in validReports) {
                                ReportUtils.deleteFile(report.fileName)
                            }
                        }
                    } catch (e: JSONException) {
                        // response without a success flag: keep the reports
                    }
                }
            }
        }
    }
}
