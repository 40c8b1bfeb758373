package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

/**
 * The contact information screen's binding (layout fragment_contact_info), built by
 * app.contact.ContactInfoBinder: the header, the contact-form button, the support channels, the
 * contact addresses' and social media lists and the "follow us" title.
 */
public final class FragmentContactInfoBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwTextView contactFormText;
    public final HeaderComponentView header;
    public final OrderConfirmationBinding channels;
    public final LcwRecyclerView contactList;
    public final LcwRecyclerView socialMediaList;
    public final LcwTextView followUsTitle;

    public FragmentContactInfoBinding(LcwConstraintLayout root, LcwTextView contactFormText, HeaderComponentView header, OrderConfirmationBinding channels, LcwRecyclerView contactList, LcwRecyclerView socialMediaList, LcwTextView followUsTitle) {
        this.root = root;
        this.contactFormText = contactFormText;
        this.header = header;
        this.channels = channels;
        this.contactList = contactList;
        this.socialMediaList = socialMediaList;
        this.followUsTitle = followUsTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
