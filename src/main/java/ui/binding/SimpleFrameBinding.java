package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

/**
 * Pairs a ConstraintLayout root with one FrameLayout; getRoot returns the root, not the frame.
 */
public final class SimpleFrameBinding implements LayoutBinding {
   public final ConstraintLayout root;
   public final FrameLayout frame;

   public SimpleFrameBinding(ConstraintLayout root, FrameLayout frame) {
      this.root = root;
      this.frame = frame;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
