package app.cert

/** Cleans a peer chain against a TrustRootIndex: OkHttp's basic chain cleaner. */
typealias BasicCertificateChainCleaner = okhttp3.internal.tls.BasicCertificateChainCleaner
