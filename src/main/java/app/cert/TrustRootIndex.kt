package app.cert

/** Finds the trusted certificate that issued and signed a certificate: OkHttp's trust root index. */
typealias TrustRootIndex = okhttp3.internal.tls.TrustRootIndex
