/*
 * Inflates the sound detail screen with no parent and binds sixteen child views through the find
 * helper, which throws naming any view it cannot find. The nested shimmer layout is bound by
 * CardShimmerBinding.bind, which applies its own checks and messages. The root must be a
 * RelativeLayout. getRoot returns it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewFinder;
import base.LayoutBinding;

import com.wellevia.funny.antitheft.R;

import com.wellevia.funny.antitheft.view.SoundTestButtonView;

public final class SoundTestBinding implements LayoutBinding {
   public final RelativeLayout root;
   public final FrameLayout frameTop;
   public final FrameLayout frameBottom;
   public final TextView titleText;
   public final ImageView iconImage;
   public final RecyclerView recyclerList;
   public final SeekBar seekBar;
   public final CardShimmerBinding shimmerCard;
   public final SoundTestButtonView soundTestButton;
   public final SwitchCompat switchFirst;
   public final SwitchCompat switchSecond;
   public final TextView label1;
   public final TextView label2;
   public final TextView label3;
   public final TextView label4;
   public final ImageView badgeImage;
   public final TextView footerText;

   public SoundTestBinding(
      RelativeLayout root,
      FrameLayout frameTop,
      FrameLayout frameBottom,
      TextView titleText,
      ImageView iconImage,
      RecyclerView recyclerList,
      SeekBar seekBar,
      CardShimmerBinding shimmerCard,
      SoundTestButtonView soundTestButton,
      SwitchCompat switchFirst,
      SwitchCompat switchSecond,
      TextView label1,
      TextView label2,
      TextView label3,
      TextView label4,
      ImageView badgeImage,
      TextView footerText
   ) {
      this.root = root;
      this.frameTop = frameTop;
      this.frameBottom = frameBottom;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.recyclerList = recyclerList;
      this.seekBar = seekBar;
      this.shimmerCard = shimmerCard;
      this.soundTestButton = soundTestButton;
      this.switchFirst = switchFirst;
      this.switchSecond = switchSecond;
      this.label1 = label1;
      this.label2 = label2;
      this.label3 = label3;
      this.label4 = label4;
      this.badgeImage = badgeImage;
      this.footerText = footerText;
   }

   /**
    * Inflates the sound screen (fragment_detail_sound) and binds its views, throwing with the name
    * of the first one missing.
    */
   public static SoundTestBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.fragment_detail_sound, null, false);
      // Java evaluates these arguments left to right, so the first missing id in this order is the
      // one reported; bind runs only after the seven finds before it succeed.
      return new SoundTestBinding((RelativeLayout) view, find(view, R.id.flBanner), find(view, R.id.flNativeAd),
         find(view, R.id.tvApply), find(view, R.id.ivBack), find(view, R.id.rvSounds), find(view, R.id.sbVolume),
         CardShimmerBinding.bind(find(view, R.id.layoutShimmer)), find(view, R.id.soundTestButton),
         find(view, R.id.swVibrate), find(view, R.id.swRing), find(view, R.id.tvOneMinute),
         find(view, R.id.tvTwentySeconds), find(view, R.id.tvTwoMinutes), find(view, R.id.tvDurationLength),
         find(view, R.id.ivLoops), find(view, R.id.tvSoundName));
   }

   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View root, int id) {
      View view = ViewFinder.findChildViewById(id, root);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
      }
      // The cast is unchecked here, so a view of the wrong type throws ClassCastException at the
      // call site, when it is passed to the constructor.
      return (T) view;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
