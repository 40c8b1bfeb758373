/*
 * Looks up the title text view and the gender and birth-date spinners of a children row by id and
 * stores them in ChildrenViewHolder's fields. unbind nulls them and the target so the row's views
 * are no longer held.
 */
package com.belrator.android.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleDateSelectSpinner;
import com.belrator.android.views.LcwFloatingTitleSpinner;

public class ChildrenAdapter$ChildrenViewHolder_ViewBinding implements Unbinder {
  private ChildrenAdapter.ChildrenViewHolder target;

  public ChildrenAdapter$ChildrenViewHolder_ViewBinding(ChildrenAdapter.ChildrenViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted label names
    // the field in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_children_title_text_view, "field 'titleTextView'", TextView.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.item_children_gender_spinner, "field 'genderSpinner'", LcwFloatingTitleSpinner.class);
    target.birthdateSpinner = Utils.findRequiredViewAsType(source, R.id.item_children_birthdate_spinner_date, "field 'birthdateSpinner'", LcwFloatingTitleDateSelectSpinner.class);
  }

  @Override
  public void unbind() {
    ChildrenAdapter.ChildrenViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.genderSpinner = null;
    target.birthdateSpinner = null;
  }
}
