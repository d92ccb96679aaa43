package v4

import R.AdHost

/** The splash ads of one host, created lazily (DispatchLambda kind 5). */
class SplashAdLoader(val host: AdHost)
