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
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
