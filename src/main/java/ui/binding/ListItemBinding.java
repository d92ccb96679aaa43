/*
 * Inflates one sound list row, checks its four required children in a fixed order with ViewFinder,
 * and wraps them. The first missing one ends the chain with a NullPointerException naming it. The
 * general constructor takes an explicit count, while the one used by inflate fixes it at 1.
 * getRoot returns the root ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewFinder;
import base.LayoutBinding;

import com.wellevia.funny.antitheft.R;

public final class ListItemBinding implements LayoutBinding {
   // Tells which layout variant this binding was made for.
   public final int count;
   public final ConstraintLayout root;
   public final View leadingView;
   public final TextView labelText;
   public final View trailingView;
   public final View dividerView;

   /**
    * General form: all five views and the variant number are supplied by the caller, and none is
    * checked for null.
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
    * Used by inflate; the views come in the order leading, trailing, divider, label, unlike the
    * field order, and count is fixed at 1.
    */
   public ListItemBinding(ConstraintLayout root, ImageView leadingView, ImageView trailingView, ConstraintLayout dividerView, TextView labelText) {
      this.count = 1;
      this.root = root;
      this.leadingView = leadingView;
      this.trailingView = trailingView;
      this.dividerView = dividerView;
      this.labelText = labelText;
   }

   /**
    * Inflates one sound row (item_sound_list): the selection mark, the sound icon in its frame and
    * the sound name.
    */
   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater build layout params from it without attaching;
      // attaching is then done by addView only when asked, and that needs a non-null parent.
      View view = inflater.inflate(R.layout.item_sound_list, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // missingId follows the lookup in progress, so if ivSoundIcon is absent it still holds
      // R.id.ivSoundIcon when the throw below runs.
      int missingId = R.id.ivSelected;
      ImageView selected = (ImageView) ViewFinder.findChildViewById(missingId, view);
      if (selected != null) {
         missingId = R.id.ivSoundIcon;
         ImageView icon = (ImageView) ViewFinder.findChildViewById(missingId, view);
         if (icon != null) {
            missingId = R.id.clSoundIcon;
            ConstraintLayout iconFrame = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (iconFrame != null) {
               missingId = R.id.tvSoundName;
               TextView name = (TextView) ViewFinder.findChildViewById(missingId, view);
               if (name != null) {
                  // Mapping: ivSelected becomes leadingView, ivSoundIcon trailingView, clSoundIcon
                  // dividerView and tvSoundName labelText; the root must be a ConstraintLayout or
                  // the cast throws.
                  return new ListItemBinding((ConstraintLayout) view, selected, icon, iconFrame, name);
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
   }

   @Override
   public View getRoot() {
      // Both branches yield root, so the result is the same for every count value.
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

   /**
    * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
    */
   public ConstraintLayout getRootLayout() {
      return this.root;
   }
}
