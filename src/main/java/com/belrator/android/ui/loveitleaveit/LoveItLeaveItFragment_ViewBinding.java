/*
 * Connects the fragment's view fields and its click handler to views in the inflated layout, and
 * undoes that in unbind. Each lookup through Utils throws when the id is missing or the view has
 * the wrong type, naming the field in the message. Like and dislike both reach target.onClick
 * through a DebouncingOnClickListener, which drops clicks that follow one another too closely.
 */
package com.belrator.android.ui.loveitleaveit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class LoveItLeaveItFragment_ViewBinding implements Unbinder {
  private LoveItLeaveItFragment target;

  /**
   * The like and dislike views are kept here so unbind can reach them after the target's fields
   * are set to null.
   */
  private View likeView;

  private View dislikeView;

  public LoveItLeaveItFragment_ViewBinding(LoveItLeaveItFragment target, View source) {
    this.target = target;

    View view;
    target.flingContainer = Utils.findRequiredViewAsType(source, R.id.frame, "field 'flingContainer'", SwipeFlingAdapterView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundImage'", LinearLayout.class);
    target.noProductText = Utils.findRequiredViewAsType(source, R.id.no_product_text, "field 'noProductText'", LcwTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.like, "field 'likeButton' and method 'onClick'");
    target.likeButton = Utils.castView(view, R.id.like, "field 'likeButton'", LinearLayout.class);
    likeView = view;
    com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dislike, "field 'dislikeButton' and method 'onClick'");
    target.dislikeButton = Utils.castView(view, R.id.dislike, "field 'dislikeButton'", LinearLayout.class);
    dislikeView = view;
    com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoveItLeaveItFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flingContainer = null;
    target.backgroundImage = null;
    target.noProductText = null;
    target.progressBar = null;
    target.likeButton = null;
    target.dislikeButton = null;

    com.appdynamics.eumagent.runtime.c_2.a(likeView, (View.OnClickListener) null);
    // Dropping these references leaves the binding holding no views after unbind.
    likeView = null;
    com.appdynamics.eumagent.runtime.c_2.a(dislikeView, (View.OnClickListener) null);
    dislikeView = null;
  }
}
