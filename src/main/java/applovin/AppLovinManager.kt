package applovin

import android.content.Context

/**
 * The AppLovin side of the ads: holds the context it was initialized with.
 */
class AppLovinManager private constructor() {
    var context: Context? = null

    companion object {
        private val instance = AppLovinManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
