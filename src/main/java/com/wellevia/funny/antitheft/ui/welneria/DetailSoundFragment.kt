/*
 * A fragment that shows the sound list with one entry preselected from its arguments, lets the
 * user choose a test duration, volume and two switches, and plays a test through the shared
 * MediaManager. onCreate builds the marked list from SoundSettings.sounds, and initViews then
 * wires the ads, the adapter, the click, switch and seek-bar listeners, and three coroutines bound
 * to the view lifecycle. A duration click goes through updateSelectedDuration into the view model,
 * and selectDuration marks the button whose tag matches. onDestroyView stops and releases the
 * player before the view is torn down.
 */
package com.wellevia.funny.antitheft.ui.welneria

import app.ads.config.AdSettings
import app.ads.InterstitialAds
import app.ads.NativeAdManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import bannerad.BannerAdHelper
import app.ui.base.BaseFragment
import app.ui.base.DependencyProvider
import com.wellevia.funny.antitheft.data.model.SoundModel
import common.OwnerProducer
import ui.binding.SoundTestBinding
import app.soundlist.SoundDiffCallback
import extensions.setOnSingleClickListener
import kotlinx.coroutines.launch
import media.MediaManager
import sound.DurationType
import com.wellevia.funny.antitheft.data.model.SoundSettings
import app.welneria.ui.CheckedChangeListener
import soundscreen.DetailSoundViewModel
import soundscreen.DetailViewModelInitializer
import R.DispatchLambda
import app.welneria.ui.DurationClickListener
import app.welneria.ui.FragmentAction
import app.welneria.ui.IgnoreSoundClick
import soundscreen.lifecycleCoroutine
import app.welneria.ui.lifecycleLaunchCoroutine
import app.welneria.ui.ScrollToPositionTask
import soundscreen.SoundAdapter
import soundscreen.SoundPlaybackListener
import app.welneria.ui.viewLifecycleLaunchCoroutine
import soundscreen.VolumeSeekBarListener

class DetailSoundFragment : BaseFragment<SoundTestBinding>() {

