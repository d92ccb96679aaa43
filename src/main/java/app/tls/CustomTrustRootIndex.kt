/*
 * Finds a trusted issuer certificate by reflectively calling the supplied method on an
 * X509TrustManager, expecting a TrustAnchor back. Equality and hashing combine the trust manager
 * and the method, so two indexes over the same pair compare equal.
 */
package app.tls

import okhttp3.internal.tls.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class CustomTrustRootIndex constructor(val trustManager: X509TrustManager,
                                       val issuerMethod: Method) : TrustRootIndex
{
    override fun hashCode(): Int {
        return trustManager.hashCode()*31+issuerMethod.hashCode()
    }

    override fun equals(other: Any?): Boolean {
       return when{
            this===other -> true
            other !is CustomTrustRootIndex -> false
            trustManager!=other.trustManager -> false
            issuerMethod!=other.issuerMethod -> false
            else -> true
        }
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
       return try {
              // If the invoked method itself throws, the InvocationTargetException is swallowed
              // and the lookup returns null, meaning no trusted issuer was found; an access
              // failure is rethrown as AssertionError.
              val trustAnchor = issuerMethod.invoke(trustManager,cert) as TrustAnchor
              trustAnchor.trustedCert
          } catch (e: IllegalAccessException) {
              throw AssertionError("unable to get issues and signature", e)
          } catch (e: InvocationTargetException) {
              null
          }
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=" +
                "$trustManager, findByIssuerAndSignatureMethod=" +
                "$issuerMethod)"
    }

}
