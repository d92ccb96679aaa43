package app.socket

/** The platform's own TLS sockets on Android 10 (API 29) and above. */
class Android10SocketAdapter : SocketAdapter(okhttp3.internal.platform.android.Android10SocketAdapter())
