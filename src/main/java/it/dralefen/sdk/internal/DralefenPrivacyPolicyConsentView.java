/*
 * Builds one consent row by inflating its layout into this FrameLayout, filling the three texts
 * from the consent and giving the caller's listener to the checkbox. The checkbox is tinted with
 * the theme accent color. checkBoxContainerListener toggles the box, which reports the change
 * through that same caller's listener.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;
import it.dralefen.sdk.DralefenPrivacyPolicyConsent;

/**
 * One consent row: a checkbox plus title, body and call-to-action text taken from a
 * DralefenPrivacyPolicyConsent.
 */
public class DralefenPrivacyPolicyConsentView extends FrameLayout {
    private TextView body;
    private TextView callToAction;
    private TextView title;

    private ViewGroup checkBoxContainer;
    private AppCompatCheckBox checkBox;

    /**
     * toggle goes through CompoundButton.setChecked, so checkedChangeListener is notified just as
     * for a direct tap.
     */
    private final OnClickListener checkBoxContainerListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkBox != null) {
                checkBox.toggle();
            }
        }
    };

    public DralefenPrivacyPolicyConsentView(Context context,
                                         CompoundButton.OnCheckedChangeListener checkedChangeListener,
                                         DralefenPrivacyPolicyConsent consent) {
        super(context);

        // The layout is attached to this view, so the findViewById calls below search the inflated
        // children.
        inflate(context, R.layout.dralefen_consent_view, this);

        checkBox = (AppCompatCheckBox) findViewById(R.id.dralefenConsent_checkBox);
        body = (TextView) findViewById(R.id.dralefenConsent_textView_body);
        callToAction = (TextView) findViewById(R.id.dralefenConsent_textView_callToAction);
        title = (TextView) findViewById(R.id.dralefenConsent_textView_title);
        checkBoxContainer = (ViewGroup) findViewById(R.id.dralefenConsent_viewGroup_checkBoxContainer);

        // With a null consent, the texts keep whatever the layout defines; null fields become
        // empty strings.
        if (consent != null) {
            body.setText(consent.getBody() != null ? consent.getBody() : "");
            callToAction.setText(consent.getCallToAction() != null ?
                    consent.getCallToAction() : "");
            title.setText(consent.getTitle() != null ? consent.getTitle() : "");
        }

        checkBox.setOnCheckedChangeListener(checkedChangeListener);
        c_2.a(checkBoxContainer, checkBoxContainerListener);

        // set checkbox colors
        DralefenThemeImpl theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(getContext()).getDralefenTheme();
        // A single empty state set matches every state, so the box gets the accent color whether
        // it is checked or not.
        ColorStateList cbColorList = new ColorStateList(
                new int[][]{new int[]{}},
                new int[]{ theme.getGlobalAccentColor() }
        );
        CompoundButtonCompat.setButtonTintList(checkBox, cbColorList);
    }

    /**
     * Read by the fragment's updateSubmitState for each row.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
