package reporting

import java.io.File

object ReportUtils {
    /** Reports live in the app's cache folder, which Android hands to the process as java.io.tmpdir. */
    val reportDir: File
        get() = File(System.getProperty("java.io.tmpdir"), "reports")

    private val platformPackages = listOf(
        "java.", "javax.", "jdk.", "sun.", "kotlin.", "kotlinx.", "dalvik.", "libcore.",
        "android.", "androidx.", "com.android."
    )

    @JvmStatic
    fun deleteFile(fileName: String): Boolean = File(reportDir, fileName).delete()

    /** A thread is worth reporting when its stack is in the app's own code, not only the platform's. */
    @JvmStatic
    fun isReportableThread(thread: Thread): Boolean =
        thread.stackTrace.any { frame -> platformPackages.none { frame.className.startsWith(it) } }
}
