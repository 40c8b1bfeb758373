/*
 * A PIN input made of a row of digit boxes backed by one invisible EditText that holds the real
 * text. The constructor reads styled attributes into fields, and createDigitViews then adds one
 * DigitView per digit followed by the EditText, so child indices 0 to digits-1 are boxes and index
 * digits is the input. Touches focus the hidden input and raise the keyboard. Its TextWatcher
 * repaints the boxes on every edit, briefly shows the newest character before masking it, moves
 * the accent bar, and calls OnPinEnteredListener when the length reaches digits.
 * onDigitFocusChanged reapplies the accent for a focus state and reports it to the stored focus
 * listener as coming from this view.
 */
package com.belrator.android.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belrator.android.R;
import com.belrator.android.resources.Styleables;

public class PinEntryView extends ViewGroup {

    /**
     * Callback called from the text watcher on every change that leaves the text exactly digits
     * characters long, with the whole text.
     */
    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    private int digits;
    private int inputType;
    private int digitWidth;
    private int digitHeight;
    private int digitSpacing;
    private int digitTextSize;
    private int accentWidth;
    private int accentType;
    private int digitElevation;
    private int digitBackground;
    private int digitTextColor;
    private int accentColor;
    /**
     * Text shown in every box that has no revealed character; it stays an asterisk unless the
     * styled attribute is present.
     */
    private String mask = "*";
    /**
     * When true, the accent bar is drawn only on boxes marked selected; when false, DigitView
     * draws it on every box.
     */
    private boolean accentRequiresFocus;
    /**
     * Hidden EditText that owns the actual PIN text; the boxes only mirror it.
     */
    private EditText input;
    private TextView.OnEditorActionListener editorActionListener;
    private OnFocusChangeListener focusChangeListener;
    private OnPinEnteredListener pinEnteredListener;

