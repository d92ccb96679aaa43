/*
 * Runs the home screen: it builds the view binding from a fixed set of required views, then fills
 * a two-column sound grid and wires the detection toggle, the motion/proximity tabs, settings and
 * more-sounds navigation, a notification permission request, a rating prompt and several ad
 * placements. onCreate reads the TURN_OFF_NOTIFY argument into turnOffNotify, and initViews uses
 * it to decide on the rating dialog. The fields mode and isDetectionActive are shared between the
 * tab listener, the toggle click, stopDetection and updateToggleState. selectedSound and
 * soundAdapter are set in initViews and then used by the grid callbacks and the more-sounds
 * launcher.
 */
package com.wellevia.funny.antitheft.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAds
import app.ads.NativeAdManager
import app.ads.config.AdSettings
import app.ads.config.ReviewSettings
import app.banner.HomeAdHelper
import app.permission.PermissionManager
import app.rating.RatingManager
import app.rating2.RatingDialogFragment
import app.soundlist.SoundListAdapter
import app.ui.base.BaseFragment
import app.view.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.data.model.SoundModel
import com.wellevia.funny.antitheft.data.model.SoundSettings
import com.wellevia.funny.antitheft.service.AntiTheftService
import com.wellevia.funny.antitheft.ui.main.MainActivity
import com.wellevia.funny.antitheft.ui.more.MoreSoundActivity
import kotlinx.coroutines.launch
import ui.binding.RecyclerTabBinding

class HomeFragment : BaseFragment<RecyclerTabBinding>() {

