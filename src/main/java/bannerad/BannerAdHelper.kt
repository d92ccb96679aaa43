package bannerad

/** The banner helper under the name the sound screen imports. */
typealias BannerAdHelper = banner.BannerAdHelper
