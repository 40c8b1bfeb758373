package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.footer.FooterComponentView;
import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

/**
 * The binding of layout/fragment_language (the language screen), as BindLanguageFragment builds
 * it: the header, the hint above the list of languages, the list and the footer's save button.
 */
public final class MasterPassPaymentInfoSerializer implements ViewBinding {
    public final LcwConstraintLayout root;
    public final FooterComponentView fcLanguage;
    public final HeaderComponentView hcLanguage;
    public final LcwRecyclerView rvLanguage;
    public final LcwTextView tvSelectLanguage;

    public MasterPassPaymentInfoSerializer(LcwConstraintLayout root, FooterComponentView fcLanguage,
            HeaderComponentView hcLanguage, LcwRecyclerView rvLanguage, LcwTextView tvSelectLanguage) {
        this.root = root;
        this.fcLanguage = fcLanguage;
        this.hcLanguage = hcLanguage;
        this.rvLanguage = rvLanguage;
        this.tvSelectLanguage = tvSelectLanguage;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
