/*
 * Inflates the onboarding layout with no parent and checks ten child views in a fixed order with
 * ViewFinder. It then binds the two nested shimmer cards with CardShimmerBinding.bind and wraps
 * everything, with the root cast to ConstraintLayout. A missing top-level view raises a
 * NullPointerException naming it. A missing view inside a shimmer card is reported by bind
 * instead, and only after all ten top-level checks have passed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewFinder;
import base.LayoutBinding;

import com.google.android.material.tabs.TabLayout;
import com.wellevia.funny.antitheft.R;

public final class TabsLayoutBinding implements LayoutBinding {
   public final ConstraintLayout root;
   public final FrameLayout frameContainer;
   public final FrameLayout frameOverlay;
   public final CardShimmerBinding shimmerTop;
   public final CardShimmerBinding shimmerBottom;
   public final TabLayout tabLayout;
   public final TextView titleText;
   public final AppCompatTextView headerText;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView actionText;
   public final ViewPager2 viewPager;

   public TabsLayoutBinding(
      ConstraintLayout root,
      FrameLayout frameContainer,
      FrameLayout frameOverlay,
      CardShimmerBinding shimmerTop,
      CardShimmerBinding shimmerBottom,
      TabLayout tabLayout,
      TextView titleText,
      AppCompatTextView headerText,
      AppCompatTextView subtitleText,
      AppCompatTextView actionText,
      ViewPager2 viewPager
   ) {
      this.root = root;
      this.frameContainer = frameContainer;
      this.frameOverlay = frameOverlay;
      this.shimmerTop = shimmerTop;
      this.shimmerBottom = shimmerBottom;
      this.tabLayout = tabLayout;
      this.titleText = titleText;
      this.headerText = headerText;
      this.subtitleText = subtitleText;
      this.actionText = actionText;
      this.viewPager = viewPager;
   }

   /**
    * Inflates activity_onboarding and throws naming the first required view that is missing.
    */
   public static TabsLayoutBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.activity_onboarding, null, false);
      // missingId always names the lookup in progress; if tabIndicator is absent, the chain stops
      // with it holding R.id.tabIndicator, and the throw below names that view.
      int missingId = R.id.flNativeTop;
      // flNativeTop is stored as frameContainer and flNativeBottom as frameOverlay.
      FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildViewById(missingId, view);
      if (frameContainer != null) {
         missingId = R.id.flNativeBottom;
         FrameLayout frameOverlay = (FrameLayout) ViewFinder.findChildViewById(missingId, view);
         if (frameOverlay != null) {
            missingId = R.id.shimmerTop;
            // The shimmer children are kept as plain views here; their own children are checked
            // later by bind.
            View shimmerTop = ViewFinder.findChildViewById(missingId, view);
            if (shimmerTop != null) {
               missingId = R.id.shimmerBottom;
               View shimmerBottom = ViewFinder.findChildViewById(missingId, view);
               if (shimmerBottom != null) {
                  missingId = R.id.tabIndicator;
                  TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(missingId, view);
                  if (tabLayout != null) {
                     missingId = R.id.tvOnboardingTitle;
                     TextView titleText = (TextView) ViewFinder.findChildViewById(missingId, view);
                     if (titleText != null) {
                        missingId = R.id.tvOnboardingNext;
                        // Field names differ from ids: tvOnboardingNext becomes headerText,
                        // tvOnboardingSkip subtitleText and tvOnboardingAction actionText.
                        AppCompatTextView headerText = (AppCompatTextView) ViewFinder.findChildViewById(missingId, view);
                        if (headerText != null) {
                           missingId = R.id.tvOnboardingSkip;
                           AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildViewById(missingId, view);
                           if (subtitleText != null) {
                              missingId = R.id.tvOnboardingAction;
                              AppCompatTextView actionText = (AppCompatTextView) ViewFinder.findChildViewById(missingId, view);
                              if (actionText != null) {
                                 missingId = R.id.vpOnboarding;
                                 ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(missingId, view);
                                 if (viewPager != null) {
                                    // The top shimmer is bound before the bottom one, so a missing
                                    // child in the top card is reported first; either bind throws
                                    // with its own message, not through missingId.
                                    return new TabsLayoutBinding((ConstraintLayout) view, frameContainer, frameOverlay,
                                          CardShimmerBinding.bind(shimmerTop), CardShimmerBinding.bind(shimmerBottom),
                                          tabLayout, titleText, headerText, subtitleText, actionText, viewPager);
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
      // Reached through any failed top-level lookup, with missingId still holding the id that came
      // back null.
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
