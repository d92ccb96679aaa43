package app.socket

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * A TLS socket adapter that takes ALPN protocols by name ("h2", "http/1.1") and hands the work to
 * one of OkHttp's Android socket adapters.
 */
open class SocketAdapter(private val delegate: okhttp3.internal.platform.android.SocketAdapter) {
    fun isSupported(): Boolean = delegate.isSupported()

    fun matchesSocket(sslSocket: SSLSocket): Boolean = delegate.matchesSocket(sslSocket)

    fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        delegate.configureTlsExtensions(sslSocket, hostname, protocols.map { Protocol.get(it) })
    }

    fun getSelectedProtocol(sslSocket: SSLSocket): String? = delegate.getSelectedProtocol(sslSocket)
}
