/*
 * Shows a looping, theme-tinted loading animation beside a bitmap and a row of tag chips fed by a
 * DralefenLoadingLayerViewModel. onViewCreated finds the views and builds the animation. onResume
 * starts it and adds the bitmap and tag observers, and onPause undoes both, so the animation runs
 * and the views update only while the fragment is resumed. A ViewFlipper moves to its second child
 * once any tag chip exists.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import it.dralefen.sdk.R;

import java.util.List;

public class DralefenLoadingLayerFragment extends DralefenBaseLayerFragment {
	
	private AppCompatImageView loading;
	private ImageView imageView;
	private ViewFlipper viewFlipper;
	private ViewGroup tagsContainer;
	
	// Restarts the loading animation each time it ends, while the fragment is attached
	private Animatable2Compat.AnimationCallback animationCallback = new Animatable2Compat.AnimationCallback() {
		
		@Override
		public void onAnimationEnd(final Drawable drawable) {
			// A callback arriving after the fragment is detached is dropped, which ends the loop.
			if (!isAdded()) {
				return;
			}
			
			// The restart is posted to the main looper rather than called inside the end callback
			// itself.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					((Animatable) drawable).start();
				}
			});
		}
	};
	
	private AnimatedVectorDrawableCompat animation;
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (layerListener != null) {
			layerListener.onTitleUpdate(null);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dralefen_loading_layer, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loading = view.findViewById(R.id.dralefenLoadingLayer_imageView_loading);
		imageView = view.findViewById(R.id.dralefenLoadingLayer_imageView);
		viewFlipper = view.findViewById(R.id.dralefenLoadinglayer_viewFlipper);
		tagsContainer = view.findViewById(R.id.dralefenLoadingLayer_viewGroup_tagsContainer);
		animation = AnimatedVectorDrawableCompat.create(getContext(),  R.drawable.dralefen_anim_vector_ic_loading);
		// SRC_IN keeps the drawable's shape and replaces its colour with the theme accent.
		animation.setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);
		loading.setImageDrawable(animation);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The callback is registered before start, so the first loop end is already caught;
		// onPause unregisters it before stopping.
		animation.registerAnimationCallback(animationCallback);
		animation.start();
		
		if (viewModel instanceof DralefenLoadingLayerViewModel) {
			DralefenLoadingLayerViewModel model = (DralefenLoadingLayerViewModel) viewModel;
			model.getBitmap().addObserver(bitmapObserver);
			model.getTags().addObserver(tagsObserver);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		animation.unregisterAnimationCallback(animationCallback);
		animation.stop();
		
		if (viewModel instanceof DralefenLoadingLayerViewModel) {
			DralefenLoadingLayerViewModel model = (DralefenLoadingLayerViewModel) viewModel;
			model.getBitmap().removeObserver(bitmapObserver);
			model.getTags().removeObserver(tagsObserver);
		}
	}
	
	@Override
	public String getLayerId() {
		return "dralefen.layer.default.loading";
	}
	
	private DralefenViewModelObserver<Bitmap> bitmapObserver =  new DralefenViewModelObserver<Bitmap>() {
		@Override
		public void onChanged(Bitmap bitmap) {
			updateBitmap(bitmap);
		}
		
		void updateBitmap(Bitmap bitmap) {
			imageView.setImageBitmap(bitmap);
		}
	};
	
	private DralefenViewModelObserver<List<String>> tagsObserver =  new DralefenViewModelObserver<List<String>>() {
		@Override
		public void onChanged(List<String> tags) {
			updateTags(tags);
		}
		
		void updateTags(List<String> tags) {
			// Null or empty input clears every chip and returns early.
			if (tags == null || tags.isEmpty()) {
				tagsContainer.removeAllViews();
				return;
			}
			
			// Skip tags that are already shown
			for (int i = 0; i < tagsContainer.getChildCount(); i++) {
				View view = tagsContainer.getChildAt(i);
				if (view == null) {
					continue;
				}
				
				TextView textView = view.findViewById(R.id.dralefenTag_textView);
				if (textView == null || textView.getText() == null) {
					continue;
				}
				
				String tag = textView.getText().toString();
				// List.remove drops only the first matching entry, so after this loop tags holds
				// just the new text. For example, shown chips a and b with incoming [b, c] leave
				// [c], and the container ends as a, b, c. Chips missing from the new list stay.
				tags.remove(tag);
			}
			
			for (String tag: tags) {
				// Each new chip is tinted with the accent colour like the spinner and appended
				// after the existing ones.
				View tagView = getLayoutInflater().inflate(R.layout.dralefen_tag_view, null);
				TextView textView = tagView.findViewById(R.id.dralefenTag_textView);
				textView.setText(tag);
				textView.getBackground().setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);
				tagsContainer.addView(tagView);
			}
			
			// Child 1 is shown when at least one chip exists, otherwise child 0.
			viewFlipper.setDisplayedChild(tagsContainer.getChildCount() > 0 ? 1 : 0);
		}
	};
}
