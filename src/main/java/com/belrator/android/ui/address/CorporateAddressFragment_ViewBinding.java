/*
 * Binds the corporate address fields. The constructor runs the base binding first, then finds the
 * three corporate fields in source and assigns them to the fragment. unbind clears them and then
 * hands off to the base unbind.
 */
package com.belrator.android.ui.address;

import android.view.View;

import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class CorporateAddressFragment_ViewBinding extends BaseAddressFragment_ViewBinding {
  private CorporateAddressFragment target;

  public CorporateAddressFragment_ViewBinding(CorporateAddressFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not a
    // LcwFloatingTitleEditText; the quoted text names the field in that error.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", LcwFloatingTitleEditText.class);
    target.taxOffice = Utils.findRequiredViewAsType(source, R.id.tax_office, "field 'taxOffice'", LcwFloatingTitleEditText.class);
    target.taxNumber = Utils.findRequiredViewAsType(source, R.id.tax_number, "field 'taxNumber'", LcwFloatingTitleEditText.class);
  }

  @Override
  public void unbind() {
    CorporateAddressFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.taxOffice = null;
    target.taxNumber = null;

    super.unbind();
  }
}
