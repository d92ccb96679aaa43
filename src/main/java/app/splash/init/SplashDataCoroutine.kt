package app.splash.init

import com.wellevia.funny.antitheft.ui.splash.SplashActivity

/**
 * Fetches the splash config through the view model's repository.
 *
 * @return whether the config was loaded
 */
suspend fun loadSplashData(activity: SplashActivity): Boolean {
    // A false result sends runSplashFlow straight to the next screen without ads.
    return activity.viewModel.domain.configRepository.fetchConfig()
}
