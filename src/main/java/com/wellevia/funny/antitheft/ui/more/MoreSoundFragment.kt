/*
 * Shows the sound catalogue in a one-column list and returns the tapped sound to the calling
 * activity as its result. onCreate builds the list before any view exists, marking entries that
 * match the category of the sound passed in the arguments. initViews then loads a native ad,
 * attaches the adapter, submits that prepared list and installs the selection callback. Back
 * finishes the host activity without setting a result.
 */
package com.wellevia.funny.antitheft.ui.more

import app.ads.NativeAdManager
import app.ads.config.AdSettings
import app.soundlist.SoundListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseFragment
import com.wellevia.funny.antitheft.data.model.SoundModel
import com.wellevia.funny.antitheft.data.model.SoundSettings
import databinding.FragmentMoreSoundBinding
import extensions.setOnClick

class MoreSoundFragment : BaseFragment<FragmentMoreSoundBinding>(){

    /**
     * Stays empty when the fragment has no arguments, so the grid then shows nothing.
     */
    private var sounds: List<SoundModel> = emptyList()
    private var adapter : SoundListAdapter?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val selectedSound = it.getParcelable<SoundModel>("SOUND_KEY")

            // Matching is by category, not identity, so every sound that shares the passed sound's
            // category is flagged and several rows can appear selected; copy builds new items and
            // leaves SoundSettings.sounds unchanged.
            sounds = SoundSettings.sounds.map { sound ->
                if (sound.soundCategory == selectedSound?.soundCategory) {
                    sound.copy(isSelected = true)
                } else {
                    sound.copy(isSelected = false)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentMoreSoundBinding =
        FragmentMoreSoundBinding.inflate(inflater)

    override fun initViews(view: View) {
        NativeAdManager.loadAndShowNativeAd(
            activity = requireActivity(),
            nativeConfig = AdSettings.config.moreSound,
            adContainer = binding.flNativeAd,
            shimmerView = binding.shimmerContainerNative.shimmerContainerNative
        )
        adapter = SoundListAdapter(requireActivity())
        binding.rvSounds.layoutManager = GridLayoutManager(requireContext(),1)
        binding.rvSounds.adapter = adapter
        adapter?.submitList(sounds)

        // The tapped sound goes back under "SOUND_DATA" with RESULT_OK, and finishing straight
        // after delivers it to the caller.
        adapter?.onSoundSelected={
            val intent = Intent()
            intent.putExtra("SOUND_DATA",it)
            requireActivity().setResult(Activity.RESULT_OK,intent)
            requireActivity().finish()
        }
        binding.ivBack.setOnClick {
            requireActivity().finish()
        }

    }
}
