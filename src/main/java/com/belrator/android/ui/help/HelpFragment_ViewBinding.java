/*
 * Connects HelpFragment to its inflated layout. The constructor looks up the version text view and
 * the seven menu rows, and keeps the rows so unbind can detach them later. Each row gets a
 * DebouncingOnClickListener, passed through c_2.a, whose doClick forwards the view to
 * HelpFragment.onClick, where the view id chooses the event. unbind may run only once after
 * construction: it clears the fragment's field, passes a null listener for every row and drops all
 * references.
 */
package com.belrator.android.ui.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class HelpFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private HelpFragment target;
    private View faqTextView;
    private View sizesTableTextView;
    private View washingInstructionsTextView;
    private View termsOfServiceTextView;
    private View privacyPolicyTextView;
    private View contactTextView;
    private View illuminatingTextTextView;

    /**
     * findRequiredView and findRequiredViewAsType fail if an id is missing from source, and the
     * quoted strings name the field or method in that error.
     */
    public HelpFragment_ViewBinding(HelpFragment target, View source) {
        this.target = target;

        target.lcwTextView = Utils.findRequiredViewAsType(source, R.id.help_app_version_text_view, "field 'lcwTextView'", LcwTextView.class);
        faqTextView = Utils.findRequiredView(source, R.id.help_faq_text_view, "method 'onClick'");
        // A debouncing listener ignores clicks that arrive before it re-enables itself, which
        // limits rapid double taps to one forwarded click.
        c_2.a(faqTextView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        sizesTableTextView = Utils.findRequiredView(source, R.id.help_sizes_table_text_view, "method 'onClick'");
        c_2.a(sizesTableTextView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        washingInstructionsTextView = Utils.findRequiredView(source, R.id.help_washing_instructions_text_View, "method 'onClick'");
        c_2.a(washingInstructionsTextView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        termsOfServiceTextView = Utils.findRequiredView(source, R.id.help_terms_of_service_text_view, "method 'onClick'");
        c_2.a(termsOfServiceTextView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        privacyPolicyTextView = Utils.findRequiredView(source, R.id.help_privacy_policy_text_view, "method 'onClick'");
        c_2.a(privacyPolicyTextView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        contactTextView = Utils.findRequiredView(source, R.id.help_contact_text_view, "method 'onClick'");
        c_2.a(contactTextView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        illuminatingTextTextView = Utils.findRequiredView(source, R.id.help_illuminating_text_text_view, "method 'onClick'");
        c_2.a(illuminatingTextTextView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lcwTextView = null;

        // Each row is passed to c_2.a with a null listener, as the constructor passed the real
        // one, before its reference is dropped.
        c_2.a(faqTextView, (View.OnClickListener) null);
        faqTextView = null;
        c_2.a(sizesTableTextView, (View.OnClickListener) null);
        sizesTableTextView = null;
        c_2.a(washingInstructionsTextView, (View.OnClickListener) null);
        washingInstructionsTextView = null;
        c_2.a(termsOfServiceTextView, (View.OnClickListener) null);
        termsOfServiceTextView = null;
        c_2.a(privacyPolicyTextView, (View.OnClickListener) null);
        privacyPolicyTextView = null;
        c_2.a(contactTextView, (View.OnClickListener) null);
        contactTextView = null;
        c_2.a(illuminatingTextTextView, (View.OnClickListener) null);
        illuminatingTextTextView = null;
    }
}
