package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

/**
 * The language screen (activity_language): native ad frame, Next button, language list and the
 * shimmer shown while the ad loads. LanguageActivity.inflateBinding builds it.
 */
public final class LanguageBinding implements LayoutBinding {
   public final ConstraintLayout root;
   public final FrameLayout frame;
   public final ImageView button;
   public final RecyclerView recyclerList;
   public final CardShimmerBinding shimmerContainer;

   public LanguageBinding(ConstraintLayout root, FrameLayout frame, ImageView button, RecyclerView recyclerList, CardShimmerBinding shimmerContainer) {
      this.root = root;
      this.frame = frame;
      this.button = button;
      this.recyclerList = recyclerList;
      this.shimmerContainer = shimmerContainer;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
