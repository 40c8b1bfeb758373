/*
 * Binds SimpleEmptyFragment's view fields and button click from an inflated view tree, and clears
 * them again in unbind. The message text and the button are required, so the lookup throws if
 * either is missing. The image and title views are optional and stay null when the layout lacks
 * them. The button view is kept so its click listener can be removed in unbind.
 */
package com.belrator.android.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class SimpleEmptyFragment_ViewBinding implements Unbinder {
  private SimpleEmptyFragment target;

  private View emptyButtonView;

  public SimpleEmptyFragment_ViewBinding(final SimpleEmptyFragment target, View source) {
    this.target = target;

    View view;
    target.emptyMessageTextView = Utils.findRequiredViewAsType(source, R.id.empty_message_text_view, "field 'emptyMessageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'emptyButton' and method 'onClick'");
    target.emptyButton = Utils.castView(view, R.id.empty_button, "field 'emptyButton'", LcwButton.class);
    emptyButtonView = view;
    com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
      // Each click is forwarded to the fragment's onClick with the clicked view.
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imageView = Utils.findOptionalViewAsType(source, R.id.empty_image_view, "field 'imageView'", ImageView.class);
    target.emptyTitleTextView = Utils.findOptionalViewAsType(source, R.id.empty_title_text_view, "field 'emptyTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleEmptyFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyMessageTextView = null;
    target.emptyButton = null;
    target.imageView = null;
    target.emptyTitleTextView = null;

    com.appdynamics.eumagent.runtime.c_2.a(emptyButtonView, (View.OnClickListener) null);
    emptyButtonView = null;
  }
}
