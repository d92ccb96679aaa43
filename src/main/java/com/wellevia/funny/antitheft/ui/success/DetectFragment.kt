/*
 * Shows a result card with a native ad and waits for an in-process "INTENT_DETECTED" broadcast
 * that moves the user into the app navigation graph. The receiver is registered in onCreate and
 * unregistered in onDestroy, so it lives as long as the fragment rather than its view. That is why
 * the handler checks the view before navigating. Tapping the title text goes back through
 * navigateUp.
 */
package com.wellevia.funny.antitheft.ui.success

import app.ads.NativeAdManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.ads.config.AdSettings
import ui.binding.ShimmerCardBinding

class DetectFragment : BaseFragment<ShimmerCardBinding>() {

    /**
     * Resolved on first use from the fragment's view and then cached. Reading it before the view
     * exists makes requireView throw, so it is only used from the click listener and the posted
     * callback.
     */
    private val navController by lazy {
        Navigation.findNavController(requireView())
    }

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

        // The image and subtitle are what set this card apart from the turn-off card, which shares
        // the same ad slot.
        binding.subtitleText.setText(2132017239)
        binding.imageView.setImageResource(2131231265)
        binding.titleText.setText(2132017237)

        binding.titleText.setOnClickListener {
            navController.navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LocalBroadcastManager delivers only broadcasts sent inside this process, and the action
        // must match the sender's string exactly. detectReceiver is already set here because
        // property initializers run at construction, before onCreate is called.
        LocalBroadcastManager.getInstance(safeContext)
            .registerReceiver(detectReceiver, IntentFilter("INTENT_DETECTED"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(safeContext)
            .unregisterReceiver(detectReceiver)
    }

    /**
     * The detection service's "INTENT_DETECTED" broadcast moves the user on to the app
     * navigation graph.
     */
    private val detectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Navigation is posted to the view's queue so it runs after the receiver callback
            // returns; without a view (on the back stack) nothing moves.
            view?.post {
                navController.navigate(
                    DetectFragmentDirections.actionButtonToAppNavigation()
                )
            }
        }
    }

}
