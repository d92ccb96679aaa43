package app.splash.init

import androidx.lifecycle.ViewModel
import remoteconfig.FirebaseConfigDataSource
import remoteconfig.fetchConfigWithTimeout

/** The splash screen's state holder; Koin builds it (see the Application class). */
class SplashViewModel(val domain: SplashDomain) : ViewModel()

class SplashDomain(val configRepository: ConfigRepository)

class ConfigRepository(private val dataSource: FirebaseConfigDataSource) {
    /**
     * Fetches and publishes the remote ads config; false when it failed or took longer than the
     * 15 s limit.
     */
    suspend fun fetchConfig(): Boolean = fetchConfigWithTimeout(dataSource) == true
}
