package R

/** The screen whose splash ads a SplashAdLoader holds (DispatchLambda kind 5). */
typealias AdHost = android.app.Activity
