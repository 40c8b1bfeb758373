package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.checkout.userinfo.UserInfoBindingFunction;
import com.belrator.android.R;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwButtonSecondary;
import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

/**
 * The binding of layout/fragment_user_info, as UserInfoBindingFunction builds it: the user's data
 * with their headers, the permission check boxes, the edit button, the delete-account link and the
 * slide-down message.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwButtonSecondary btnEdit;
    public final LcwCheckBox cbCall;
    public final LcwCheckBox cbEmail;
    public final LcwCheckBox cbPersonalizeDataPermission;
    public final LcwCheckBox cbSms;
    public final Group groupCommunicationLanguage;
    public final HeaderComponentView headerComponentView;
    public final LcwImageView ivEmailStatusIcon;
    public final LcwImageView ivPersonalizeDataPermissionInfo;
    public final BannerBinding slideDownUserInfo;
    public final LcwTextView tvAllPermissionDenied;
    public final LcwTextView tvBirthDate;
    public final LcwTextView tvBirthDateHeader;
    public final LcwTextView tvCommunicationPermissionHeader;
    public final LcwTextView tvDeleteAccount;
    public final LcwTextView tvEmail;
    public final LcwTextView tvEmailHeader;
    public final LcwTextView tvEmailStatus;
    public final LcwTextView tvEmailVerify;
    public final LcwTextView tvLanguage;
    public final LcwTextView tvLanguageTitle;
    public final LcwTextView tvMobilePhoneHeader;
    public final LcwTextView tvNameSurname;
    public final LcwTextView tvNameSurnameHeader;
    public final LcwTextView tvPhone;

    public FragmentUserInfoBinding(LcwConstraintLayout root, LcwButtonSecondary btnEdit, LcwCheckBox cbCall, LcwCheckBox cbEmail, LcwCheckBox cbPersonalizeDataPermission, LcwCheckBox cbSms, Group groupCommunicationLanguage, HeaderComponentView headerComponentView, LcwImageView ivEmailStatusIcon, LcwImageView ivPersonalizeDataPermissionInfo, BannerBinding slideDownUserInfo, LcwTextView tvAllPermissionDenied, LcwTextView tvBirthDate, LcwTextView tvBirthDateHeader, LcwTextView tvCommunicationPermissionHeader, LcwTextView tvDeleteAccount, LcwTextView tvEmail, LcwTextView tvEmailHeader, LcwTextView tvEmailStatus, LcwTextView tvEmailVerify, LcwTextView tvLanguage, LcwTextView tvLanguageTitle, LcwTextView tvMobilePhoneHeader, LcwTextView tvNameSurname, LcwTextView tvNameSurnameHeader, LcwTextView tvPhone) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.cbCall = cbCall;
        this.cbEmail = cbEmail;
        this.cbPersonalizeDataPermission = cbPersonalizeDataPermission;
        this.cbSms = cbSms;
        this.groupCommunicationLanguage = groupCommunicationLanguage;
        this.headerComponentView = headerComponentView;
        this.ivEmailStatusIcon = ivEmailStatusIcon;
        this.ivPersonalizeDataPermissionInfo = ivPersonalizeDataPermissionInfo;
        this.slideDownUserInfo = slideDownUserInfo;
        this.tvAllPermissionDenied = tvAllPermissionDenied;
        this.tvBirthDate = tvBirthDate;
        this.tvBirthDateHeader = tvBirthDateHeader;
        this.tvCommunicationPermissionHeader = tvCommunicationPermissionHeader;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvEmail = tvEmail;
        this.tvEmailHeader = tvEmailHeader;
        this.tvEmailStatus = tvEmailStatus;
        this.tvEmailVerify = tvEmailVerify;
        this.tvLanguage = tvLanguage;
        this.tvLanguageTitle = tvLanguageTitle;
        this.tvMobilePhoneHeader = tvMobilePhoneHeader;
        this.tvNameSurname = tvNameSurname;
        this.tvNameSurnameHeader = tvNameSurnameHeader;
        this.tvPhone = tvPhone;
    }

    /** layout/fragment_user_info's binding (UserInfoBindingFunction does the lookups). */
    public static FragmentUserInfoBinding bind(View view) {
        return UserInfoBindingFunction.BINDING_FUNCTION.invoke(view);
    }

    /** The views under the names the fragment's field form reads: the name, the phone, the edit button. */
    public LcwTextView getNameField() {
        return tvNameSurname;
    }

    public LcwTextView getPhoneField() {
        return tvPhone;
    }

    public LcwButtonSecondary getMorphButton() {
        return btnEdit;
    }

    /** The address line and city fields of the field form. */
    public LcwTextView getAddressLineField() {
        return root.findViewById(R.id.addressLineField);
    }

    public LcwTextView getCityField() {
        return root.findViewById(R.id.cityField);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
