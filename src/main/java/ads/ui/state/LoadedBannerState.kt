/*
 * Banner state that holds the loaded banner view and prints it in toString.
 */
package ads.ui.state

import android.view.ViewGroup

data class LoadedBannerState(val adBanner: ViewGroup) : AdBannerState() {
    override fun toString(): String = "Loaded(adBanner=$adBanner)"
}