    /**
     * LazyThreadSafetyMode.NONE means first access must happen on one thread, normally the main
     * thread.
     */
    val viewModel: DetailSoundViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DetailViewModelInitializer(this, OwnerProducer(this, 9))
    )
    val mediaManager: MediaManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 5))
    var sounds = listOf<SoundModel>()
    var selectedDuration: DurationType = DurationType.LOOPS
    var adapter: SoundAdapter? = null
    /**
     * Volume is kept on a 0–100 scale, matching the seek bar's range, and is only turned into
     * stream units by applyVolume.
     */
    var volume = 80

    companion object {
        const val INITIAL_VALUE: Int = 0

        /**
         * Maps the 0-100 volume onto the range of the music stream.
         */
        @JvmStatic
        fun applyVolume(fragment: DetailSoundFragment) {
            // Flag 0 changes the music stream's volume without showing system volume UI.
            val maxVolume = fragment.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Integer math truncates, so volume 80 with a maximum of 15 gives 1200 / 100 = 12, and
            // volume 5 gives 75 / 100 = 0, which mutes the stream.
            val mappedVolume = (fragment.volume * maxVolume) / 100
            fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mappedVolume, 0)
        }

        /**
         * Sets the volume on the stream and stops a test still playing, before the next one starts.
         */
        @JvmStatic
        fun prepareSoundTest(fragment: DetailSoundFragment) {
            applyVolume(fragment)
            // A null token removes every pending callback and message on this handler, so a
            // delayed step of an earlier test cannot fire during the new one.
            fragment.mediaManager.handler.removeCallbacksAndMessages(null)
            // The player is paused only when it exists and is playing; a null player skips the
            // call.
            fragment.mediaManager.mediaPlayer?.takeIf { it.isPlaying }?.pause()
        }
    }

    val bannerAdHelper: BannerAdHelper by lazy { FragmentAction(this, 0)() as BannerAdHelper }
    var durationButtons: List<View>? = null
    /**
     * It is assigned in onCreate, so calling applyVolume before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioManager: AudioManager

    override fun inflateBinding(inflater: LayoutInflater): SoundTestBinding {
        return SoundTestBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        audioManager = requireContext().getSystemService(AudioManager::class.java)
        // Volume is reset to 80 on every creation, so an earlier value is not restored.
        volume = 80

        // With no arguments, sounds stays an empty list and nothing is selected.
        arguments?.let { requireArguments ->
            val sound = requireArguments.getParcelable<SoundModel>("SOUND_KEY")
            val sounds = SoundSettings.sounds
            val updated = sounds.map {
                // Matching is by category, so every item in the chosen sound's category is marked,
                // and all others are explicitly unmarked. If the parcel is absent, sound is null
                // and no item with a non-null category matches.
                if (it.soundCategory == sound?.soundCategory) {
                    it.copy(isSelected = true)
                } else {
                    it.copy(isSelected = false)
                }
            }
            this.sounds = updated
        }
    }

    override fun initViews(view: View) {

        bannerAdHelper.setContainer(binding.frameTop)
        bannerAdHelper.loadBanner()

        /**
         * Loads the native ad and preloads the interstitial ads.
         */
        NativeAdManager.loadAndShowNativeAd(
            requireActivity(),
            AdSettings.adConfig.admobNativeForTabsSounds,
            binding.frameBottom,
            binding.shimmerCard.shimmerContainerNative,
        )

        InterstitialAds.showInFragment(
            requireActivity(),
            AdSettings.adConfig.admobInterForItemSoundTab
        )

        InterstitialAds.showInFragment(
            requireActivity(),
            AdSettings.adConfig.admobInterForBtnFavSoundTab
        )

        adapter = SoundAdapter(SoundDiffCallback(2))
        adapter?.onItemClick = IgnoreSoundClick

        // indexOfFirst gives -1 when no item is marked.
        val selectedPosition = sounds.indexOfFirst { it.isSelected }

        binding.recyclerList.adapter = adapter

        adapter?.submitList(sounds, ScrollToPositionTask(selectedPosition, this))

        adapter?.apply {
            // This replaces the IgnoreSoundClick handler set before the list was submitted; from
            // here on, each tap publishes the tapped model to the view model.
            onItemClick = { viewModel.selectedSoundModel.value = it }
        }

        FragmentAction(this, 1).also {
            binding.soundTestButton.setOnClick(it)
        }

        binding.iconImage.setOnSingleClickListener(FragmentAction(this@DetailSoundFragment, 2))

        binding.titleText.setOnSingleClickListener(FragmentAction(this@DetailSoundFragment, 3))

        /**
         * Switch listeners
         */
        CheckedChangeListener(this@DetailSoundFragment, 0).also {
            binding.switchFirst.setOnCheckedChangeListener(it)
        }

        CheckedChangeListener(this@DetailSoundFragment, 1).also {
            binding.switchSecond.setOnCheckedChangeListener(it)
        }

        /**
         * Playback state listener
         */
        mediaManager.playbackListener = SoundPlaybackListener(this)

        /**
         * Setup value of duration
         */
        val twentySeconds = DurationType.TWENTY_SECONDS
        // Each duration button carries its DurationType as its tag, which selectDuration compares
        // by identity; enum constants are single instances, so === holds.
        binding.label2.tag = twentySeconds
        binding.label2.setOnClickListener(DurationClickListener(this@DetailSoundFragment, INITIAL_VALUE))

        val loops = DurationType.LOOPS
        binding.badgeImage.tag = loops
        binding.badgeImage.setOnClickListener(DurationClickListener(this@DetailSoundFragment, 1))

        val oneMinute = DurationType.ONE_MINUTE
        binding.label1.tag = oneMinute
        binding.label1.setOnClickListener(DurationClickListener(this@DetailSoundFragment, 2))

        val twoMinutes = DurationType.TWO_MINUTES
        binding.label3.tag = twoMinutes
        binding.label3.setOnClickListener(DurationClickListener(this@DetailSoundFragment, 3))

        // Only views in this list are updated by selectDuration; a new duration button must be
        // tagged and added here.
        durationButtons = listOf(binding.label2, binding.badgeImage, binding.label1, binding.label3)

        /**
         * Setup volume controls
         */
        binding.seekBar.max = 100
        // setMin exists only from API 26; on older versions, the seek bar's minimum already
        // defaults to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBar.min = 0
        }
        binding.seekBar.progress = volume

        VolumeSeekBarListener(this@DetailSoundFragment).also {
            binding.seekBar.setOnSeekBarChangeListener(it)
        }

        // All three coroutines run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { lifecycleLaunchCoroutine(this@DetailSoundFragment) }

        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleLaunchCoroutine(this@DetailSoundFragment) }

        viewLifecycleOwner.lifecycleScope.launch { lifecycleCoroutine(this@DetailSoundFragment) }
    }

    /**
     * Hands the chosen duration to the view model, whose collector marks its button.
     */
    fun updateSelectedDuration(duration: DurationType) {
        viewModel.selectedDurationType.value = duration
    }

    /**
     * Marks the duration button whose tag matches the chosen duration as selected.
     */
    fun selectDuration(duration: DurationType) {
        selectedDuration = duration
        // Before initViews fills durationButtons, only the field is updated.
        durationButtons?.forEach { button ->
            button.isSelected = button.tag === selectedDuration
        }
    }

    override fun onDestroyView() {
        // Stop and release the player before the view goes away
        val manager = mediaManager
        // The player is stopped before release, so release never runs on a playing instance.
        manager.mediaPlayer?.stop()
        manager.playbackListener?.let {
            // The binding is still valid here because super.onDestroyView is called last.
            it.fragment.binding.soundTestButton.setSoundPlaying(false)
        }
        // Pending callbacks are cleared before release, so none can touch the released player.
        manager.handler.removeCallbacksAndMessages(null)
        manager.mediaPlayer?.release()
        // Nulling the reference makes later null-safe calls on mediaPlayer skip instead of using a
        // released instance.
        manager.mediaPlayer = null
        super.onDestroyView()
    }
}
