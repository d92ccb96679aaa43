package app.tls

import okhttp3.internal.tls.TrustRootIndex
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.BasicTrustRootIndex
import okhttp3.internal.tls.CertificateChainCleaner

/** TLS behaviour that depends on the platform the app runs on. */
abstract class TlsPlatform {
    abstract fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner

    abstract fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<String>)

    abstract fun getSelectedProtocol(sslSocket: SSLSocket): String?

    abstract fun isCleartextTrafficPermitted(hostname: String): Boolean

    /**
     * Uses the trust manager's own issuer lookup (findTrustAnchorByIssuerAndSignature, as
     * Conscrypt's trust manager has) when it has one, else its accepted issuers.
     */
    fun buildTrustRootIndex(trustManager: X509TrustManager): TrustRootIndex = try {
        val method = trustManager.javaClass.getDeclaredMethod(
            "findTrustAnchorByIssuerAndSignature", X509Certificate::class.java)
        method.isAccessible = true
        CustomTrustRootIndex(trustManager, method)
    } catch (e: NoSuchMethodException) {
        BasicTrustRootIndex(*trustManager.acceptedIssuers)
    }
}
