/*
 * Tests AndroidTlsPlatform on two paths. On a socket from the Conscrypt provider,
 * configureTlsExtensions sets the given ALPN list, and getSelectedProtocol on a fresh default
 * socket gives null. For a trust manager with a private findTrustAnchorByIssuerAndSignature
 * method, buildCertificateChainCleaner returns a BasicCertificateChainCleaner over a
 * CustomTrustRootIndex made from that manager and method.
 */
package app.tls

import android.app.Application
import okhttp3.internal.tls.BasicCertificateChainCleaner
import java.security.cert.X509Certificate
import javax.net.ssl.*
import org.conscrypt.Conscrypt
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidTlsPlatformTest {
    /**
     * Its checks do nothing; only the private lookup taking an X509Certificate matters, since the
     * expected index is built from its reflected Method.
     */
    class IndexedTrustManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers() = emptyArray<X509Certificate>()
        private fun findTrustAnchorByIssuerAndSignature(cert: X509Certificate) = null
    }

    @Test
    fun conscryptSocketGetsAlpn() {
        val platform = AndroidTlsPlatform()
        // Null arguments make init use the provider's default key managers, trust managers and
        // random source.
        val context = SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(null, null, null) }
        val socket = context.socketFactory.createSocket() as SSLSocket
        platform.configureTlsExtensions(socket, "host", listOf("h2", "http/1.1"))
        assertArrayEquals(arrayOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(socket))
        // A fresh socket that never handshook has negotiated no protocol.
        assertNull(platform.getSelectedProtocol(SSLContext.getDefault().socketFactory.createSocket() as SSLSocket))
    }

    @Test
    fun otherTrustManagerGetsBasicCleanerOverItsLookup() {
        val trustManager = IndexedTrustManager()
        val lookup = trustManager.javaClass.getDeclaredMethod("findTrustAnchorByIssuerAndSignature", X509Certificate::class.java)
        assertEquals(BasicCertificateChainCleaner(CustomTrustRootIndex(trustManager, lookup)), AndroidTlsPlatform().buildCertificateChainCleaner(trustManager))
    }
}
