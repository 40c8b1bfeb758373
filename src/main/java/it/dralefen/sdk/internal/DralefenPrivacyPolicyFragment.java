/*
 * Shows a privacy policy as a consent form. newInstance serialises the policy into the arguments,
 * onCreate reads it back and loads the theme, and onViewCreated binds the title, the description,
 * one row per consent and one tappable view per link. Each row reports checkbox changes to
 * onCheckedChanged, which calls updateSubmitState; that method restyles submit and hands c_2.a
 * either submitListener or null. Cancel and submit taps go to the PrivacyPolicyEventListener set
 * by the caller, while link taps open the link's url in another activity.
 */
package it.dralefen.sdk.internal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;
import it.dralefen.sdk.DralefenPrivacyPolicy;
import it.dralefen.sdk.DralefenPrivacyPolicyConsent;
import it.dralefen.sdk.DralefenPrivacyPolicyLink;
import it.dralefen.sdk.internal.config.DralefenPrivacyPolicyDeserializer;

import java.util.List;

/**
 * Acts as the OnCheckedChangeListener for every consent row it creates.
 */
public class DralefenPrivacyPolicyFragment extends Fragment
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Argument key holding the serialised policy string.
     */
    private static final String KEY_PRIVACY_POLICY = "KEY_PRIVACY_POLICY";

    /**
     * Null when the arguments are missing or hold an empty string; bindPrivacyPolicy then leaves
     * the texts unset.
     */
    private DralefenPrivacyPolicyImpl privacyPolicy;
    /**
     * Set through setPrivacyPolicyEventListener; the click handlers skip a null listener, while
     * onCreate calls it directly when no policy could be read.
     */
    private PrivacyPolicyEventListener listener;
    private DralefenThemeImpl theme;

    private ViewGroup root;
    private FrameLayout submit;
    private TextView callToAction;
    private TextView cancel;
    private TextView description;
    private TextView title;
    private ViewGroup consentContainer;
    private ViewGroup linksContainer;

    public static DralefenPrivacyPolicyFragment newInstance(DralefenPrivacyPolicy privacyPolicy) {
        DralefenPrivacyPolicyFragment fragment = new DralefenPrivacyPolicyFragment();
        Bundle bundle = new Bundle();
        // The policy travels as a string in the arguments Bundle, so it is available again when
        // the fragment is recreated.
        bundle.putString(KEY_PRIVACY_POLICY, new DralefenPrivacyPolicySerializer().serialize(privacyPolicy));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read on every creation, including after recreation, from the same arguments.
        privacyPolicy = readPrivacyPolicy();
        theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(getContext()).getDralefenTheme();

        if(privacyPolicy == null) {
            listener.onPrivacyPolicyCancelled();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dralefen_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        submit = (FrameLayout) view.findViewById(R.id.dralefenPrivacyPolicy_viewGroup_submit);
        callToAction = (TextView) view.findViewById(R.id.dralefenPrivacyPolicy_textView_callToAction);
        cancel = (TextView) view.findViewById(R.id.dralefenPrivacyPolicy_textView_cancel);
        description = (TextView) view.findViewById(R.id.dralefenPrivacyPolicy_textView_description);
        title = (TextView) view.findViewById(R.id.dralefenPrivacyPolicy_textView_title);
        consentContainer = (ViewGroup) view.findViewById(R.id.dralefenPrivacyPolicy_viewGroup_consentContainer);
        linksContainer = (ViewGroup) view.findViewById(R.id.dralefenPrivacyPolicy_viewGroup_linksContainer);
        root = (ViewGroup) view.findViewById(R.id.dralefenPrivacyPolicy_viewGroup_root);

        // updateSubmitState, which runs at the end of bindPrivacyPolicy, replaces this foreground
        // again.
        submit.getForeground().setColorFilter(
                theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);

        c_2.a(submit, submitListener);
        // Binding ends in updateSubmitState, which decides again what submit is given.
        bindPrivacyPolicy();

        c_2.a(cancel, cancelListener);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any row change recomputes the submit state from all rows, not just the changed one.
        updateSubmitState();
    }

    public void setPrivacyPolicyEventListener(PrivacyPolicyEventListener listener) {
        this.listener = listener;
    }

    private void bindPrivacyPolicy() {
        if (privacyPolicy != null) {
            description.setText(privacyPolicy.getDescription() != null ?
                    privacyPolicy.getDescription() : "");
            title.setText(privacyPolicy.getTitle() != null ?
                    privacyPolicy.getTitle() : "");

            List<DralefenPrivacyPolicyConsent> consents = privacyPolicy.getConsents();
            if (consents != null) {
                // Old rows are removed first, so binding again does not duplicate them; with a
                // null list, existing rows stay.
                consentContainer.removeAllViews();

                for (DralefenPrivacyPolicyConsent consent : consents) {
                    if (consent != null) {
                        consentContainer.addView(
                                new DralefenPrivacyPolicyConsentView(getContext(), this, consent));
                    }
                }
            }

            List<DralefenPrivacyPolicyLink> links = privacyPolicy.getLinks();
            if (links != null) {
                linksContainer.removeAllViews();

                for (DralefenPrivacyPolicyLink link : links) {
                    if (link != null) {
                        // Inflated with no parent, so any layout_ attributes on that layout's root
                        // are ignored and addView supplies default layout params.
                        FrameLayout v = (FrameLayout) getLayoutInflater().inflate(
                                R.layout.dralefen_privacy_policy_link_view, null);
                        v.getForeground().setColorFilter(
                                theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);
                        ((TextView) v.findViewById(R.id.dralefenPrivacyPolicyLink_textView_callToAction))
                                .setText(link.getCallToAction() != null ? link.getCallToAction() : "");
                        // The link is stored in the tag, so one shared listener can find which url
                        // to open.
                        v.setTag(link);

                        c_2.a(v, privacyPolicyLinkListener);

                        linksContainer.addView(v);
                    }
                }
            }
        }
        // Also runs with a null policy; with no rows, submit gets the all-consented look.
        updateSubmitState();
    }

    private DralefenPrivacyPolicyImpl readPrivacyPolicy() {
        Bundle args = getArguments();

        // Read the argument
        if (args != null) {

            final String privacyPolicy = args.getString(KEY_PRIVACY_POLICY);
            if (!TextUtils.isEmpty(privacyPolicy)) {

                return new DralefenPrivacyPolicyDeserializer().deserialize(privacyPolicy);
            }
        }

        return null;
    }

    /**
     * Every child of consentContainer is assumed to be a DralefenPrivacyPolicyConsentView. Any
     * unchecked row greys submit; with all rows checked, or no rows at all, it gets the accent
     * outline.
     */
    private void updateSubmitState() {

        boolean requiredButNotAllConsentGiven = false;

        if (consentContainer != null) {
            for (int i = 0; i < consentContainer.getChildCount(); i++) {
                final View v = consentContainer.getChildAt(i);
                if (v != null && !((DralefenPrivacyPolicyConsentView) v).isChecked()) {
                    requiredButNotAllConsentGiven = true;
                    break;
                }
            }
        }

        // Example: with two rows and only the first checked, the loop stops at the second, so the
        // text gets dralefen_black_transparent_20 and submit gets the gray background with no
        // foreground.
        callToAction.setTextColor(ContextCompat.getColor(
                getContext(),
                requiredButNotAllConsentGiven ? R.color.dralefen_black_transparent_20 : R.color.dralefen_black));

        submit.setBackgroundResource(
                requiredButNotAllConsentGiven ?
                        R.drawable.dralefen_shape_privacy_policy_bg_gray :
                        R.drawable.dralefen_selector_rect_gray);

        submit.setForeground(
                requiredButNotAllConsentGiven ?
                        null :
                        ContextCompat.getDrawable(getContext(), R.drawable.dralefen_shape_privacy_policy_bg_blue_outline));

        // Skipped in the gray case, because the foreground was just set to null.
        if(!requiredButNotAllConsentGiven) {
            submit.getForeground().setColorFilter(
                    theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);
        }

        c_2.a(submit, requiredButNotAllConsentGiven ? null : submitListener);
    }

    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener != null) {
                listener.onPrivacyPolicyCancelled();
            }
        }
    };

    /**
     * One listener serves all link views and reads the link from the view tag.
     */
    private View.OnClickListener privacyPolicyLinkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();

            if (tag instanceof DralefenPrivacyPolicyLink) {
                String url = ((DralefenPrivacyPolicyLink) tag).getUrl();
                // Null or empty urls are ignored, and a url that no activity can handle is dropped
                // in the empty catch.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        }
    };

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reports consent without checking the rows here; updateSubmitState decides whether
            // c_2.a receives this listener.
            if(listener != null) {
                listener.onPrivacyPolicyConsented();
            }
        }
    };
}
