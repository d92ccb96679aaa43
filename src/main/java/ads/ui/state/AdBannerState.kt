package ads.ui.state

/**
 * What a banner slot holds: a banner still loading, none (off or failed), or a loaded one
 * (LoadedBannerState).
 */
sealed class AdBannerState {
    object Loading : AdBannerState()

    object None : AdBannerState()
}
