/*
 * Runs the onboarding pager and leaves for the main screen after the last page. The page list is
 * read once and lazily, and its size drives both the pager adapter and the last-page check in
 * advancePage. Tapping the header or subtitle text is the only forward control. On the last page,
 * advancePage hands finishOnboarding to the interstitial call. finishOnboarding stores the done
 * flag and then replaces this activity with MainActivity. initViews also preloads the onboarding
 * native ad so it can be shown later.
 */
package com.wellevia.funny.antitheft.ui.onboarding

import app.ads.InterstitialAds
import app.ads.NativeAdManager
import app.ads.config.AdSettings
import android.view.LayoutInflater
import android.view.View
import android.content.Intent
import com.wellevia.funny.antitheft.ui.main.MainActivity
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import ui.binding.TabsLayoutBinding
import onboarding.PageTypeProvider
import onboarding.PagerAdapterFactory

class OnboardingActivity : BaseActivity<TabsLayoutBinding>() {

    /**
     * Shared by the adapter and advancePage, so both see the same page count.
     */
    private val pageTypes by lazy { PageTypeProvider.getPageTypes() }
    private val pagerAdapter by lazy { PagerAdapterFactory.create(this, pageTypes) }

    override fun inflateBinding(inflater: LayoutInflater): TabsLayoutBinding =
        TabsLayoutBinding.inflate(inflater)

    override fun isMainActivity(): Boolean = true

    override fun initViews() {
        // Click handlers
        binding.headerText.setOnClickListener { advancePage() }
        binding.subtitleText.setOnClickListener { advancePage() }

        // Setup ViewPager & Tabs
        binding.viewPager.adapter = pagerAdapter
        // The empty tab configurator leaves tab labels unset; attach only links the indicator to
        // the pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        // Page change callback
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        })

        NativeAdManager.preloadNativeAd(
            this,
            AdSettings.config.onboarding
        )
    }


    /**
     * Moves one page forward; the last page finishes onboarding, through the interstitial when ads
     * are enabled.
     */
    fun advancePage() {
        // With ads disabled this steps forward unless on the last page; with ads enabled the else
        // branch also steps forward on earlier pages. For example, with 3 pages, item 1 moves to
        // 2, and item 2 falls through to the interstitial branch.
        if (!AdSettings.config.enabled && binding.viewPager.currentItem < pageTypes.size - 1) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        } else {
            if (binding.viewPager.currentItem >= pageTypes.size - 1) {
                // Last page: show the interstitial before leaving onboarding
                InterstitialAds.showInContext(this,AdSettings.config.finish) {
                    finishOnboarding()
                }
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        }
    }

    fun hideNativeAds() {
        // GONE, unlike INVISIBLE, also frees the layout space of both frames.
        binding.frameContainer.visibility= View.GONE
        binding.frameOverlay.visibility= View.GONE
    }

    /** Marks onboarding done so later starts skip it, then opens the main screen. */
    fun finishOnboarding() {
        settingsViewModel.setOnboardingDone(true)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes onboarding from the back stack, so back from MainActivity does not
        // return here.
        finish()
    }
}
