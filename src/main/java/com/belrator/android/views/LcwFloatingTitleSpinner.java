/*
 * Wraps a spinner with a floating title and a second, empty-state spinner, inflated in the order
 * title, spinner, empty spinner. Each adapter set on it is wrapped in a PromptSpinnerAdapter, and
 * inner position 0 is treated as the prompt row. Positions passing through this class's public
 * methods and listener are shifted by one to hide that row. This class is the inner spinner's
 * selection listener: it toggles the title and forwards real selections to the caller's listener.
 * setAdapter and showEmptyState switch which spinner is visible, and only the inner selected
 * position is saved through this container's own state.
 */
package com.belrator.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import com.belrator.android.AppResources.Styleables;
import com.belrator.android.R;
import com.belrator.android.utils.FontUtils;
import com.belrator.android.utils.ViewUtils;
import com.belrator.android.utils.adapters.PromptSpinnerAdapter;

public class LcwFloatingTitleSpinner extends LinearLayout implements AdapterView.OnItemSelectedListener {

    private LcwTextView titleView;
    private AppCompatSpinner spinner;
    private LcwEmptySpinner emptySpinner;

    private AdapterView.OnItemSelectedListener itemSelectedListener;
    private SpinnerAdapter adapter;

    public LcwFloatingTitleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        //Add the title and the spinners into the view
        inflate(getContext(), R.layout.layout_floating_title_spinner, this);
        titleView = (LcwTextView) getChildAt(0);
        spinner = (AppCompatSpinner) getChildAt(1);
        emptySpinner = (LcwEmptySpinner) getChildAt(2); //this is "empty state"

        if (attrs != null) {
            //Get the text from attribute and assign it as the prompt
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleables.LcwFloatingTitleSpinner);
            // The prompt is applied before the entries adapter below, because setAdapter hands the
            // current prompt text to the PromptSpinnerAdapter.
            String promptAttrVal = attributes.getString(1);
            setPrompt(promptAttrVal);

            // Index 0 holds optional static entries. When present, they become a plain
            // ArrayAdapter, which setAdapter then wraps.
            CharSequence[] entriesAttrVal = attributes.getTextArray(0);
            if (entriesAttrVal != null) {
                ArrayAdapter<CharSequence> promptAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, entriesAttrVal);
                promptAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                setAdapter(promptAdapter);
            }

            //Set the fonts contained in attributes
            TypedArray fontAttributes = context.obtainStyledAttributes(attrs, Styleables.LcwFonts);

            String titleFontNameAttr = fontAttributes.getString(1);
            if (!TextUtils.isEmpty(titleFontNameAttr)) {
                titleView.setTypeface(FontUtils.getTypefaceByName(context, titleFontNameAttr));
            }
            fontAttributes.recycle();
            attributes.recycle();
        }
        // Every inner selection change reaches onItemSelected, which decides what the caller's
        // listener sees.
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        Bundle bundle = new Bundle();
        bundle.putParcelable("super.state", superState);
        // The inner position is saved with the prompt row included, and it is restored to the
        // inner spinner without shifting.
        bundle.putInt("spinner.position", spinner.getSelectedItemPosition());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super.state"));

        int position = bundle.getInt("spinner.position");
        // A missing adapter, or a position at or past its count, leaves the selection untouched;
        // for example, a saved 4 with 3 inner rows is skipped. getInt yields 0, the prompt row,
        // when the key is absent.
        if (spinner.getAdapter() == null || spinner.getAdapter().getCount() <= position) {
            return;
        }
        spinner.setSelection(position);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // As with the other floating title views, only this container freezes its state, so the
        // inner spinners don't save under ids shared with other instances of the layout.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    public boolean performClick() {
        // A click on the container is passed to the inner spinner. false is returned only when
        // that spinner is null.
        if (spinner != null) {
            spinner.performClick();

            return true;
        }

        return false;
    }

    /**
     * Shows the empty state spinner instead of the regular spinner. After this method call,
     * emptySpinner's click listener can be set inside client class
     */
    public void showEmptyState() {
        emptySpinner.setVisibility(VISIBLE);
        spinner.setVisibility(GONE);

        String promptText = getPromptAsString();
        // The empty spinner gets a one-row blank adapter wrapped with the prompt, so it shows the
        // prompt just as the regular spinner does.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, new String[]{""});

        emptySpinner.setAdapter(new PromptSpinnerAdapter(getContext(), arrayAdapter, promptText));
    }

    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SpinnerAdapter adapter) {
        emptySpinner.setVisibility(GONE);
        spinner.setVisibility(VISIBLE);

        // The unwrapped adapter is kept so that getAdapter returns positions matching those passed
        // to the listener.
        this.adapter = adapter;//keep a reference to original adapter

        // A null adapter clears the inner spinner without a prompt wrapper.
        if (adapter == null) {
            spinner.setAdapter(null);
        } else {
            String prompt = getPromptAsString();
            // The wrapper only receives the prompt text as it stands now. A later setPrompt
            // therefore does not change the prompt row unless setAdapter is called again.
            spinner.setAdapter(new PromptSpinnerAdapter(getContext(), adapter, prompt));
        }
    }

    public CharSequence getPrompt() {
        return spinner.getPrompt();
    }

    public void setPrompt(String prompt) {
        titleView.setText(prompt);
        spinner.setPrompt(prompt);
        emptySpinner.setPrompt(prompt);
    }

    private String getPromptAsString() {
        CharSequence prompt = spinner.getPrompt();
        // A null prompt becomes an empty string, so the wrapper always gets text.
        return prompt == null ? "" : prompt.toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        titleView.setEnabled(enabled);
        spinner.setEnabled(enabled);
        emptySpinner.setEnabled(enabled);
    }

    @Override
    public boolean isSelected() {
        // True only when a real item is chosen. The prompt row at inner position 0 counts as not
        // selected.
        return spinner.getSelectedItemPosition() > 0;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        //Since this spinner's position 0 is for prompt, selections are performed starting from position 1 (that coressponding to position 0)
        itemSelectedListener = listener;// not spinner.setSelectedListener
    }

    public void setOnEmptySpinnerClickedListener(EmptySpinnerClickListener listener) {
        emptySpinner.setOnEmptySpinnerClickedListener(listener);
    }

    /**
     * Returns -1 while the prompt row is selected, and for example inner 3 gives 2.
     */
    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition() - 1;
    }

    public Object getSelectedItem() {
        // Read from the inner spinner at its own position, without the prompt offset.
        return spinner.getSelectedItem();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Real items are forwarded with the prompt row removed, so for example inner 3 is reported
        // as 2. Position 0 is not forwarded, so the listener never sees the prompt.
        if (position > 0) {
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(parent, view, position - 1, id);
            }
        }


        // The title shows only while a real item is chosen. Choosing the prompt row hides it
        // again.
        if (position == 0) {
            ViewUtils.hideFloatingTitle(titleView);
        } else {
            ViewUtils.showFloatingTitle(titleView);
            spinner.setSelected(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onNothingSelected(parent);
        }
    }

    public void setSelection(int position) {
        // Callers pass an item position, which is shifted past the prompt row: 0 selects inner 1,
        // and -1 selects the prompt.
        spinner.setSelection(position + 1);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // The tag goes to both spinners, so whichever one is visible carries it.
        spinner.setTag(tag);
        emptySpinner.setTag(tag);
    }

    public interface EmptySpinnerClickListener {
        void onEmptySpinnerClicked();
    }
}
