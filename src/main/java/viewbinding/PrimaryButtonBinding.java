/*
 * A view binding for a constraint layout that holds a primary button, an image, and title and
 * subtitle text views.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class PrimaryButtonBinding implements ViewBinding {
    public final LcwButtonPrimary button;
    public final LcwImageView image;
    public final LcwTextView subtitleText;
    public final LcwTextView titleText;
    public final LcwConstraintLayout root;

    /**
     * The title comes before the subtitle among the arguments, although subtitleText is declared
     * first among the fields. Match views by role, not by field order.
     */
    public PrimaryButtonBinding(LcwConstraintLayout root, LcwButtonPrimary button, LcwImageView image, LcwTextView title, LcwTextView subtitle) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
