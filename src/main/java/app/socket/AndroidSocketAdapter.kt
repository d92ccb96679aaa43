package app.socket

object AndroidSocketAdapter {
    /** Matches the TLS sockets of the Google Play services security provider. */
    val factory = okhttp3.internal.platform.android.AndroidSocketAdapter.playProviderFactory
}
