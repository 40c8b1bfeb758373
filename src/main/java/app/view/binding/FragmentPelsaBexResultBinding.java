package app.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.R;

/**
 * View binding of layout/fragment_pelsa_bex_result.xml (the wish list result screen): the list's
 * address with its copy button, the info and share lists, the clarification link and the OK button.
 */
public final class FragmentPelsaBexResultBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final View contentGroup;
    public final TextView urlTextView;
    public final Button copyButton;
    public final RecyclerView infoRecyclerView;
    public final RecyclerView shareRecyclerView;
    public final TextView clarificationText;
    public final Button okButton;

    public FragmentPelsaBexResultBinding(LinearLayout root, View contentGroup, TextView urlTextView, Button copyButton,
            RecyclerView infoRecyclerView, RecyclerView shareRecyclerView, TextView clarificationText, Button okButton) {
        this.root = root;
        this.contentGroup = contentGroup;
        this.urlTextView = urlTextView;
        this.copyButton = copyButton;
        this.infoRecyclerView = infoRecyclerView;
        this.shareRecyclerView = shareRecyclerView;
        this.clarificationText = clarificationText;
        this.okButton = okButton;
    }

    public static FragmentPelsaBexResultBinding bind(View view) {
        return new FragmentPelsaBexResultBinding((LinearLayout) view, view.findViewById(R.id.contentGroup),
                view.findViewById(R.id.urlTextView), view.findViewById(R.id.copyButton),
                view.findViewById(R.id.infoRecyclerView), view.findViewById(R.id.shareRecyclerView),
                view.findViewById(R.id.clarificationText), view.findViewById(R.id.okButton));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
