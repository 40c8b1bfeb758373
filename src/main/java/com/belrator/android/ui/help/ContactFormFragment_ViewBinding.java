/*
 * Binds ContactFormFragment's form views from its inflated layout and routes send-button clicks to
 * the fragment's onClick. The constructor assigns eight view fields and keeps the send button so
 * unbind can remove its listener. unbind nulls every field and the fragment reference, after which
 * another unbind call throws.
 */
package com.belrator.android.ui.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;
import com.belrator.android.views.LcwTextView;

public class ContactFormFragment_ViewBinding implements Unbinder {
    private ContactFormFragment fragment;

    private View sendButton;

    public ContactFormFragment_ViewBinding(final ContactFormFragment fragment, View source) {
        this.fragment = fragment;

        // Each lookup throws if the id is absent or the view has an unexpected type, so the layout
        // must contain all of these views. The quoted text names the field in that error.
        fragment.subjectsSpinner = Utils.findRequiredViewAsType(source, R.id.contact_form_subjects_spinner, "field 'subjectsSpinner'", LcwFloatingTitleSpinner.class);
        fragment.orderNoEditText = Utils.findRequiredViewAsType(source, R.id.contact_form_order_no_edit_text, "field 'orderNoEditText'", LcwFloatingTitleEditText.class);
        fragment.nameEditText = Utils.findRequiredViewAsType(source, R.id.contact_form_name_edit_text, "field 'nameEditText'", LcwFloatingTitleEditText.class);
        fragment.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.contact_form_last_name_edit_text, "field 'lastNameEditText'", LcwFloatingTitleEditText.class);
        fragment.emailEditText = Utils.findRequiredViewAsType(source, R.id.contact_form_email_edit_text, "field 'emailEditText'", LcwFloatingTitleEditText.class);
        fragment.phoneEditText = Utils.findRequiredViewAsType(source, R.id.contact_form_phone_edit_text, "field 'phoneEditText'", LcwFloatingTitleEditText.class);
        fragment.messageEditText = Utils.findRequiredViewAsType(source, R.id.contact_form_message_edit_text, "field 'messageEditText'", LcwFloatingTitleEditText.class);
        fragment.messageCounterTextView = Utils.findRequiredViewAsType(source, R.id.contact_form_message_chars_count_text_view, "field 'messageCounterTextView'", LcwTextView.class);
        View view;
        // The send button is required here. DebouncingOnClickListener drops rapid repeat clicks
        // before they reach onClick, which helps keep a quick double tap from sending twice.
        view = Utils.findRequiredView(source, R.id.contact_form_send_button, "method 'onClick'");
        sendButton = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ContactFormFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first marks the binding as released, and that is the state the
        // check above tests.
        this.fragment = null;

        fragment.subjectsSpinner = null;
        fragment.orderNoEditText = null;
        fragment.nameEditText = null;
        fragment.lastNameEditText = null;
        fragment.emailEditText = null;
        fragment.phoneEditText = null;
        fragment.messageEditText = null;
        fragment.messageCounterTextView = null;

        // A null OnClickListener is passed for the send button, matching the listener set in the
        // constructor, and the stored view is dropped.
        c_2.a(sendButton, (View.OnClickListener) null);
        sendButton = null;
    }
}
