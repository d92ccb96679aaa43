/*
 * Inflates the item_native_sound row and requires its shimmer child. The row's root must itself be
 * a FrameLayout and becomes main, the view the ad is placed in.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.view.ViewFinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wellevia.funny.antitheft.R;

/**
 * The native ad row of the sound grid (item_native_sound): main holds the ad, shimmer shows while
 * it loads.
 */
public final class ItemSoundBinding implements ViewBinding {
   public final FrameLayout main;
   public final ShimmerFrameLayout shimmer;

   public ItemSoundBinding(FrameLayout main, ShimmerFrameLayout shimmer) {
      this.main = main;
      this.shimmer = shimmer;
   }

   public static ItemSoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // When attachToParent is true, the inflater returns parent instead of the row. The search
      // and the FrameLayout cast then act on the parent, so list adapters pass false.
      View view = inflater.inflate(R.layout.item_native_sound, parent, attachToParent);
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmerNativeSound, view);
      // A missing shimmer throws with the full resource name of the id.
      if (shimmer == null) {
         throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.shimmerNativeSound));
      }
      // Throws ClassCastException if the returned root is not a FrameLayout.
      return new ItemSoundBinding((FrameLayout) view, shimmer);
   }

   @Override
   public View getRoot() {
      return this.main;
   }
}
