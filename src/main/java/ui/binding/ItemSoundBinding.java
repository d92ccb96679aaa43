package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.view.ViewFinder;
import base.LayoutBinding;

import com.wellevia.funny.antitheft.R;

/**
 * One tile of the sound list of the sound detail screen (item_sound_icon): the sound's icon; the
 * root's selected state marks the chosen sound.
 */
public final class ItemSoundBinding implements LayoutBinding {
   public final FrameLayout root;
   public final ImageView icon;

   public ItemSoundBinding(FrameLayout root, ImageView icon) {
      this.root = root;
      this.icon = icon;
   }

   public static ItemSoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_sound_icon, parent, attachToParent);
      ImageView icon = (ImageView) ViewFinder.findChildViewById(R.id.ivSoundTile, view);
      if (icon == null) {
         throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivSoundTile));
      }
      return new ItemSoundBinding((FrameLayout) view, icon);
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
