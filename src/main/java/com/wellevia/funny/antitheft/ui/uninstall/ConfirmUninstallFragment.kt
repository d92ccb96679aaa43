/*
 * Final step of uninstalling, which shows a native ad, preloads the confirmUninstallPreloadAd slot
 * and offers two exits. The close icon navigates home through actionGoHome instead of popping the
 * back stack. The confirm button hands off to the system uninstall dialog, and if the user cancels
 * that dialog, this screen is still in place.
 */
package com.wellevia.funny.antitheft.ui.uninstall

import app.ads.NativeAdManager
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.ads.config.AdSettings
import databinding.ConfirmUninstallBinding

class ConfirmUninstallFragment : BaseFragment<ConfirmUninstallBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ConfirmUninstallBinding.inflate(inflater)
    }

    override fun initViews(view: View) {
        NativeAdManager.loadAndShowNativeAd(
            requireActivity(),
            AdSettings.uninstallNativeAd,
            binding.flNativeAd,
            binding.shimmerContainer.shimmerContainerNative
        )
        NativeAdManager.preloadNativeAd(requireActivity(), AdSettings.confirmUninstallPreloadAd)

        binding.closeImage.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(
                ConfirmUninstallFragmentDirections.actionGoHome()
            )
        }

        // The package: URI built from this app's own package name is what makes ACTION_DELETE
        // target this app rather than another package.
        binding.confirmButton.setOnClickListener {
            // Opens the system dialog that uninstalls this app
            startActivity(
                Intent(Intent.ACTION_DELETE, Uri.parse("package:" + requireContext().packageName))
            )
        }
    }
}
