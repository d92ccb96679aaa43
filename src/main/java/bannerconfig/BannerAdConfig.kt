package bannerconfig

/** The banner placement a BannerAdHelper loads. */
class BannerAdConfig(val adUnitId: String, val isEnabled: Boolean)
