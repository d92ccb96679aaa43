/*
 * Holds the views of one language row in final fields, so the list's code reaches the icon, check
 * area, title and frames without looking them up; getRoot hands back the outer frame the row's
 * holder displays.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

/**
 * One row of the language list (item_language). The root doubles as the clickable container;
 * LanguageAdapter.onCreateViewHolder builds it.
 */
public final class ItemLanguageBinding implements LayoutBinding {
   public final FrameLayout root;
   public final AppCompatImageView icon;
   public final LinearLayout check;
   public final FrameLayout container;
   public final AppCompatTextView title;

   /**
    * Only stores what it is given and checks nothing, so the caller must pass views from one
    * inflated row.
    */
   public ItemLanguageBinding(FrameLayout root, AppCompatImageView icon, LinearLayout check, FrameLayout container, AppCompatTextView title) {
      this.root = root;
      this.icon = icon;
      this.check = check;
      this.container = container;
      this.title = title;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
