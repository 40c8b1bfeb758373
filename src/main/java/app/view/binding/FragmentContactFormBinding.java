package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.feature.view.spinner.LcwSpinnerView;
import com.lcw.uicomponent.edittext.LcwCounterEditText;
import com.lcw.uicomponent.edittext.LcwPhoneEditText;
import com.lcw.uicomponent.edittext.LcwValidateEditText;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwNestedScrollView;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

/**
 * fragment_contact_form's views, as ContactFormBinder finds them (in its argument order) and as
 * the contact form's fragment, collectors and click handlers read them (the field names).
 */
public final class FragmentContactFormBinding implements ViewBinding {
    public final LcwConstraintLayout rootView;
    public final LcwButtonPrimary secondaryButton;
    public final LcwButtonPrimary primaryButton;
    public final LcwConstraintLayout addFileView;
    public final LcwConstraintLayout successView;
    public final LcwValidateEditText emailInput;
    public final LcwCounterEditText messageInput;
    public final LcwValidateEditText firstNameInput;
    public final LcwValidateEditText orderNumberInput;
    public final LcwPhoneEditText phoneInput;
    public final LcwValidateEditText lastNameInput;
    public final HeaderComponentView headerView;
    public final LcwNestedScrollView contentScroll;
    public final LcwRecyclerView fileList;
    public final LcwSpinnerView subTopicSpinner;
    public final LcwSpinnerView topicSpinner;
    public final LcwSpinnerView topicTypeSpinner;
    public final LcwTextView firstInfoText;
    public final LcwTextView secondInfoText;
    public final LcwTextView consentText;
    public final LcwTextView thirdInfoText;
    public final LcwTextView fourthInfoText;
    public final LcwTextView subTopicTitle;
    public final LcwTextView topicTitle;
    public final LcwTextView topicTypeTitle;
    /** The order number input, as its text handler reads it. */
    public final LcwValidateEditText textInput;
    /** The form's texts and full name input that its state collector (r_2's kind 15) fills, found under the root. */
    public final LcwTextView titleText;
    public final LcwTextView descriptionText;
    public final LcwTextView emailLabelText;
    public final LcwTextView phoneLabelText;
    public final LcwTextView fullNameLabelText;
    public final LcwTextView infoMessageText;
    public final LcwTextView agreementTitleText;
    public final LcwTextView agreementDescriptionText;
    public final LcwTextView noteTextView;
    public final LcwTextView linkedTextView;
    public final LcwTextView footerTextView;
    public final LcwValidateEditText fullNameInput;

    public FragmentContactFormBinding(LcwConstraintLayout rootView, LcwButtonPrimary btnReturn, LcwButtonPrimary btnSend,
            LcwConstraintLayout clNoFileAdded, LcwConstraintLayout clSuccess, LcwValidateEditText etEmail,
            LcwCounterEditText etMessage, LcwValidateEditText etName, LcwValidateEditText etOrderNumber,
            LcwPhoneEditText etPhone, LcwValidateEditText etSurname, HeaderComponentView headerComponentView,
            LcwNestedScrollView nsvContent, LcwRecyclerView rvFile, LcwSpinnerView svSubTopic, LcwSpinnerView svTopic,
            LcwSpinnerView svTopicType, LcwTextView tvAddFile, LcwTextView tvAddFileHint, LcwTextView tvClarification,
            LcwTextView tvInfo, LcwTextView tvSent, LcwTextView tvSubTopic, LcwTextView tvTopic, LcwTextView tvTopicType) {
        this.rootView = rootView;
        this.secondaryButton = btnReturn;
        this.primaryButton = btnSend;
        this.addFileView = clNoFileAdded;
        this.successView = clSuccess;
        this.emailInput = etEmail;
        this.messageInput = etMessage;
        this.firstNameInput = etName;
        this.orderNumberInput = etOrderNumber;
        this.textInput = etOrderNumber;
        this.phoneInput = etPhone;
        this.lastNameInput = etSurname;
        this.headerView = headerComponentView;
        this.contentScroll = nsvContent;
        this.fileList = rvFile;
        this.subTopicSpinner = svSubTopic;
        this.topicSpinner = svTopic;
        this.topicTypeSpinner = svTopicType;
        this.firstInfoText = tvAddFile;
        this.secondInfoText = tvAddFileHint;
        this.consentText = tvClarification;
        this.thirdInfoText = tvInfo;
        this.fourthInfoText = tvSent;
        this.subTopicTitle = tvSubTopic;
        this.topicTitle = tvTopic;
        this.topicTypeTitle = tvTopicType;
        this.titleText = rootView.findViewById(R.id.tvFormTitle);
        this.descriptionText = rootView.findViewById(R.id.tvFormDescription);
        this.emailLabelText = rootView.findViewById(R.id.tvEmailLabel);
        this.phoneLabelText = rootView.findViewById(R.id.tvPhoneLabel);
        this.fullNameLabelText = rootView.findViewById(R.id.tvFullNameLabel);
        this.infoMessageText = rootView.findViewById(R.id.tvInfoMessage);
        this.agreementTitleText = rootView.findViewById(R.id.tvAgreementTitle);
        this.agreementDescriptionText = rootView.findViewById(R.id.tvAgreementDescription);
        this.noteTextView = rootView.findViewById(R.id.tvNote);
        this.linkedTextView = rootView.findViewById(R.id.tvLinked);
        this.footerTextView = rootView.findViewById(R.id.tvFooter);
        this.fullNameInput = rootView.findViewById(R.id.etFullName);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
