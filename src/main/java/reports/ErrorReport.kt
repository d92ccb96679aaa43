package reports

import org.json.JSONObject
import reporting.ReportUtils
import java.io.File

/** One error report (e.g. an ANR), kept as a JSON file named [fileName] in the reports folder. */
class ErrorReport(val fileName: String, val cause: String?, val stackTrace: String, val timestamp: Long) {
    fun save() {
        val json = JSONObject()
            .put("reason", cause)
            .put("callstack", stackTrace)
            .put("timestamp", timestamp)
        ReportUtils.reportDir.mkdirs()
        File(ReportUtils.reportDir, fileName).writeText(json.toString())
    }
}