    /**
     * Either the sound the user last chose or the default picked in initViews; it is sent to
     * MoreSoundActivity under SOUND_KEY.
     */
    private var selectedSound: SoundModel? = null
    /**
     * Assigned in initViews; the span lookup and the selection callback read it through this
     * field, so before assignment getSpanSize gets null, which never equals a position, and every
     * tile spans 1.
     */
    private var soundAdapter: SoundListAdapter? = null
    /**
     * Set from the fragment arguments in onCreate; when true and RatingManager allows it,
     * initViews shows the rating dialog, whose callback resets it to false.
     */
    private var turnOffNotify: Boolean = false
    /**
     * Makes onCreate copy the arguments only once per instance.
     */
    private var bundleProcessed = false
    private val ratingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RatingManager(requireContext()) }
    /**
     * Read once when the fragment is constructed; later changes to the stored mode do not reach this
     * field, and the tab listener overwrites it.
     */
    private var mode = settingsViewModel.mode
    /**
     * True when the stored mode is non-zero at construction; the toggle click and stopDetection
     * change it, and updateToggleState draws the button from it.
     */
    private var isDetectionActive = settingsViewModel.mode != 0
    private val trackInMainActivity = true
    private val adHelper by lazy { HomeAdHelper(this) }
    /**
     * When permission is granted it navigates to notifyFragment; a denial does nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) findNavController().navigate(R.id.notifyFragment) }
    /** A sound picked on the more-sounds screen is selected in the grid as a tapped tile is. */
    private val moreSoundLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent or a missing SOUND_DATA extra leaves the selection
                // unchanged.
                result.data?.getParcelableExtra<SoundModel>("SOUND_DATA")?.let { soundAdapter?.onSoundSelected(it) }
            }
        }

    override fun shouldTrackInMainActivity(): Boolean {
        return trackInMainActivity
    }

    /**
     * The layout is inflated with no parent, and each required view is looked up in a fixed order,
     * nested so that the first missing one stops the chain. llTab and nestedScrollView must exist,
     * but they are not kept in the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): RecyclerTabBinding {
        val view = inflater.inflate(R.layout.fragment_home, null, false)
        // Tracks the view that was looked up last, for the error message
        var id = R.id.flBanner
        val frame = ViewFinder.findChildViewById(id, view) as FrameLayout?
        if (frame != null) {
            id = R.id.ivDetection
            val imageOne = ViewFinder.findChildViewById(id, view) as ImageView?
            if (imageOne != null) {
                id = R.id.ivSound
                val imageTwo = ViewFinder.findChildViewById(id, view) as AppCompatImageView?
                if (imageTwo != null) {
                    id = R.id.llSound
                    val layoutOne = ViewFinder.findChildViewById(id, view) as LinearLayout?
                    if (layoutOne != null) {
                        id = R.id.llTab
                        if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) != null) {
                            id = R.id.lvAnimPointer
                            val imageThree = ViewFinder.findChildViewById(id, view) as ImageView?
                            if (imageThree != null) {
                                id = R.id.viewLine
                                val viewOne = ViewFinder.findChildViewById(id, view)
                                if (viewOne != null) {
                                    id = R.id.nestedScrollView
                                    if ((ViewFinder.findChildViewById(id, view) as NestedScrollView?) != null) {
                                        id = R.id.rvSound
                                        val recyclerList = ViewFinder.findChildViewById(id, view) as RecyclerView?
                                        if (recyclerList != null) {
                                            id = R.id.tabLayout
                                            val tabLayout = ViewFinder.findChildViewById(id, view) as TabLayout?
                                            if (tabLayout != null) {
                                                id = R.id.tvDetection
                                                val textOne = ViewFinder.findChildViewById(id, view) as TextView?
                                                if (textOne != null) {
                                                    id = R.id.tvTitle
                                                    val textTwo = ViewFinder.findChildViewById(id, view) as TextView?
                                                    if (textTwo != null) {
                                                        return RecyclerTabBinding(
                                                            view as ConstraintLayout, frame, imageOne, imageTwo,
                                                            layoutOne, imageThree, viewOne, recyclerList,
                                                            tabLayout, textOne, textTwo
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed; if ivSound is absent, for example, the message
        // names R.id.ivSound.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(view: View) {
        val textTwo = binding.textTwo
        val fullText = textTwo.text.toString()
        // Colours the last space-separated word of the title. For "Anti Theft", words.last() is
        // "Theft", which indexOf finds at 5, so characters 5 to 10 are coloured. A title of one
        // word is left plain.
        val words = fullText.split(" ")
        val highlightColor = ContextCompat.getColor(requireContext(), R.color.purple)
        if (words.size > 1){
            val startIndex = fullText.indexOf(words.last())
            val spannable = SpannableString(fullText)
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textTwo.text = spannable
        }

        // Stored mode 0 means detection is off, but the tabs and startDetection need 1 or 2, so
        // motion detection is used as the default.
        if (mode == DefaultValue){
            mode = MotionDetection
        }

        if (turnOffNotify && ratingManager.shouldPromptRating()) {
            val dialog = RatingDialogFragment {
                turnOffNotify = false
            }
            dialog.showRatingDialog(childFragmentManager)
        }
        // While MainActivity reports an uninstall, the screen goes to the uninstall reaction and
        // the notification request is skipped.
        if ((activity as? MainActivity)?.isUninstalling == true) {
            navigateSafely(destinationId = R.id.uninstallReaction, args = null)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // notificationRequested lives in the companion object, so across all HomeFragment
                // instances in the process the permission is requested at most once.
                if (ReviewSettings.isReviewModeForWarning && !notificationRequested) {
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) !=
                        PackageManager.PERMISSION_GRANTED) {
                        notificationRequested = true
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
        adHelper.showAnchoredBanner(binding.frame)
        adHelper.loadBanner()
        val newAdapter = SoundListAdapter(requireActivity())
        // Two columns; the tile at nativeAdPosition spans both. With the native ad at position 3,
        // positions 0–2 and 4 onward take one column each, and position 3 takes the full row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when {
                        (position == soundAdapter?.nativeAdPosition) -> {
                            2
                        }
                        else -> {
                            1
                        }
                    }
                }
            }
        }
        // Builds fresh copies from SoundSettings.sounds, marking every sound whose soundCategory
        // matches the chosen one and keeping only the first 12; SoundSettings itself is not
        // changed.
        newAdapter.onSoundSelected = { selected ->
            selectedSound = selected
            val updatedList = SoundSettings.sounds.map {
                it.copy(isSelected = it.soundCategory == selected.soundCategory)
            }.take(DisplayedSounds)
            soundAdapter?.submitList(updatedList)
        }
        binding.linearContainer.setOnClickListener {
            (activity as? MainActivity)?.showBottomSheet("sound")
        }
        // The native ad slot is set only when this placement is enabled; otherwise
        // nativeAdPosition keeps the adapter's own value.
        if (AdSettings.NATIVE_HOME_PREMIUM.isEnabled()) {
            newAdapter.nativeAdPosition = 3
        }
        soundAdapter = newAdapter
        binding.recyclerList.apply {
            layoutManager = gridLayoutManager
            adapter = soundAdapter
        }
        // The default selection is the first sound flagged isSelected, or else index 0, so
        // SoundSettings.sounds must not be empty.
        val defaultSelected = SoundSettings.sounds.find { it.isSelected } ?: SoundSettings.sounds[DefaultValue]
        selectedSound = defaultSelected
        val sounds = SoundSettings.sounds.map {
            it.copy(isSelected = it.soundCategory == defaultSelected.soundCategory)
        }.take(DisplayedSounds)
        soundAdapter?.submitList(sounds)

        // ivSetting and tvMore are not in the binding, so they are looked up directly on the root
        // view.
        view.findViewById<ImageView>(R.id.ivSetting).setOnClickListener {
            findNavController().navigate(R.id.settingFragment)
        }
        view.findViewById<TextView>(R.id.tvMore).setOnClickListener {
            moreSoundLauncher.launch(Intent(requireContext(), MoreSoundActivity::class.java).putExtra("SOUND_KEY", selectedSound))
        }

        binding.imageTwo.setOnClickListener {
            (activity as? MainActivity)?.showBottomSheet("sound")
        }

        // When detection is active, stopDetection handles the click; otherwise the flag is set
        // first and MainActivity starts detection with the current mode.
        binding.imageOne.setOnClickListener {
            if (isDetectionActive) stopDetection() else {
                isDetectionActive = true
                (activity as? MainActivity)?.startDetection(mode)
            }
        }

        // Tab 1 is proximity and tab 0 is motion. The tab is selected before the listener is
        // added, so this select does not run onTabSelected.
        val tabToSelect = if (mode == ProximityDetection) 1 else 0
        binding.tabLayout.getTabAt(tabToSelect)?.select()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mode = if (tab?.position == 1) ProximityDetection else MotionDetection
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Runs in the view lifecycle scope, so the collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            adHelper.loadImpressionFlow(this@HomeFragment){}
        }
        // Preloads the home native ad and asks for both interstitial placements in this order.
        NativeAdManager.preloadNativeAd(requireActivity(), AdSettings.NATIVE_HOME)
        InterstitialAds.showInFragment(requireActivity(), AdSettings.INTER_APPLOVIN)
        InterstitialAds.showInFragment(requireActivity(), AdSettings.INTER_HOME)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the toggle each time the fragment resumes, to match isDetectionActive.
        updateToggleState()
    }

    /**
     * Moves the pointer image to an absolute offset of 100 px right and down over 500 ms, then
     * hides the passed view; because the translation is absolute, repeated calls do not move it
     * further.
     */
    fun animatePointer(view: View) {
        binding.imageThree.animate()
            .translationX(100f)
            .translationY(100f)
            .setDuration(500L)
            .withEndAction {
                view.visibility = View.GONE
            }.start()
    }

    fun stopDetection() {
        // Without accessibility permission the method returns before any state changes.
        if (!PermissionManager.instance.checker.hasAccessibilityPermission()) return
        val intent = Intent(safeContext, AntiTheftService::class.java).apply {
            // The stop action is chosen from the stored mode, not the mode field; any value other
            // than 1 or 2 gives an empty action.
            action = when (settingsViewModel.mode) {
                MotionDetection -> "ACTION_STOP_DETECTION_MOTION"
                ProximityDetection -> "ACTION_STOP_DETECTION_PROXIMITY"
                else -> ""
            }
        }
        // The action has already been computed, so the mode can now be cleared to 0; this also
        // makes a new fragment start with detection inactive.
        settingsViewModel.mode = 0
        isDetectionActive = false
        updateToggleState()
        activity?.startService(intent)
        findNavController().navigate(R.id.turnOffFragment)
    }

    fun updateToggleState() {
        if (isDetectionActive) {
            binding.textOne.setText(R.string.deactivate_detection)
            binding.imageThree.visibility = View.GONE
            binding.imageOne.setImageResource(R.drawable.stop_detection)
        } else {
            binding.textOne.setText(R.string.activate_detection)
            binding.imageThree.visibility = View.VISIBLE
            animatePointer(binding.imageThree)
            binding.imageOne.setImageResource(R.drawable.start_detection)
        }
    }

    /**
     * Reads the arguments before initViews runs, so the rating check there sees the flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (!bundleProcessed) {
                arguments?.let { bundle ->
                    turnOffNotify = bundle.getBoolean("TURN_OFF_NOTIFY", false)
                }
                bundleProcessed = true
            }
        } catch (e: Exception) {
            // If reading the arguments throws, the exception is only logged and turnOffNotify
            // stays false.
            Log.e("HomeFragment", "onCreate: " + e.message)
        }
    }

    companion object {
        /**
         * 0, 1 and 2 match the stored mode values used above. DisplayedSounds caps the list at
         * 12 items.
         */
        private const val DisplayedSounds = 12
        private const val DefaultValue = 0
        private const val MotionDetection = 1
        private const val ProximityDetection = 2
        /**
         * Shared by every instance for the life of the process, unlike the instance fields.
         */
        private var notificationRequested = false
    }
}
