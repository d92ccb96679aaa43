/*
 * Uninstall prompt that clears MainActivity's isUninstalling flag, shows and preloads the
 * uninstall native ad, and requests two interstitials in a row. Keep goes home, uninstall moves on
 * to ConfirmUninstallFragment, and close pops back to whatever screen opened this one. The safe
 * cast leaves the flag alone when the host is not MainActivity.
 */
package com.wellevia.funny.antitheft.ui.uninstall

import app.ads.InterstitialAds
import app.ads.NativeAdManager
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.ads.config.AdSettings
import databinding.UninstallBinding
import com.wellevia.funny.antitheft.ui.main.MainActivity

class UninstallFragment : BaseFragment<UninstallBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return UninstallBinding.inflate(inflater)
    }

    override fun initViews(view: View) {
        // The shortcut's request is met once this screen shows, so home does not send the user back here.
        (activity as? MainActivity)?.isUninstalling = false
        NativeAdManager.loadAndShowNativeAd(
            requireActivity(),
            AdSettings.uninstallNativeAd,
            binding.flNativeAd,
            binding.shimmerContainer.shimmerContainerNative
        )
        // Preloads uninstallNativeAd right after showing it here. This is the same slot
        // ConfirmUninstallFragment loads and shows next.
        NativeAdManager.preloadNativeAd(requireActivity(), AdSettings.uninstallNativeAd)

        // Both interstitial requests are made back to back on every initViews run. How the two
        // interact is left to InterstitialAds.
        InterstitialAds.showInFragment(requireActivity(), AdSettings.uninstallInterstitialFirst)
        InterstitialAds.showInFragment(requireActivity(), AdSettings.uninstallInterstitialSecond)

        binding.keepButton.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(
                UninstallFragmentDirections.actionGoHome()
            )
        }

        binding.uninstallButton.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(
                UninstallFragmentDirections.actionGoConfirm()
            )
        }

        binding.closeImage.setOnClickListener {
            // navigateUp pops to the previous destination, which need not be home, unlike
            // keepButton's explicit actionGoHome.
            Navigation.findNavController(requireView()).navigateUp()
        }
    }
}
