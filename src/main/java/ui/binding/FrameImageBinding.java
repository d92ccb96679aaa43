/*
 * Holds a frame and an image view and returns the frame from getRoot. Nothing here inflates or
 * checks views, so the caller supplies both already found.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import base.LayoutBinding;

public final class FrameImageBinding implements LayoutBinding {
   public final FrameLayout frame;
   public final ImageView imageView;

   public FrameImageBinding(FrameLayout frame, ImageView imageView) {
      this.frame = frame;
      this.imageView = imageView;
   }

   @Override
   public View getRoot() {
      return this.frame;
   }
}
