package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.LayoutBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of one inflated tabs layout. Every field is final and set only by the
 * constructor.
 */
public final class TabsLayoutBinding implements LayoutBinding {
   public final ConstraintLayout root;
   public final FrameLayout frameContainer;
   public final FrameLayout frameOverlay;
   /**
    * The two shimmer placeholders are nested bindings, not plain views.
    */
   public final CardShimmerBinding shimmerTop;
   public final CardShimmerBinding shimmerBottom;
   public final TabLayout tabLayout;
   public final TextView titleText;
   public final AppCompatTextView headerText;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView actionText;
   public final ViewPager2 viewPager;

   /**
    * Several parameters share a type, so arguments swapped by mistake still compile.
    */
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
    * The ConstraintLayout passed first is the root of the whole layout.
    */
   @Override
   public View getRoot() {
      return this.root;
   }
}
