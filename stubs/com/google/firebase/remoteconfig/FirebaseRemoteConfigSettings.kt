// Stands in for Firebase Remote Config's settings (firebase-config, not served by any registry):
// the fetch timeout and the minimum fetch interval, in seconds.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings {
    @JvmField var fetchTimeoutInSeconds: Long = 60L
    @JvmField var minimumFetchIntervalInSeconds: Long = 43_200L
}
