/*
 * Supplies Android-specific TLS behaviour by delegating socket work to the first socket adapter
 * that recognises a given SSLSocket. Adapters are built once per instance in a fixed order, with
 * the Android 10 adapter first on API 29 and above, followed by deferred Android, Conscrypt and
 * BouncyCastle adapters; unsupported ones are dropped. Certificate chain cleaning prefers the
 * platform's trust manager extensions and otherwise uses a trust-root-index cleaner, and cleartext
 * checks defer to the network security policy.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.internal.platform.Platform
import app.socket.Android10SocketAdapter
import app.socket.AndroidCertificateChainCleaner
import app.socket.AndroidSocketAdapter
import app.socket.BouncyCastleSocketAdapter
import app.socket.ConscryptSocketAdapter
import app.socket.DeferredSocketAdapter
import app.socket.SocketAdapter
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidTlsPlatform : TlsPlatform() {

    /**
     * Order matters because callers use find, so an earlier adapter wins whenever several match
     * the same socket.
     */
    val socketAdapters: List<SocketAdapter> = listOfNotNull<SocketAdapter>(
      if (Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          Android10SocketAdapter()
      } else null,
      DeferredSocketAdapter(AndroidSocketAdapter.factory),
      DeferredSocketAdapter(ConscryptSocketAdapter.factory),
      DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
  ).filter {
      it.isSupported()
}

    companion object
    {


      // Repeats the API-level check used for the first adapter entry, readable without building an
      // instance.
      val isAndroidSupported = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): okhttp3.internal.tls.CertificateChainCleaner {
          // An IllegalArgumentException from the extensions constructor becomes null, which
          // selects the basic cleaner below.
          val trustManagerExtensions = try {
              X509TrustManagerExtensions(trustManager)
          } catch (e: IllegalArgumentException) {
              null
          }
          return trustManagerExtensions?.run {
              AndroidCertificateChainCleaner(trustManager, this)
          }
              ?: BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
    }


    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        // When no adapter matches the socket, no extensions are configured and the call returns
        // silently.
        socketAdapters.find {
            it.matchesSocket(sslSocket)
        }?.run {
            configureTlsExtensions(sslSocket, hostname, protocols)
        }
    }

    /**
     * Returns null both when no adapter matches and when the matching adapter reports no protocol.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return socketAdapters.find {
            it.matchesSocket(sslSocket)
        }?.run{
            getSelectedProtocol(sslSocket)
        }
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
          return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }
}
