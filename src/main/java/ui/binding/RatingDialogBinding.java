/*
 * Keeps the dialog's looked-up views in final fields; getRoot returns the top ConstraintLayout,
 * the view the dialog shows.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import base.LayoutBinding;

import com.wellevia.funny.antitheft.view.CustomRatingBar;

/**
 * Holds the views of the rating dialog (res/layout/rating_dialog.xml) that RatingDialogFragment
 * looks up.
 */
public final class RatingDialogBinding implements LayoutBinding {
   public final ConstraintLayout root;
   /**
    * A constraint Group applies its visibility to every view it references, so this one shows or
    * hides the notice views as a unit.
    */
   public final Group groupNotice;
   public final ImageView ratingImage;
   public final AppCompatButton submitButton;
   public final CustomRatingBar ratingBar;
   public final TextView noticeText;

   /**
    * Assigns each view unchecked; the caller must have found all six in one inflated rating_dialog
    * layout.
    */
   public RatingDialogBinding(ConstraintLayout root, Group groupNotice, ImageView ratingImage,
         AppCompatButton submitButton, CustomRatingBar ratingBar, TextView noticeText) {
      this.root = root;
      this.groupNotice = groupNotice;
      this.ratingImage = ratingImage;
      this.submitButton = submitButton;
      this.ratingBar = ratingBar;
      this.noticeText = noticeText;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
