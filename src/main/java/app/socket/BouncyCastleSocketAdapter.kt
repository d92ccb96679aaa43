package app.socket

/** BouncyCastle JSSE's TLS sockets; its factory matches them when BouncyCastle is present. */
typealias BouncyCastleSocketAdapter = okhttp3.internal.platform.android.BouncyCastleSocketAdapter
