/*
 * Shows customer-service and address contact details from a HelpContent argument. Taps turn into
 * phone calls, a map lookup or a switch to the contact form. newInstance stores the content under
 * the key that setupViews reads, and setupViews copies the two phone numbers into fields that
 * onClick uses. Without content the text views keep their layout text, the numbers stay empty and
 * the map tap does nothing.
 */
package com.belrator.android.ui.help;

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
import com.belrator.android.utils.FragmentUtils.TransitionAnimations;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.views.LcwTextView;

public class ContactInfoFragment extends BaseFragment {

    @BindView(R.id.contact_info_phone_text_view)
    LcwTextView customerPhoneTextView;
    @BindView(R.id.contact_info_address_title)
    LcwTextView addressTitleTextView;
    @BindView(R.id.contact_info_address_description)
    LcwTextView addressDescriptionTextView;
    @BindView(R.id.contact_info_address_phone_no)
    LcwTextView addressPhoneTextView;

    private HelpContent helpContent;

    /**
     * These stay empty until setupViews finds content, and the call actions pass whatever is
     * stored here.
     */
    private String customerServicePhone = "";
    private String addressPhone = "";

    public static ContactInfoFragment newInstance(HelpContent content) {
        Bundle args = new Bundle();

        // This key must match the one read in setupViews.
        args.putParcelable("key.help.content", content);

        ContactInfoFragment fragment = new ContactInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TransitionAnimations getTransitionAnimation() {
        return new TransitionAnimations(R.anim.activity_slide_right_in,
                R.anim.activity_slide_left_out,
                R.anim.activity_slide_left_in,
                R.anim.activity_slide_right_out);
    }

    @Override
    protected ToolbarConfig createToolbarConfig() {
        return new ToolbarConfig(getActivity().hashCode(), R.drawable.icon_geri, getString(R.string.title_toolbar_contact_info));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_info;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View contentView) {
        // getArguments() holds this key only when the fragment was created through newInstance.
        helpContent = getArguments().getParcelable("key.help.content");

        if (helpContent != null) {
            customerServicePhone = helpContent.getCustomerServicePhoneNumber();
            addressPhone = helpContent.getAddressPhoneNumber();

            customerPhoneTextView.setText(customerServicePhone);

            addressTitleTextView.setText(helpContent.getAddressTitle());
            addressDescriptionTextView.setText(helpContent.getAddressDesc());

            addressPhoneTextView.setText(addressPhone);
        }
    }

    @OnClick({R.id.contact_form_button, R.id.contact_info_address_phone_no, R.id.contact_info_phone_card_view, R.id.show_on_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_form_button:
                // Posting the event leaves the switch to the contact form to whatever handles
                // HelpMenuEvent.
                postEvent(new HelpMenuEvent(HelpMenuEvent.HelpMenuItem.CONTACT_FORM));
                break;
            case R.id.contact_info_address_phone_no:
                KeyboardUtils.callPhone(getActivity(), addressPhone);
                break;
            case R.id.contact_info_phone_card_view:
                KeyboardUtils.callPhone(getActivity(), customerServicePhone);
                break;
            case R.id.show_on_map:
                // Without content there are no coordinates or title to build a location from, so
                // no map is opened.
                if (helpContent == null) {
                    break;
                }
                // Builds a geo URI that queries the stored coordinates, labelled with the address
                // title. For example, latitude 41.0, longitude 29.0 and title Store give
                // geo:0,0?q=41.0,29.0(Store).
                StringBuilder uri = new StringBuilder();
                uri.append("geo:0,0?q=");
                uri.append(helpContent.getLatitude()).append(",");
                uri.append(helpContent.getLongitude());
                uri.append("(").append(helpContent.getAddressTitle()).append(")");
                KeyboardUtils.openMap(getActivity(), uri.toString());
                break;
        }
    }

    @Override
    public String getScreenName(BaseFragment.ScreenInfo screenInfo) {
        return "iletisim-bilgileri";
    }

}
