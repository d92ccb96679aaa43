package app.platform

object Platform {
    /** True on an Android (Dalvik/ART) runtime, as OkHttp decides it. */
    fun isAndroid(): Boolean = okhttp3.internal.platform.Platform.isAndroid
}
