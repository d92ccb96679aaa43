/*
 * Shows the turn-off result card by loading a native ad into the same detectNativeAd slot the
 * detect screen uses and by requesting the turnOffInterstitial. Tapping the title runs the back
 * action described below.
 */
package com.wellevia.funny.antitheft.ui.success

import app.ads.InterstitialAds
import app.ads.NativeAdManager
import android.view.LayoutInflater
import android.view.View
import R.DispatchLambda
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.ads.config.AdSettings
import ui.binding.ShimmerCardBinding

class TurnOffFragment : BaseFragment<ShimmerCardBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ShimmerCardBinding.inflate(inflater)
    }

    override fun hasBackPressCallback(): Boolean {
        return true
    }

    override fun initViews(view: View) {
        NativeAdManager.loadAndShowNativeAd(
            requireActivity(),
            AdSettings.detectNativeAd,
            binding.flNativeAd,
            binding.cardShimmer.shimmerContainerNative
        )

        // Called on every initViews run, so the interstitial is requested again each time this
        // screen's views are built.
        InterstitialAds.showInFragment(requireActivity(), AdSettings.turnOffInterstitial)

        binding.subtitleText.setText(2132017238)

        // Uses the same title resource as the notify screen, so the two cards share their heading.
        binding.titleText.setText(2132017240)

        binding.imageView.setImageResource(2131231180)

        // The title text acts as the back control and returns home with TURN_OFF_NOTIFY.
        binding.titleText.setOnClickListener {
            DispatchLambda(this, 11).invoke()
        }
    }
}
