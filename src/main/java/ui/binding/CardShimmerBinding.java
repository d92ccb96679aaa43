/*
 * Checks that an already inflated shimmer card view holds eight required children, looked up one
 * at a time with ViewFinder, and wraps it. SoundTestBinding and TabsLayoutBinding call bind on a
 * child view of their own layouts. Only the card view found under 2131362080 is kept, as frame;
 * the other lookups serve only as presence checks.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.view.ViewFinder;

/**
 * Binds a shimmer card whose single root view fills both shimmerRoot and shimmerContainerNative.
 */
public final class CardShimmerBinding implements LayoutBinding {
   public final ShimmerFrameLayout shimmerRoot;
   public final FrameLayout frame;
   public final ShimmerFrameLayout shimmerContainerNative;

   public CardShimmerBinding(ShimmerFrameLayout root, FrameLayout frame, ShimmerFrameLayout shimmerInner, int variant) {
      this.shimmerRoot = root;
      this.frame = frame;
      this.shimmerContainerNative = shimmerInner;
   }

   // Binds the views and throws naming the first required view that is missing.
   public static CardShimmerBinding bind(View view) {
      // missingId always names the lookup in progress: each success moves it to the next id, so
      // the first null leaves it on the missing view, and the message below names that view.
      int missingId = 2131361889;
      if ((AppCompatImageView) ViewFinder.findChildViewById(2131361889, view) != null) {
         missingId = 2131361890;
         if ((AppCompatTextView) ViewFinder.findChildViewById(2131361890, view) != null) {
            missingId = 2131361891;
            if ((AppCompatButton) ViewFinder.findChildViewById(2131361891, view) != null) {
               missingId = 2131361896;
               if ((AppCompatTextView) ViewFinder.findChildViewById(2131361896, view) != null) {
                  missingId = 2131362080;
                  // Kept in a local because it becomes the frame field; MaterialCardView is a
                  // FrameLayout through CardView.
                  MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(2131362080, view);
                  if (cardView != null) {
                     missingId = 2131362093;
                     if ((ConstraintLayout) ViewFinder.findChildViewById(2131362093, view) != null) {
                        missingId = 2131362099;
                        if ((CardView) ViewFinder.findChildViewById(2131362099, view) != null) {
                           // The view passed in must itself be a ShimmerFrameLayout, otherwise
                           // this cast throws ClassCastException before the last check.
                           ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view;
                           if ((AppCompatTextView) ViewFinder.findChildViewById(2131362920, view) != null) {
                              return new CardShimmerBinding(shimmerLayout, cardView, shimmerLayout, 1);
                           }
                           // Unlike the earlier steps, the last id is assigned only once its
                           // lookup has failed; the message comes out the same.
                           missingId = 2131362920;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed check; getResourceName turns the id into its full resource name
      // for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.shimmerRoot;
   }
}
