/*
 * Binds ContactInfoFragment's four text views and routes clicks from four views to the fragment's
 * single onClick, which tells them apart by id. The address phone view serves as both a field and
 * a click target, so it is looked up once and then cast. unbind clears the fragment reference
 * first so a repeated call throws, then nulls the fields and the kept click views.
 */
package com.belrator.android.ui.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class ContactInfoFragment_ViewBinding implements Unbinder {
    private ContactInfoFragment fragment;

    private View addressPhoneView;
    private View contactFormButton;
    private View phoneCardView;
    private View showOnMapButton;

    public ContactInfoFragment_ViewBinding(final ContactInfoFragment fragment, View source) {
        this.fragment = fragment;

        // These lookups throw if an id is missing or has the wrong type, so all of these views
        // must be in the layout.
        fragment.customerPhoneTextView = Utils.findRequiredViewAsType(source, R.id.contact_info_phone_text_view, "field 'customerPhoneTextView'", LcwTextView.class);
        fragment.addressTitleTextView = Utils.findRequiredViewAsType(source, R.id.contact_info_address_title, "field 'addressTitleTextView'", LcwTextView.class);
        fragment.addressDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.contact_info_address_description, "field 'addressDescriptionTextView'", LcwTextView.class);
        View view;
        // The view is looked up once with an error text naming both uses. castView then checks its
        // type for the field, and the same view is kept for unbinding its listener.
        view = Utils.findRequiredView(source, R.id.contact_info_address_phone_no, "field 'addressPhoneTextView' and method 'onClick'");
        fragment.addressPhoneTextView = Utils.castView(view, R.id.contact_info_address_phone_no, "field 'addressPhoneTextView'", LcwTextView.class);
        addressPhoneView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        // The remaining three click targets are never assigned to fragment fields. They are kept
        // only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.contact_form_button, "method 'onClick'");
        contactFormButton = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_info_phone_card_view, "method 'onClick'");
        phoneCardView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_on_map, "method 'onClick'");
        showOnMapButton = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ContactInfoFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference before anything else makes a second unbind fail the check above.
        this.fragment = null;

        fragment.customerPhoneTextView = null;
        fragment.addressTitleTextView = null;
        fragment.addressDescriptionTextView = null;
        fragment.addressPhoneTextView = null;

        // Each kept view gets a null OnClickListener and is then dropped, so none of them still
        // points at the released fragment.
        c_2.a(addressPhoneView, (View.OnClickListener) null);
        addressPhoneView = null;
        c_2.a(contactFormButton, (View.OnClickListener) null);
        contactFormButton = null;
        c_2.a(phoneCardView, (View.OnClickListener) null);
        phoneCardView = null;
        c_2.a(showOnMapButton, (View.OnClickListener) null);
        showOnMapButton = null;
    }
}
