/*
 * Supplies DralefenActivity's view binding: the constructor keeps the activity and sets its
 * progress field from source, and unbind later drops both references.
 */
package com.belrator.android.ui.visualsearch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.ArcLoadingLayout;

/**
 * Binds dralefenProgress for DralefenActivity. The layout must hold that id as an ArcLoadingLayout, or
 * construction throws.
 */
public class DralefenActivity_ViewBinding implements Unbinder {
  private DralefenActivity target;

  public DralefenActivity_ViewBinding(DralefenActivity target, View source) {
    this.target = target;

    target.dralefenProgress = Utils.findRequiredViewAsType(source, R.id.dralefenProgress, "field 'dralefenProgress'", ArcLoadingLayout.class);
  }

  @Override
  public void unbind() {
    DralefenActivity target = this.target;
    // unbind can run once per binding. The first call clears target, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;
    target.dralefenProgress = null;
  }
}
