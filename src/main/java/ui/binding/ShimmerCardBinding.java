/*
 * Inflates a layout that holds a title, a native ad frame, an image, a nested shimmer card and two
 * text views, and binds it. The outer views are checked in order with ViewFinder. The shimmer
 * card's children are checked inline, in place of a call to CardShimmerBinding.bind, and the
 * result becomes a CardShimmerBinding. A missing outer view and a missing card view are reported
 * through separate ids, so each message names the view that is actually absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import app.view.ViewFinder;

public final class ShimmerCardBinding implements LayoutBinding {
   public final ConstraintLayout root;
   public final TextView titleText;
   public final FrameLayout flNativeAd;
   public final ImageView imageView;
   public final CardShimmerBinding cardShimmer;
   public final TextView subtitleText;

   public ShimmerCardBinding(ConstraintLayout root, TextView titleText, FrameLayout frame, ImageView imageView, CardShimmerBinding cardShimmer, TextView subtitleText) {
      this.root = root;
      this.titleText = titleText;
      this.flNativeAd = frame;
      this.imageView = imageView;
      this.cardShimmer = cardShimmer;
      this.subtitleText = subtitleText;
   }

   // Inflates the layout and throws naming the first required view that is missing.
   public static ShimmerCardBinding inflate(LayoutInflater inflater) {
      // With no parent, the inflater creates no layout params for the root, and the view is not
      // attached anywhere.
      View rootView = inflater.inflate(2131558525, null, false);
      // Tracks the outer lookup in progress, so the throw at the end names the first absent outer
      // view.
      int missingId = 2131362013;
      TextView titleText = (TextView) ViewFinder.findChildViewById(2131362013, rootView);
      lookup: {
         if (titleText != null) {
            missingId = 2131362180;
            FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(2131362180, rootView);
            if (frame != null) {
               missingId = 2131362317;
               ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362317, rootView);
               if (imageView != null) {
                  missingId = 2131362778;
                  View shimmerView = ViewFinder.findChildViewById(2131362778, rootView);
                  if (shimmerView != null) {
                     // A separate id for the card's own children; a failure there throws with the
                     // shimmer view's resources below, and never falls through to the outer throw.
                     int cardMissingId = 2131361889;
                     if ((AppCompatImageView) ViewFinder.findChildViewById(2131361889, shimmerView) != null) {
                        cardMissingId = 2131361890;
                        if ((AppCompatTextView) ViewFinder.findChildViewById(2131361890, shimmerView) != null) {
                           cardMissingId = 2131361891;
                           if ((AppCompatButton) ViewFinder.findChildViewById(2131361891, shimmerView) != null) {
                              cardMissingId = 2131361896;
                              if ((AppCompatTextView) ViewFinder.findChildViewById(2131361896, shimmerView) != null) {
                                 cardMissingId = 2131361897;
                                 // The card checks match CardShimmerBinding.bind except here: this
                                 // MediaView id replaces 2131362080, and the MediaView becomes the
                                 // card binding's frame.
                                 MediaView mediaView = (MediaView) ViewFinder.findChildViewById(2131361897, shimmerView);
                                 if (mediaView != null) {
                                    cardMissingId = 2131362093;
                                    if ((ConstraintLayout) ViewFinder.findChildViewById(2131362093, shimmerView) != null) {
                                       cardMissingId = 2131362099;
                                       if ((CardView) ViewFinder.findChildViewById(2131362099, shimmerView) != null) {
                                          // The shimmer child must itself be a ShimmerFrameLayout,
                                          // otherwise this cast throws ClassCastException.
                                          ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                                          if ((AppCompatTextView) ViewFinder.findChildViewById(2131362920, shimmerView) != null) {
                                             // Built with variant 0; the shimmer layout is passed
                                             // as both of its shimmer fields.
                                             CardShimmerBinding cardShimmer = new CardShimmerBinding(shimmerLayout, mediaView, shimmerLayout, 0);
                                             // The card is complete, so the outer chain resumes
                                             // with the two remaining outer ids.
                                             missingId = 2131362921;
                                             // This view is only checked, not kept in the binding.
                                             if ((TextView) ViewFinder.findChildViewById(2131362921, rootView) != null) {
                                                missingId = 2131362937;
                                                TextView subtitleText = (TextView) ViewFinder.findChildViewById(2131362937, rootView);
                                                if (subtitleText != null) {
                                                   return new ShimmerCardBinding((ConstraintLayout) rootView, titleText,
                                                         frame, imageView, cardShimmer, subtitleText);
                                                }
                                             }
                                             // Reached when 2131362921 or 2131362937 is absent.
                                             // For example, if 2131362937 is missing, missingId
                                             // already holds it, and the outer throw names that
                                             // view.
                                             break lookup;
                                          }
                                          // Set only after the last card lookup has failed, so the
                                          // card message names 2131362920.
                                          cardMissingId = 2131362920;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                     // The card failure is thrown here, using the id from the inner chain.
                     String resourceName = shimmerView.getResources().getResourceName(cardMissingId);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }
               }
            }
         }
      }
      // Reached by a null in the outer chain; an early failure leaves missingId on the first id,
      // 2131362013.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
