// Stands in for Firebase Remote Config's settings builder (firebase-config, not served by any
// registry), which the shrinker moved under this name: a is the fetch timeout and b the minimum
// fetch interval, in seconds.
package androidx.emoji2.text

class x_2 {
    @JvmField var a: Long = 60L
    @JvmField var b: Long = 43_200L
}
