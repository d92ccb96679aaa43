package app.socket

/** Conscrypt's TLS sockets; its factory matches them when Conscrypt is present. */
typealias ConscryptSocketAdapter = okhttp3.internal.platform.android.ConscryptSocketAdapter
