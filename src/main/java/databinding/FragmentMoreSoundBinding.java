/*
 * Inflates fragment_more_sound with no parent and checks that every required child exists before
 * building the binding. inflate looks the children up in a fixed order, back button, list, ad
 * frame, shimmer, and stops at the first one missing. The constructor only stores views it is
 * given, so it trusts its caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewFinder;
import base.LayoutBinding;

import com.wellevia.funny.antitheft.R;

import ui.binding.CardShimmerBinding;

/**
 * The more-sounds screen (fragment_more_sound): back button, sound list and the native ad frame
 * with the shimmer shown while the ad loads.
 */
public final class FragmentMoreSoundBinding implements LayoutBinding {
   public final RelativeLayout root;
   public final ImageView ivBack;
   public final RecyclerView rvSounds;
   public final FrameLayout flNativeAd;
   public final CardShimmerBinding shimmerContainerNative;

   public FragmentMoreSoundBinding(RelativeLayout root, ImageView ivBack, RecyclerView rvSounds, FrameLayout flNativeAd, CardShimmerBinding shimmerContainerNative) {
      this.root = root;
      this.ivBack = ivBack;
      this.rvSounds = rvSounds;
      this.flNativeAd = flNativeAd;
      this.shimmerContainerNative = shimmerContainerNative;
   }

   public static FragmentMoreSoundBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.fragment_more_sound, null, false);
      // missingId always holds the id being looked for. When a lookup returns null, the exception
      // below names it: with ivBack found but rvSounds absent, the message names rvSounds.
      int missingId = R.id.ivBack;
      ImageView back = (ImageView) ViewFinder.findChildViewById(missingId, view);
      if (back != null) {
         missingId = R.id.rvSounds;
         RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
         if (list != null) {
            missingId = R.id.flNativeAd;
            FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(missingId, view);
            if (frame != null) {
               missingId = R.id.shimmerContainerNative;
               // Fetched as a plain View because CardShimmerBinding.bind wraps it.
               View shimmer = ViewFinder.findChildViewById(missingId, view);
               if (shimmer != null) {
                  // A root that is not a RelativeLayout fails with a ClassCastException here, not
                  // with the message below.
                  return new FragmentMoreSoundBinding((RelativeLayout) view, back, list, frame, CardShimmerBinding.bind(shimmer));
               }
            }
         }
      }
      // Reached only after a null lookup; getResourceName turns the id into its full name for the
      // message.
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
