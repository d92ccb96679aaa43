/*
 * Shows the notify result card with a native ad, starts preloading a second ad slot and lets the
 * title text return to the previous screen. It is the only screen in this package that asks
 * MainActivity to track it.
 */
package com.wellevia.funny.antitheft.ui.success

import app.ads.NativeAdManager
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.ads.config.AdSettings
import ui.binding.ShimmerCardBinding

class NotifyFragment : BaseFragment<ShimmerCardBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ShimmerCardBinding.inflate(inflater)
    }

    override fun hasBackPressCallback(): Boolean {
        return true
    }

    /**
     * Returns true here, unlike the detect and turn-off screens, which keep the base class
     * behaviour.
     */
    override fun shouldTrackInMainActivity(): Boolean {
        return true
    }

    override fun initViews(view: View) {
        // The cast requires the host activity to be an AppCompatActivity; any other host throws a
        // ClassCastException here.
        NativeAdManager.loadAndShowNativeAd(
            activity as AppCompatActivity,
            AdSettings.notifyNativeAd,
            binding.flNativeAd,
            binding.cardShimmer.shimmerContainerNative
        )

        // Only starts loading the notifyPreloadAd slot; nothing in this screen displays it.
        NativeAdManager.preloadNativeAd(
            requireActivity(),
            AdSettings.notifyPreloadAd
        )

        binding.subtitleText.text = getString(2132017732)
        binding.imageView.setImageResource(2131231054)
        binding.titleText.setText(2132017240)

        binding.titleText.setOnClickListener {
            Navigation.findNavController(requireView()).navigateUp()
        }
    }
}
