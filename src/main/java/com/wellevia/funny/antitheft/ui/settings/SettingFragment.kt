/*
 * Builds the settings screen. Each time its views are created, it requests an interstitial, loads
 * a native ad and mirrors stored settingsViewModel values onto two switches and two radio groups.
 * Listeners are attached only after those initial values are set, so restoring the state does not
 * trigger them. Each listener receives this fragment plus either an integer or the group's
 * buttons, and that integer is all that tells the click and toggle handlers which row fired.
 * Selection is drawn as a trailing selected or unselected icon rather than through the groups' own
 * checked state.
 */
package com.wellevia.funny.antitheft.ui.settings

import app.ads.InterstitialAds
import app.ads.NativeAdManager
import app.ads.config.AdSettings
import app.ui.base.BaseFragment
import enums.FlashModeType as ColorTheme
import com.wellevia.funny.antitheft.data.model.SoundSettings
import enums.VibrationType as VibrationTypeEnum
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import com.wellevia.funny.antitheft.R
import databinding.FragmentSettingBinding
import extensions.setOnClick
import app.settings.ui.ThemeRadioListener
import app.settings.ui.ToggleListener
import app.settings.ui.TwoWayRadioListener
import app.settings.ui.SettingsClickHandler
import app.settings.ui.RestartAfterResetHandler

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): FragmentSettingBinding =
        FragmentSettingBinding.inflate(inflater)

    override fun initViews(view: View) {
        // Requested on every initViews, so each recreation of the view asks for an interstitial
        // again.
        InterstitialAds.showInFragment(requireActivity(), AdSettings.config.settings)

        NativeAdManager.loadAndShowNativeAd(
            activity = requireActivity(),
            nativeConfig = AdSettings.config.native,
            adContainer = binding.flNativeAd,
            shimmerView = binding.shimmerContainerNative.shimmerContainerNative
        )
        binding.ivBack.setOnClick(SettingsClickHandler(this, 1))

        // The movement switch mirrors wakeScreenAlt and the charger switch mirrors wakeScreen, and
        // their ToggleListener indices 0 and 1 follow the same pairing.
        binding.swDeviceMovement.isChecked = settingsViewModel.wakeScreenAlt
        binding.swCharger.isChecked = settingsViewModel.wakeScreen

        binding.swDeviceMovement.setOnCheckedChangeListener(ToggleListener(this, 0))
        binding.swCharger.setOnCheckedChangeListener(ToggleListener(this, 1))

        // Flash mode options
        val rbRed = binding.rgFlashMode.findViewById<RadioButton>(R.id.rb_red)
        val rbYellow = binding.rgFlashMode.findViewById<RadioButton>(R.id.rb_yellow)
        val rbBlue = binding.rgFlashMode.findViewById<RadioButton>(R.id.rb_blue)

        // The stored number goes through forNumber and is matched against
        // SoundSettings.flashModes; when no entry matches, DEFAULT is used, which highlights the
        // red button.
        val selectedFlash = SoundSettings.flashModes.find { it.type == ColorTheme.forNumber(settingsViewModel.flashMode) }
        when (selectedFlash?.type ?: ColorTheme.DEFAULT) {
            ColorTheme.DEFAULT -> {
                // Only the third (right) slot gets a drawable, and 0 clears a slot, so exactly one
                // button per branch carries ic_selected.
                rbRed.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0)
                rbYellow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected, 0)
                rbBlue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected, 0)
            }
            ColorTheme.YELLOW -> {
                rbRed.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected, 0)
                rbYellow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0)
                rbBlue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected, 0)
            }
            ColorTheme.BLUE -> {
                rbRed.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected, 0)
                rbYellow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected, 0)
                rbBlue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0)
            }
        }

        // The listener gets the same three buttons, so it can redraw the markers when the choice
        // changes.
        binding.rgFlashMode.setOnCheckedChangeListener(ThemeRadioListener(this,rbRed, rbYellow, rbBlue))

        // Vibration options
        val rbVibrate = binding.rgVibration.findViewById<RadioButton>(R.id.rb_vibrate)
        val rbSilent = binding.rgVibration.findViewById<RadioButton>(R.id.rb_silent)

        // Same lookup and fallback as flash mode: an unmatched stored value shows the vibrate
        // option as selected.
        val selectedVibration = SoundSettings.vibrations.find { it.type == VibrationTypeEnum.forNumber(settingsViewModel.vibrationMode) }
        when (selectedVibration?.type ?: VibrationTypeEnum.DEFAULT) {
            VibrationTypeEnum.DEFAULT -> {
                rbVibrate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0)
                rbSilent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected, 0)
            }
            VibrationTypeEnum.SILENT -> {
                rbVibrate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected, 0)
                rbSilent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0)
            }
        }
        // Given both buttons so it can swap their markers on change.
        binding.rgVibration.setOnCheckedChangeListener(TwoWayRadioListener(this, rbVibrate, rbSilent))

        // The language row uses its own handler type, not an indexed SettingsClickHandler.
        binding.llLanguage.setOnClick(RestartAfterResetHandler(this))
        // Indices 2, 3, 4 and 0 (rate, terms, privacy, share), plus 1 on back, are the only
        // difference between these handlers, so they must stay in step with SettingsClickHandler.
        binding.llRate.setOnClick(SettingsClickHandler(this, 2))
        binding.llTos.setOnClick(SettingsClickHandler(this, 3))
        binding.llPrivacy.setOnClick(SettingsClickHandler(this, 4))
        binding.llShare.setOnClick(SettingsClickHandler(this, 0))

    }
}
