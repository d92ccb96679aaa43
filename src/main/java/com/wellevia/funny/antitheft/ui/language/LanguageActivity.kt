/*
 * Shows a language picker for activities that extend this abstract class. The binding is built
 * from a fixed set of required views, and a native ad is loaded into it behind a shimmer
 * placeholder. initViews then preloads the native ad for the next screen and wires the Next button
 * according to the screen type from ScreenTypeProvider. It builds the language list, which is
 * moved so the current language comes first when opened from settings or when hideUnusedUi is set.
 * The Next button's image and enabled state change together through setNextButtonState, and the
 * adapter's onSelect callback enables it.
 */
package com.wellevia.funny.antitheft.ui.language

import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdManager
import app.ads.config.AdSettings
import app.language.LanguageAdapter
import app.language.ScreenTypeProvider
import app.ui.base.BaseActivity
import app.view.ViewFinder
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.data.model.LanguageItem
import com.wellevia.funny.antitheft.data.model.LanguageList
import com.wellevia.funny.antitheft.data.model.LanguageScreenType
import ui.binding.CardShimmerBinding
import ui.binding.LanguageBinding

abstract class LanguageActivity : BaseActivity<LanguageBinding>() {

    /**
     * Read from IS_SETTING_KEY in initViews; it controls whether the current language is
     * preselected and is passed to persistLanguage.
     */
    var fromSettings = false
    /**
     * ScreenTypeProvider computes this on first access, which happens in initViews.
     */
    private val screenType: LanguageScreenType by lazy(ScreenTypeProvider(this))
    val languageAdapter by lazy { LanguageAdapter() }

    /**
     * Views are looked up in a fixed order, and the first one missing throws. clHeader must exist
     * but is not kept, and the shimmer view is wrapped in its own CardShimmerBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater): LanguageBinding {
        val view = inflater.inflate(R.layout.activity_language, null, false)
        // Tracks the view that was looked up last, for the error message
        var id = R.id.clHeader
        if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) != null) {
            id = R.id.flNativeAd
            val frame = ViewFinder.findChildViewById(id, view) as FrameLayout?
            if (frame != null) {
                id = R.id.ivNext
                val button = ViewFinder.findChildViewById(id, view) as ImageView?
                if (button != null) {
                    val root = view as ConstraintLayout
                    id = R.id.rvLanguage
                    val recyclerList = ViewFinder.findChildViewById(id, view) as RecyclerView?
                    if (recyclerList != null) {
                        id = R.id.shimmerContainer
                        val shimmerView = ViewFinder.findChildViewById(id, view)
                        if (shimmerView != null) {
                            val shimmerContainer = CardShimmerBinding.bind(shimmerView)
                            return LanguageBinding(root, frame, button, recyclerList, shimmerContainer)
                        }
                    }
                }
            }
        }
        // id names the first view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        fromSettings = intent.getBooleanExtra("IS_SETTING_KEY", false)
        NativeAdManager.loadAndShowNativeAd(
            this, AdSettings.NATIVE_LANGUAGE, binding.frame,
            binding.shimmerContainer.shimmerContainerNative
        )
        // Premium users get the premium home native ad preloaded; everyone else gets the pre-home
        // one.
        if(settingsViewModel.isPremium){
            NativeAdManager.preloadNativeAd(this,AdSettings.NATIVE_HOME_PREMIUM)
        }else{
            NativeAdManager.preloadNativeAd(this,AdSettings.NATIVE_PRE_HOME)
        }
        // On Lfo1, Next asks getLanguage; a null result shows a toast, and otherwise the code is
        // saved with this class name and fromSettings. On Lfo2, Next is enabled at once and opens
        // the next screen. Other screen types get no click listener.
        when (screenType) {
            is LanguageScreenType.Lfo.Lfo1 -> {
                binding.button.setOnClickListener {
                    getLanguage(this) { language ->
                        language?.let {
                            LanguageHelper.persistLanguage(
                                this, language.code,
                                this@LanguageActivity::class.java.toString(), fromSettings
                            )
                        } ?: showToast(getString(R.string.settingsItemDescription))
                    }
                }
            }

            is LanguageScreenType.Lfo.Lfo2 -> {
                setNextButtonState(true)
                binding.button.setOnClickListener {
                    startNextActivity(this)
                }
            }

            else -> {}
        }
        // A saved code that is missing or empty falls back to the system's first locale, so with
        // nothing saved and a French system locale, code is "fr".
        val code = (settingsViewModel.preferences.getString("language_selected", "") ?: "").ifEmpty {
            Resources.getSystem().configuration.locales[0].language
        }
        // In this branch the current language is preselected and Next is enabled. Otherwise Next
        // stays disabled, except on Lfo2, until the adapter reports a selection.
        val list = if (AdSettings.hideUnusedUi || fromSettings) {
            setNextButtonState(true)
            // Falls back to English when the saved or system language is not offered
            val current = LanguageList.languages.firstOrNull { it.code == code }
                ?: LanguageList.languages.firstOrNull { it.code == "en" }
            if (current != null) {
                // This sets the flag on the shared item in LanguageList.languages itself, not on a
                // copy.
                current.selected = true
                // The current language is moved to the front in a new list, and the rest keep
                // their order: an item at index 4 becomes index 0, and indices 0–3 shift to 1–4.
                // LanguageList.languages is not reordered.
                var reorderedList: List<LanguageItem> = LanguageList.languages
                for ((index, item) in LanguageList.languages.withIndex()) {
                    if (item.code == current.code) {
                        val mutableList = LanguageList.languages.toMutableList()
                        mutableList.removeAt(index)
                        mutableList.add(0, item)
                        reorderedList = mutableList.toList()
                        break
                    }
                }
                reorderedList
            } else {
                // Reached only when neither the code nor "en" is in the list; nothing is
                // preselected.
                LanguageList.languages
            }
        } else {
            setNextButtonState(screenType is LanguageScreenType.Lfo.Lfo2)
            LanguageList.languages
        }
        languageAdapter.submitList(list)
        binding.recyclerList.apply {
            // On Lfo2 the list starts scrolled to the top.
            layoutManager = LinearLayoutManager(this@LanguageActivity, RecyclerView.VERTICAL, false).apply {
                if (screenType is LanguageScreenType.Lfo.Lfo2) {
                    scrollToPositionWithOffset(0, 0)
                }
            }
            adapter = languageAdapter
        }
        // Any selection in the adapter enables Next.
        languageAdapter.onSelect = {
            setNextButtonState(true)
        }
    }

    /**
     * Sets the image and the enabled flag together, so the button never looks enabled while
     * ignoring clicks.
     */
    fun setNextButtonState(enabled: Boolean) {
        if (enabled) {
            binding.button.setImageResource(R.drawable.next_enabled)
            binding.button.isEnabled = true
        } else{
            binding.button.setImageResource(R.drawable.next_disabled)
            binding.button.isEnabled = false
        }
    }
}
