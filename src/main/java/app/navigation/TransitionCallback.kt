/*
 * A callable whose mode picks one of three tasks over three untyped fields. Mode 0 treats item as
 * a NavigatorState and marks each in-progress transition complete, naming the fragment in
 * transitionInProgress in the log. Modes 1 and 2 treat transitioning as an OkHttp
 * CertificatePinner and return a certificate chain passed through its certificateChainCleaner.
 * Mode 1 takes a certificate list and host string, and mode 2 takes a Handshake's peer
 * certificates and an Address's host. The file-level suppression lets the code reach members not
 * normally visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.util.Log

import androidx.fragment.app.Fragment

import androidx.navigation.NavigatorState

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class TransitionCallback(
    val transitioning: Any?,
    val item: Any?,
    val transitionInProgress: Any?,
    val mode: Int
) : () -> Any? {

        /**
         * mode selects the behaviour, and each mode casts the three fields to different
         * types. Any value other than 0 or 1 runs mode 2.
         */
        override fun invoke(): Any? {
            return when(mode) {
                0 -> {
                    computeResult0()
                }
                1 -> {
                    computeResult1()
                }
                else -> {
                    computeResult2()
                }
            }
        }
        
        private fun computeResult0(): Any? {
            // The set is read once, before the loop, so only the entries present at that moment
            // are marked.
            val transitioningEntries = (item as NavigatorState)
                .transitionsInProgress.value
            // Every transition still in progress is marked as complete
            val fragment = transitionInProgress as Fragment
            transitioningEntries.forEach { entry ->
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentNavigator", "Marking transition complete for entry $entry due " +
                            "to fragment $fragment viewmodel being cleared")
                }
                item.markTransitionComplete(entry)
            }
            return Unit
        }

        private fun computeResult1(): Any? {
            val cleaner = (this@TransitionCallback.transitioning as CertificatePinner)
                .certificateChainCleaner
            // With no cleaner, item is returned as given; every certificate is then cast to
            // X509Certificate, and any other type throws ClassCastException.
            val certificates = (cleaner?.clean(item as List<Certificate>, transitionInProgress as String) ?: item as List<Certificate>)
                .map({
                    it as X509Certificate
                })
            return certificates
        }

        private fun computeResult2(): Any? {
            val cleaner = (this@TransitionCallback.transitioning as CertificatePinner)
                .certificateChainCleaner
            // This mode requires a cleaner: when certificateChainCleaner is null, the !! throws
            // NullPointerException.
            val certificates = cleaner!!.clean((item as Handshake)
                .peerCertificates, (transitionInProgress as Address).url.host)
            return certificates
        }
    }
