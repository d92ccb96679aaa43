/*
 * Holds eleven views of one screen: a root ConstraintLayout, a frame, three images, a linear
 * container, a divider, a RecyclerView, a TabLayout and two text views. getRoot returns the root.
 * No inflate or bind method exists here, so whoever constructs it must pass views already looked
 * up; nothing is checked for null.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

import com.google.android.material.tabs.TabLayout;

public final class RecyclerTabBinding implements LayoutBinding {
   public final ConstraintLayout root;
   public final FrameLayout frame;
   public final ImageView imageOne;
   public final AppCompatImageView imageTwo;
   public final LinearLayout linearContainer;
   public final ImageView imageThree;
   public final View dividerView;
   public final RecyclerView recyclerList;
   public final TabLayout tabLayout;
   public final TextView textOne;
   public final TextView textTwo;

   /**
    * Each argument is stored in the field of the same position; only imageTwo must be an
    * AppCompatImageView, while the other two images may be any ImageView.
    */
   public RecyclerTabBinding(
      ConstraintLayout root,
      FrameLayout frame,
      ImageView imageOne,
      AppCompatImageView imageTwo,
      LinearLayout linearContainer,
      ImageView imageThree,
      View dividerView,
      RecyclerView recyclerList,
      TabLayout tabLayout,
      TextView textOne,
      TextView textTwo
   ) {
      this.root = root;
      this.frame = frame;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.linearContainer = linearContainer;
      this.imageThree = imageThree;
      this.dividerView = dividerView;
      this.recyclerList = recyclerList;
      this.tabLayout = tabLayout;
      this.textOne = textOne;
      this.textTwo = textTwo;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
