/*
 * Binds SearchActivity's views: the super constructor binds the DrawerActivity fields first, and
 * then the six search-screen fields are looked up as required views, so a layout lacking any of
 * these ids fails when binding. unbind throws on a second call, clears these six fields and then
 * hands over to the base unbind.
 */
package com.belrator.android.ui.products;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity_ViewBinding;

public class SearchActivity_ViewBinding extends DrawerActivity_ViewBinding {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnSearchWithSpeechRecognition = Utils.findRequiredViewAsType(source, R.id.btnSearchWithSpeechRecognition, "field 'btnSearchWithSpeechRecognition'", FrameLayout.class);
    target.btnSearchWithBarcode = Utils.findRequiredViewAsType(source, R.id.btnSearchWithBarcode, "field 'btnSearchWithBarcode'", FrameLayout.class);
    target.btnVisualSearch = Utils.findRequiredView(source, R.id.btnVisualSearch, "field 'btnVisualSearch'");
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    // This id is required here, whereas ProductsFragment_ViewBinding reads the same id with plain
    // findViewById and accepts its absence.
    target.layoutOptionSearchButtons = Utils.findRequiredView(source, R.id.layoutOptionSearchButtons, "field 'layoutOptionSearchButtons'");
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearchWithSpeechRecognition = null;
    target.btnSearchWithBarcode = null;
    target.btnVisualSearch = null;
    target.guideline = null;
    target.guideline2 = null;
    target.layoutOptionSearchButtons = null;

    super.unbind();
  }
}
