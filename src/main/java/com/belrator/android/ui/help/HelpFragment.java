/*
 * Shows the help menu and the app version, and turns each tapped menu row into a HelpMenuEvent
 * posted for the hosting activity to act on; the fragment itself opens nothing. newInstance puts
 * the HelpContent in the arguments bundle, and setupView reads it back, where it only decides
 * whether the version text is filled.
 */
package com.belrator.android.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.HelpMenuEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.HelpContent;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.views.LcwTextView;

public class HelpFragment extends BaseFragment {

    /**
     * Bound by HelpFragment_ViewBinding; it shows the app version.
     */
    @BindView(R.id.help_app_version_text_view) LcwTextView lcwTextView;

    public static HelpFragment newInstance(HelpContent helpContent) {
        Bundle args = new Bundle();
        // The key must match the one read in setupView; HelpContent is stored as a Parcelable.
        args.putParcelable("key.help.contents", helpContent);
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_help;
    }

    @Override protected ToolbarConfig getToolbarItem() {
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_menu, getString(R.string.title_toolbar_help));
    }

    @Override protected void setupView(LayoutInflater inflater, View rootView) {
        setHasOptionsMenu(true);
        HelpContent helpContent = getArguments().getParcelable("key.help.contents");
        // Without help content the version text is left as the layout defines it.
        if (helpContent != null) {
            // Shows the app version without its last two characters
            int l = KeyboardUtils.getAppVersion((Context) getActivity()).length();
            // For a version string of 9 characters, l is 9 and characters 0 to 6 are kept.
            // getAppVersion is called twice, once for the length and once for the text.
            lcwTextView.setText(KeyboardUtils.getAppVersion((Context) getActivity()).substring(0, l - 2));
        }
    }


    /**
     * Seven rows share this handler, and the contact row maps to CONTACT_INFO. DESIGN,
     * DEVELOPMENT, ABOUT_US and CONTACT_FORM are never posted from here.
     */
    @OnClick({R.id.help_faq_text_view, R.id.help_sizes_table_text_view, R.id.help_washing_instructions_text_View,
            R.id.help_illuminating_text_text_view, R.id.help_terms_of_service_text_view, R.id.help_privacy_policy_text_view,
            R.id.help_contact_text_view}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_faq_text_view:
                postEvent(new HelpMenuEvent(HelpMenuEvent.HelpMenuItem.FAQ));
                break;
            case R.id.help_sizes_table_text_view:
                postEvent(new HelpMenuEvent(HelpMenuEvent.HelpMenuItem.SIZES_TABLE));
                break;
            case R.id.help_washing_instructions_text_View:
                postEvent(new HelpMenuEvent(HelpMenuEvent.HelpMenuItem.WASHING_INSTRUCTIONS));
                break;
            case R.id.help_illuminating_text_text_view:
                postEvent(new HelpMenuEvent(HelpMenuEvent.HelpMenuItem.ILLUMINATING_TEXT));
                break;
            case R.id.help_terms_of_service_text_view:
                postEvent(new HelpMenuEvent(HelpMenuEvent.HelpMenuItem.TERMS_OF_SERVICE));
                break;
            case R.id.help_privacy_policy_text_view:
                postEvent(new HelpMenuEvent(HelpMenuEvent.HelpMenuItem.PRIVACY_POLICY));
                break;
            case R.id.help_contact_text_view:
                postEvent(new HelpMenuEvent(HelpMenuEvent.HelpMenuItem.CONTACT_INFO));
                break;
        }
    }

    /**
     * Returns a fixed screen name whatever screenInfo holds.
     */
    @Override public String getScreenName(BaseFragment.ScreenInfo screenInfo) {
        return "yardim";
    }

}
