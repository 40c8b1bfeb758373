/*
 * Wraps an edit text with a floating title label, using one of two layouts chosen once at
 * construction. When the view's XML tag is "prefix" and phone prefixes are enabled in AppSettings,
 * a PrefixEditText is inflated first and the title second. In that layout a focus listener sets
 * the prefix from the stored country code whenever focus is gained, and input is limited to ten
 * digits. Otherwise an LcwEditText follows the title, and this class, as its TextWatcher, shows
 * the title once text appears and hides it when the field empties. Styled attributes then
 * configure the inner views, and only the text is saved and restored through this container's own
 * state.
 */
package com.belrator.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrator.android.AppResources.Styleables;
import com.belrator.android.R;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.FontUtils;
import com.belrator.android.utils.PhoneFormatter;
import com.belrator.android.utils.ViewUtils;

public class LcwFloatingTitleEditText extends LinearLayout implements TextWatcher {

    protected LcwTextView titleView;
    protected EditText editText;
    //Tag of the view, read in the constructor. The "prefix" tag marks a prefix type edit text.
    private String tag = "";
    /**
     * Initial tag given to the prefix edit text. It stays empty here, because setPrefix tags the
     * edit text directly without updating this field.
     */
    private String prefix = "";

    public LcwFloatingTitleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The View constructor has already read android:tag from the XML attributes. So this holds
        // that value, or null when it is absent, before initView picks a layout.
        tag = (String) getTag();
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        //Prefix type edit text, used when phone prefixes are enabled in AppSettings
        if (tag != null && !TextUtils.isEmpty(tag) && tag.equals("prefix") && AppSettings.isPhonePrefixEnabled(context)) {
            //Add the EditText into the view
            inflate(context, R.layout.layout_prefix_edit_text, this);
            // The prefix layout puts the edit text first and the title second, the reverse of the
            // other layout.
            this.titleView = (LcwTextView) this.getChildAt(1);
            this.editText = (PrefixEditText) this.getChildAt(0);
            editText.setTag(prefix);

            if(editText instanceof PrefixEditText){
                ((PrefixEditText) editText).resetPrefix();

                com.appdynamics.eumagent.runtime.c_2.a(editText, new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // Runs on every focus change but acts only when focus is gained. It then
                        // sets the prefix from the country code stored in AppSettings at that
                        // moment.
                        if(editText instanceof PrefixEditText){
                            if(hasFocus){
                                setPrefix(PhoneFormatter.getPrefix(editText.getContext(),AppSettings.getCountryCode(((PrefixEditText) editText).getContext())));
                            }
                        }
                    }
                });
            }
        } else {
            //Add the editText into the view
            inflate(context, R.layout.layout_floating_title_edit_text, this);
            // Here the title is child 0 and the edit text child 1. Only this branch registers this
            // class as the text watcher, so the prefix layout never toggles its title through
            // onTextChanged or afterTextChanged.
            titleView = (LcwTextView) getChildAt(0);
            editText = (LcwEditText) getChildAt(1);
            // Text watcher used for showing and hiding the floating title
            editText.addTextChangedListener(this);
        }

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.LcwFloatingTitleEditText);
            // Index 2 holds the hint, which becomes both the title text and the edit text hint.
            setHint(attributes.getString(2));

            // Each integer attribute below uses -1 to mean "not set", which leaves the edit text's
            // own default. maxLength replaces any existing filters with a single LengthFilter.
            int maxLength = attributes.getInt(6, -1);
            if (maxLength != -1) {
                setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            int inputType = attributes.getInt(7, -1);
            if (inputType != -1) {
                setInputType(inputType);
            }

            int imeOptions = attributes.getInt(8, -1);
            if (imeOptions != -1) {
                editText.setImeOptions(imeOptions);
            }

            int minLines = attributes.getInt(4, -1);
            if (minLines != -1) {
                editText.setMinLines(minLines);
            }

            int maxLines = attributes.getInt(3, -1);
            if (maxLines != -1) {
                editText.setMaxLines(maxLines);
            }

            int ems = attributes.getInt(5, -1);
            if (ems != -1) {
                editText.setEms(ems);
            }

            int gravity = attributes.getInt(1, -1);
            if (gravity != -1) {
                editText.setGravity(gravity);
            }

            // Enabled defaults to true when the attribute is absent, and it is applied to the edit
            // text only.
            boolean enabled = attributes.getBoolean(0, true);
            editText.setEnabled(enabled);
            attributes.recycle();

            //Set the fonts contained in attributes
            TypedArray fontAttributes = context.obtainStyledAttributes(attrs, Styleables.LcwFonts);

            // In the font styleable, index 1 is the title font and index 0 the edit text font. An
            // empty or missing name leaves the current typeface.
            String titleFontNameAttr = fontAttributes.getString(1);
            if (!TextUtils.isEmpty(titleFontNameAttr)) {
                titleView.setTypeface(FontUtils.getTypefaceByName(context, titleFontNameAttr));
            }

            String editFontNameAttr = fontAttributes.getString(0);
            if (!TextUtils.isEmpty(editFontNameAttr)) {
                editText.setTypeface(FontUtils.getTypefaceByName(context, editFontNameAttr));
            }
            fontAttributes.recycle();
        }

        //Set phone format view
        if (tag != null && !TextUtils.isEmpty(tag) && tag.equals("prefix") && AppSettings.isPhonePrefixEnabled(context)) {
            // Set phone formatter properties
            setMaxLength(10);
            // These settings, together with the ten-character limit just set, run after the XML
            // attributes. So for the prefix layout they override any maxLength or inputType given
            // in XML.
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        Bundle bundle = new Bundle();
        // Only the text is saved, in a Bundle that holds the superclass state under its own key.
        // onRestoreInstanceState casts the incoming state to exactly this Bundle shape.
        bundle.putParcelable("super.state", superState);
        bundle.putString("edit.text", editText.getText().toString());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super.state"));

        // An empty saved text is skipped, so the field keeps whatever it held before the restore.
        if (!TextUtils.isEmpty(bundle.getString("edit.text")))
            editText.setText(bundle.getString("edit.text"));
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezing only this view stops the children from saving state under their own ids.
        // Without it, several instances of this layout on one screen would overwrite each other's
        // child state; the text travels in onSaveInstanceState instead.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    public CharSequence getHint() {
        return editText.getHint();
    }

    public void setHint(String hint) {
        titleView.setText(hint);
        editText.setHint(hint);
    }

    //============================= Edit Text Behaviors =============================//
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // before == 0 with count > 0 means characters were only inserted, for example the first
        // letter typed into an empty field. Deletions and replacements never show the title here.
        if (before == 0 && count > 0) {
            ViewUtils.showFloatingTitle(titleView);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The title is hidden only once the whole field is empty, so deleting part of the text
        // keeps it shown.
        if (isEmpty()) {
            ViewUtils.hideFloatingTitle(titleView);
        }
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTextWithType(CharSequence text, TextView.BufferType type) {
        editText.setText(text, type);
    }

    public String getTextAsString() {
        return getText().toString();
    }

    public String getTextTrimmed() {
        return editText.getText().toString().trim();
    }

    public String getTextAsPhoneNumber() {
        // Formatting depends only on the AppSettings flag, not on whether this instance uses the
        // prefix layout. Without the flag, the trimmed text is returned unchanged.
        if (AppSettings.isPhonePrefixEnabled(getContext())) {
            return PhoneFormatter.formatPhoneNumber(getContext(), editText.getText().toString().trim());
        } else
            return editText.getText().toString().trim();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(editText.getText());
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void removeTextWatcher(TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
    }

    /**
     * Enabled state lives on the inner edit text. setEnabled changes only that view, leaving this
     * container's own flag and the title as they are.
     */
    @Override
    public boolean isEnabled() {
        return editText.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }

    public void clearText() {
        editText.setText("");
    }

    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter, so any filter set earlier through setFilters is
        // dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setError(CharSequence error) {
        editText.setError(error);
    }

    public LcwEditText getEditText() {
        // The cast matches the non-prefix layout. For the prefix layout, getPrefixEditText returns
        // the inner view.
        return (LcwEditText) editText;
    }

    public PrefixEditText getPrefixEditText() {
        return (PrefixEditText) editText;
    }

    //Set prefix if view contains custom view.
    public void setPrefix(String prefix) {
        // Does nothing for the non-prefix layout. For the prefix layout, the edit text's tag is
        // set to the prefix as well.
        if(editText instanceof PrefixEditText){
            editText.setTag(prefix);
            ((PrefixEditText) editText).setPrefix(prefix);
        }
    }
}