    public PinEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All fields are set before createDigitViews, which copies them into each box, because each
     * DigitView also takes accentColor for its paint when it is constructed.
     */
    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.PinEntryView);

        // Without the attribute the view has 4 boxes and numeric input. In the selection rules
        // below, accent type 1 selects every box, 2 selects the next box to fill, and any other
        // value selects none.
        digits = typedArray.getInt(11, 4);
        inputType = typedArray.getInt(13, InputType.TYPE_CLASS_NUMBER);
        accentType = typedArray.getInt(1, 0);

        // Dimension defaults are converted with the display metrics and truncated to whole pixels:
        // 50dp boxes, 20dp gaps, 10sp text and a 3dp accent bar.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        digitWidth = typedArray.getDimensionPixelSize(9,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics)
        );
        digitHeight = typedArray.getDimensionPixelSize(5,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics)
        );
        digitSpacing = typedArray.getDimensionPixelSize(6,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics)
        );
        digitTextSize = typedArray.getDimensionPixelSize(8,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, metrics)
        );
        accentWidth = typedArray.getDimensionPixelSize(2,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics)
        );
        // Elevation is read only on API 21 and above; below that it stays 0, so onMeasure and
        // onLayout add no extra room for it.
        if (Build.VERSION.SDK_INT >= 21) {
            digitElevation = typedArray.getDimensionPixelSize(4, 0);
        }

        Resources.Theme theme = getContext().getTheme();

        // Fallbacks come from the current theme: the window background resource for the box
        // background, and textColorPrimary and colorAccent for the colours.
        TypedValue digitBackgroundDefault = new TypedValue();
        theme.resolveAttribute(android.R.attr.windowBackground, digitBackgroundDefault, true);
        digitBackground = typedArray.getResourceId(3, digitBackgroundDefault.resourceId);

        TypedValue digitTextColorDefault = new TypedValue();
        theme.resolveAttribute(android.R.attr.textColorPrimary, digitTextColorDefault, true);
        // A theme attribute that resolves to a resource id is loaded as a colour resource;
        // otherwise the resolved raw data is used directly as the colour.
        digitTextColor = typedArray.getColor(7,
                (digitTextColorDefault.resourceId > 0) ? getResources().getColor(digitTextColorDefault.resourceId) : digitTextColorDefault.data);

        TypedValue accentColorDefault = new TypedValue();
        theme.resolveAttribute(R.attr.colorAccent, accentColorDefault, true);
        accentColor = typedArray.getColor(12,
                (accentColorDefault.resourceId > 0) ? getResources().getColor(accentColorDefault.resourceId) : accentColorDefault.data);

        String mask = typedArray.getString(10);
        if (mask != null) this.mask = mask;

        accentRequiresFocus = typedArray.getBoolean(0, true);

        // Recycled only after every attribute has been read; the array must not be touched after
        // this.
        typedArray.recycle();

        createDigitViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width covers all boxes plus the gaps between them. For example, 4 boxes of 50px with
        // 20px gaps give 4*50 + 3*20 = 260px. Padding and twice the elevation are then added on
        // each axis.
        int viewWidth = digitWidth * digits + digitSpacing * (digits - 1);
        setMeasuredDimension(
                getPaddingLeft() + viewWidth + getPaddingRight() + (2 * digitElevation),
                getPaddingTop() + digitHeight + getPaddingBottom() + (2 * digitElevation));

        // Every child, the hidden input included, is measured with the full measured height.
        int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(viewWidth, heightMeasureSpec1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Boxes are placed left to right with one gap before each box after the first. For
        // example, i = 2 with 50px boxes and 20px gaps starts at 2*50 + 2*20 = 140px, before the
        // left padding and elevation are added. Vertically, each box sits half the elevation below
        // the top padding.
        for (int i = 0; i < digits; i++) {
            View child = getChildAt(i);
            int left = i * digitWidth + (i > 0 ? i * digitSpacing : 0);
            child.layout(
                    left + getPaddingLeft() + digitElevation,
                    getPaddingTop() + (digitElevation / 2),
                    left + getPaddingLeft() + digitElevation + digitWidth,
                    getPaddingTop() + (digitElevation / 2) + digitHeight
            );
        }

        // The hidden EditText, added last, gets a 1px-wide slot at the left edge spanning the full
        // height, so it stays in the layout while covering almost nothing.
        View child = getChildAt(digits);
        child.layout(0, 0, 1, getMeasuredHeight());
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press anywhere on the row moves focus to the hidden input, and the keyboard is
        // requested only when the view is enabled. The down event is consumed, so the rest of the
        // gesture is delivered to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            input.requestFocus();
            if (isEnabled()) {
                ((InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(input, 0);
            }

            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the input's text is stored in SavedState, alongside the superclass state.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.text = input.getText().toString();

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Restoring through setText reruns the text watcher, which redraws the boxes and, for a
        // full PIN, calls the entered listener again. The cursor is placed at the end so that
        // further typing appends.
        input.setText(ss.text);
        input.setSelection(ss.text.length());
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    /**
     * The listener is kept here instead of being passed to the superclass; onDigitFocusChanged
     * calls it with this view as the source.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    public OnPinEnteredListener getOnPinEnteredListener() {
        return pinEnteredListener;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener onPinEnteredListener) {
        this.pinEnteredListener = onPinEnteredListener;
    }

    /**
     * Applied to the hidden input at once, since the input already exists by the time this can be
     * called.
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
        input.setOnEditorActionListener(editorActionListener);
    }

    public Editable getText() {
        return input.getText();
    }

    /**
     * Text longer than digits is cut to its first digits characters; for example, "123456" with 4
     * digits becomes "1234". The length filter on the input caps typed text the same way. A null
     * argument throws on length().
     */
    public void setText(CharSequence text) {
        CharSequence newText =
                text.length() > digits
                        ? text.subSequence(0, digits)
                        : text;
        input.setText(newText);
    }

    /**
     * Clearing fires the watcher with length 0, which cancels any pending masking and resets every
     * box to the grey mask.
     */
    public void clear() {
        input.setText("");
    }

    public int getDigits() {
        return digits;
    }

    public int getInputType() {
        return inputType;
    }

    public int getAccentType() {
        return accentType;
    }

    public int getDigitWidth() {
        return digitWidth;
    }

    public int getDigitHeight() {
        return digitHeight;
    }

    public int getDigitSpacing() {
        return digitSpacing;
    }

    public int getDigitTextSize() {
        return digitTextSize;
    }

    public int getAccentWidth() {
        return accentWidth;
    }

    public int getDigitElevation() {
        return digitElevation;
    }

    public int getDigitBackground() {
        return digitBackground;
    }

    public int getDigitTextColor() {
        return digitTextColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public String getMask() {
        return mask;
    }

    public boolean getAccentRequiresFocus() {
        return accentRequiresFocus;
    }

    /**
     * Children are built in a fixed order, boxes first and the input last. onLayout and the
     * watcher rely on index i being box i and index digits being the input. Each box starts out
     * showing the mask in digitTextColor; the watcher later applies its own colours.
     */
    private void createDigitViews() {
        for (int i = 0; i < digits; i++) {
            DigitView child = new DigitView(getContext());

            child.setWidth(digitWidth);
            child.setHeight(digitHeight);
            child.setBackgroundResource(digitBackground);
            child.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            child.setTextColor(digitTextColor);
            child.setText(mask);
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);

            child.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            if (Build.VERSION.SDK_INT >= 21) {
                child.setElevation(digitElevation);
            }

            addView(child);
        }

        input = new EditText(getContext());

        // The input stays in the view tree but draws nothing visible: its background and text are
        // transparent and it has no cursor.
        input.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        input.setTextColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        input.setCursorVisible(false);
        // The length filter keeps the text from ever exceeding digits characters, so the watcher's
        // loop never sees more characters than there are boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits)});
        input.setInputType(inputType);
        // Asks the keyboard not to switch to its full-screen extract mode.
        input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        if (editorActionListener != null) {
            input.setOnEditorActionListener(editorActionListener);
        }

        com.appdynamics.eumagent.runtime.c_2.a(input,
                (View.OnFocusChangeListener) (view, hasFocus) -> onDigitFocusChanged(view, hasFocus));

        input.addTextChangedListener(new TextWatcher() {

            // Length seen on the previous change, used to tell whether the last edit added or
            // removed characters.
            private int previousLength = 0;
            // Runs the delayed masking of the newest character on the thread that created the
            // view.
            private Handler handler = new Handler();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Masks a revealed box at normal size in black, but only when the edit that revealed
            // it added text.
            private void updateDigit(boolean hasFocus, TextView digit) {
                if (hasFocus) {
                    digit.setText(mask);
                    digit.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
                    digit.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int currentLength = s.length();
                // True when the text grew, for example typing a third digit takes the length from
                // 2 to 3. It is false on deletion or on a replacement of equal length.
                boolean hasFocus = previousLength < currentLength;
                // Emptying the text cancels any pending masking, so no stale callback touches a
                // box.
                if (currentLength == 0) handler.removeCallbacksAndMessages(null);

                for (int i = 0; i < digits; i++) {
                    // Boxes at or past the text length show the mask in grey at normal size.
                    if (s.length() <= i) {
                        TextView digit = (TextView) getChildAt(i);
                        digit.setText(mask);
                        digit.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
                        digit.setTextColor(ContextCompat.getColor(getContext(), R.color.c_cccccc));
                    } else if (currentLength == i + 1) {
                        TextView digit = (TextView) getChildAt(i);
                        if (hasFocus) {
                            digit.setText(String.valueOf(s.charAt(i)));
                            digit.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize * 2);
                            digit.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                        }

                        // Earlier timers are cancelled here. The box before this one is masked
                        // directly below, so at most the newest box stays revealed until its own
                        // timer runs.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(() -> {
                            updateDigit(hasFocus, digit);
                        }, 800);

                        if (i > 0 && getChildAt(i - 1) != null) {
                            TextView prevDigit = (TextView) getChildAt(i - 1);
                            prevDigit.setText(mask);
                            prevDigit.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
                            prevDigit.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                        }
                    }

                    // Selection is updated only while the input has focus. Type 1 selects every
                    // box; type 2 selects the next box to fill, or the last box once the PIN is
                    // full. For example, with 4 digits and 2 entered, box 2 is selected.
                    if (input.hasFocus()) {
                        getChildAt(i).setSelected(
                                accentType == 1
                                        || (accentType == 2
                                        && (i == currentLength
                                        || (i == digits - 1 && currentLength == digits)))
                        );
                    }
                }

                // Fires on every change that leaves the text exactly digits long, including text
                // set in code or restored from state, not only after typing.
                if (currentLength == digits
                        && pinEnteredListener != null) {
                    pinEnteredListener.onPinEntered(s.toString());
                }

                // Stored last so the next change compares against this one.
                previousLength = currentLength;
            }
        });

        addView(input);
    }

    /**
     * Uses the same selection rule as the watcher, but clears the selection on every box when
     * focus is lost. The cursor is moved to the end so new input appends.
     */
    private void onDigitFocusChanged(View view, boolean hasFocus) {
        int textLength = input.getText().length();
        for (int i = 0; i < digits; i++) {
            View v = getChildAt(i);
            boolean selected =
                    hasFocus && (
                            accentType == 1
                                    || (accentType == 2
                                    && (i == textLength
                                    || (i == digits - 1 && textLength == digits)))
                    );
            v.setSelected(selected);
        }
        input.setSelection(textLength);
        if (focusChangeListener != null) focusChangeListener.onFocusChange(this, hasFocus);
    }

    /**
     * Box that draws an accent bar, accentWidth tall, along its bottom edge over its text, either
     * when selected or whenever accentRequiresFocus is false. The bar colour is fixed from
     * accentColor when the box is constructed.
     */
    private class DigitView extends AppCompatTextView {

        private Paint paint;

        public DigitView(Context context) {
            this(context, null);
        }

        public DigitView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public DigitView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(accentColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (isSelected() || !accentRequiresFocus) {
                canvas.drawRect(
                        0,
                        getHeight() - accentWidth,
                        getWidth(),
                        getHeight(),
                        paint
                );
            }
        }
    }

    /**
     * Parcelable state holding only the PIN text. writeToParcel and the Parcel constructor must
     * handle the superclass state first and the text second, in the same order.
     */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }

                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }
                };
        String text;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }
    }
}
