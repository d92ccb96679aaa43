package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

public final class ListItemBinding implements LayoutBinding {
   // Tells which layout variant this binding was made for.
   public final int count;
   public final ConstraintLayout root;
   public final View leadingView;
   public final TextView labelText;
   public final View trailingView;
   public final View dividerView;

   /**
    * This constructor takes the variant explicitly and types the views as plain View.
    */
   public ListItemBinding(ConstraintLayout root, View leadingView, TextView labelText, View trailingView, View dividerView, int count) {
      this.count = count;
      this.root = root;
      this.leadingView = leadingView;
      this.labelText = labelText;
      this.trailingView = trailingView;
      this.dividerView = dividerView;
   }

   /**
    * This constructor always sets variant 1. It takes its arguments in a different order than the
    * other constructor, with labelText last.
    */
   public ListItemBinding(ConstraintLayout root, ImageView leadingView, ImageView trailingView, ConstraintLayout dividerView, TextView labelText) {
      this.count = 1;
      this.root = root;
      this.leadingView = leadingView;
      this.trailingView = trailingView;
      this.dividerView = dividerView;
      this.labelText = labelText;
   }

   @Override
   public View getRoot() {
      // Both branches return the same root, so the variant never changes the result.
      int variant = this.count;
      ConstraintLayout rootLayout;
      switch (variant) {
         case 0:
            rootLayout = this.root;
            break;
         default:
            rootLayout = this.root;
      }

      return rootLayout;
   }

   public ConstraintLayout getRootLayout() {
      return this.root;
   }
}
