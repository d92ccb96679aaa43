/*
 * Inflates the splash layout with no parent, requires its one banner frame, and wraps the root as
 * a ConstraintLayout. getRoot returns that root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewFinder;
import base.LayoutBinding;

import com.wellevia.funny.antitheft.R;

public final class SimpleFrameBinding implements LayoutBinding {
   public final ConstraintLayout root;
   public final FrameLayout frame;

   public SimpleFrameBinding(ConstraintLayout root, FrameLayout frame) {
      this.root = root;
      this.frame = frame;
   }

   /** Inflates the splash screen (activity_splash), whose frame holds the splash banner. */
   public static SimpleFrameBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.activity_splash, null, false);
      // The only required child; when it is absent, the exception names it by its resource name.
      FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(R.id.flBanner, view);
      if (frame == null) {
         throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.flBanner));
      }
      // The layout root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new SimpleFrameBinding((ConstraintLayout) view, frame);
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
