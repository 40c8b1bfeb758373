/*
 * Shows typed characters laid into a fixed mask of placeholder and literal characters, while the
 * characters actually entered are kept in a separate raw buffer. The view registers itself as its
 * only text watcher. On each edit, beforeTextChanged removes the raw characters under the replaced
 * span, onTextChanged inserts the cleaned new characters, and afterTextChanged rewrites the whole
 * field from the buffer and restores the caret. The three editing flags ensure these steps run
 * once, in that order, and that the view's own setText passes straight through. maskToRaw and
 * rawToMask translate between mask indexes and raw indexes for editing, selection and focus
 * handling. As the raw length changes, a card-type callback receives the first character and the
 * first six characters, and is told to cancel the installment when the entry shrinks from six
 * characters to five.
 */
package com.beldevex.mastercard.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.beldevex.mastercard.db.Utils;
import com.beldevex.mfsandroidlibrary.R;

import java.lang.reflect.Field;

public final class MaskedMfsEditText extends EditText implements TextWatcher {
	/**
	 * Number of placeholders in the mask, which is the most raw characters accepted; cleanUp
	 * recomputes it.
	 */
	public int maxRawLength;
	private char charRepresentation;
	private char maskFill;
	/**
	 * Each distinct literal character of the mask plus a space; clear strips these from typed or
	 * pasted input.
	 */
	private char[] charsInMask;
	/**
	 * These three flags record which watcher steps have run for the current edit, and while they
	 * are set, nested watcher calls caused by the view's own setText return early.
	 */
	private boolean editingBefore;
	private boolean editingOnChanged;
	private boolean editingAfter;
	private int lastValidMaskPosition;
	/**
	 * rawToMask[i] is the mask index of the i-th placeholder; maskToRaw[j] is the raw index at
	 * mask index j, or -1 for a literal.
	 */
	private int[] rawToMask;
	private int[] maskToRaw;
	private RawTextBuffer rawText;
	private boolean initialized;
	private String mask;
	/**
	 * Mask index the caret is moved to at the end of afterTextChanged.
	 */
	private int selection;
	/**
	 * Set when an edit starts past the last placeholder, so that onTextChanged inserts nothing for
	 * it.
	 */
	private boolean ignore;

	private OnFocusChangeListener focusChangeListener;
	/**
	 * While false, the next selection change is snapped onto a placeholder.
	 */
	private boolean selectionChanged;

	private ICardTypeCallback callback;

	private boolean first6DigitOk= false;
	private boolean instCountCancel= false;
	/**
	 * Starts non-empty so that the first time the raw text is empty, getFirstChar(' ') still
	 * fires.
	 */
	public String lastCharCallback= "a";
	public String last6Digits= "";

	/**
	 * Uses reflection to find the static int[] field named key on the R$styleable class of the
	 * package from Utils.getPackageId, or of the application package when that call throws or
	 * returns an empty string; returns null when the class or field is missing or any step throws.
	 */
	public static final int[] getResourceDeclareStyleableIntArray(Context context, String key) {
		String packageIdTemp = "";
		try {
			packageIdTemp = Utils.getPackageId();
		} catch (Throwable e) {
		}
		String packageId = packageIdTemp.equals("") ? (context.getApplicationContext().getPackageName()) : packageIdTemp;

		try {
			for (Field f : Class.forName(packageId + ".R$styleable").getFields()) {
				if (f.getName().equals(key))
					return (int[]) f.get(null);
			}
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * Get build config values.
	 * 
	 * @param fieldName
	 *            Field which will be fetched
	 * @return Value of field
	 */
	public static Object getBuildConfigValue(Context applicationcontext, String fieldName) {

		// Loads a class named exactly BuildConfig, with no package prefix, and reads the named
		// public static field; each of the three lookup failures prints a stack trace and yields
		// null.
		try {
			Class<?> clazz = Class.forName("BuildConfig");

			Field field = clazz.getField(fieldName);

			return field.get(null);

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return null;
	}

	public char getCharRepresentation() {
		return charRepresentation;
	}

	public String getMask() {
		return mask;
	}

	/**
	 * Only registers the watcher; the mask state is built when setMask or setCharRepresentation
	 * runs cleanUp.
	 */
	public MaskedMfsEditText(Context context) {
		super(context);
		init();
	}

	/**
	 * Rebuilds all derived state from mask and charRepresentation and discards the entered text;
	 * mask must already be set. initialized stays false meanwhile, so onSelectionChanged and
	 * onTextChanged skip the intermediate state.
	 */
	private void cleanUp() {
		initialized = false;
		generatePositionArrays();
		rawText = new RawTextBuffer();

		selection = rawToMask[0];

		// Raising all three flags lets the setText below pass through the watcher without touching
		// rawText or the caret target.
		editingBefore = editingOnChanged = editingAfter = true;
		if (hasHint()) {
			setText(null);
		}
		else {
			// Without a hint the field shows the mask with its placeholders turned into spaces, so
			// "##/##" shows as "  /  ".
			setText(mask.replace(charRepresentation, ' '));
		}
		editingBefore = editingOnChanged = editingAfter = false;

		// Raw index of the last placeholder plus one, which is the placeholder count: for "####
		// ####" the last character maps to raw index 7, giving 8.
		maxRawLength = maskToRaw[previousValidPosition(mask.length() - 1)] + 1;
		lastValidMaskPosition = findLastValidMaskPosition();
		initialized = true;



		// Wraps focus handling: the listener stored by the overridden setOnFocusChangeListener
		// runs first, then on gaining focus the caret moves to lastValidPosition, unless the field
		// is empty and shows a hint.
		super.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {

				if (null != focusChangeListener) {
					focusChangeListener.onFocusChange(v, hasFocus);
				}
				// caret to final position (the last filled digit or the
				// beginning)
				if (hasFocus() && (0 < rawText.length() || !hasHint())) {
					// the caret is moved here manually, so
					// onSelectionChanged doesn't care about it
					selectionChanged = false;
					setSelection(lastValidPosition());
				}
			}
		});
	}

	// external text watchers are ignored; the view only listens to itself
	@Override
	public void addTextChangedListener(TextWatcher watcher) {
	}

	/**
	 * Steps left from start over literals until it reaches a placeholder or index 0; for "##/##",
	 * erasingStart(2) gives 1, so the raw range for deleting the slash begins at the digit before
	 * it.
	 */
	private int erasingStart(int start) {
		while (start > 0 && maskToRaw[start] == -1)
			start--;
		return start;
	}

	/**
	 * Clamps a mask index to lastValidPosition, or else moves it forward to the next placeholder.
	 */
	private int fixSelection(int selection) {
		if (selection > lastValidPosition())
			return lastValidPosition();
		return nextValidPosition(selection);
	}

	/**
	 * Builds both maps and charsInMask in one pass; for "##/##" with '#', maskToRaw is
	 * [0,1,-1,2,3], rawToMask is [0,1,3,4] and charsInMask is ['/',' ']. A space is always added
	 * because unfilled placeholders can be shown as spaces.
	 */
	private void generatePositionArrays() {
		int[] aux = new int[mask.length()];
		maskToRaw = new int[mask.length()];
		int charRepresentationCount = 0;
		String strNonMaskChars = "";

		for (int i = 0; i < mask.length(); i++) {
			char c = mask.charAt(i);
			if (c == charRepresentation) {
				aux[charRepresentationCount] = i;
				maskToRaw[i] = charRepresentationCount++;
			}
			else {
				String str = Character.toString(c);
				if (!strNonMaskChars.contains(str)) {
					strNonMaskChars += str;
				}
				maskToRaw[i] = -1;
			}
		}
		if (strNonMaskChars.indexOf(' ') < 0) {
			strNonMaskChars += " ";
		}
		charsInMask = strNonMaskChars.toCharArray();
		rawToMask = new int[charRepresentationCount];
		for (int i = 0; i < rawToMask.length; i++) {
			rawToMask[i] = aux[i];
		}
	}

	private boolean hasHint() {
		return null != getHint();
	}

	/**
	 * Registers through super, because the overridden addTextChangedListener discards every
	 * watcher.
	 */
	private void init() {
		super.addTextChangedListener(this);
	}

	/**
	 * Caret target after the entered text: when the buffer is full, the index just past the last
	 * filled placeholder; otherwise, the placeholder the next raw character will fill. For
	 * "##/##", raw "12" gives 3 and raw "1234" gives 5.
	 */
	private int lastValidPosition() {
		if (rawText.length() == maxRawLength)
			return rawToMask[rawText.length() - 1] + 1;
		return nextValidPosition(rawToMask[rawText.length()]);
	}

	/**
	 * Placeholders take raw characters in order, the remaining placeholders take maskFill, and
	 * literals stay: "##/##" with raw "12" and fill '_' gives "12/__".
	 */
	private String makeMaskedText() {
		char[] maskedText = mask.replace(charRepresentation, ' ').toCharArray();
		for (int i = 0; i < rawToMask.length; i++) {
			if (i < rawText.length()) {
				maskedText[rawToMask[i]] = rawText.charAt(i);
			}
			else {
				maskedText[rawToMask[i]] = maskFill;
			}
		}
		return new String(maskedText);
	}
	
	/**
	 * BEWARE: may return lastValidMaskPosition + 1 if there is no valid
	 * position left on the mask
	 * 
	 * @return a valid position
	 */
	private int nextValidPosition(int pos) {
		// Walks forward over literals, but not past lastValidMaskPosition.
		while (pos < lastValidMaskPosition && maskToRaw[pos] == -1)
			pos++;
		return (pos > lastValidMaskPosition) ? lastValidMaskPosition + 1 : pos;
	}
	
	/**
	 * Falls back to the first valid mask position when stepping back
	 * runs past the start of the mask.
	 * 
	 * @return previous valid position
	 */
	private int previousValidPosition(int pos) {
		// Walks left over literals; for "##/##", previousValidPosition(2) returns 1.
		while (pos >= 0 && maskToRaw[pos] == -1) {
			pos--;
			if (pos < 0) {
				pos = nextValidPosition(0);
				break;
			}
		}
		return pos;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs only as the last step of an edit whose earlier two steps both ran, and never for
		// text the view sets itself.
		if (editingAfter || !editingBefore || !editingOnChanged)
			return;

		// Raising this flag makes the nested watcher calls from setText below return at once,
		// because editingBefore and editingOnChanged are still set.
		editingAfter = true;

		// An empty entry with a hint is cleared so the hint shows; otherwise the field is rebuilt
		// from rawText, which drops any character that was not accepted.
		if (rawText.length() == 0 && hasHint()) {
			selection = 0;
			setText(null);
		}
		else {
			setText(makeMaskedText());
		}



		// The blocks below drive the callback from the raw length. An empty field reports ' '
		// once, guarded by lastCharCallback.
		if (this.getRawText().length () ==0) {

			if (this.callback !=null) {

				if (!"".equals(lastCharCallback)) {

					lastCharCallback="";
					callback.getFirstChar(' ');

				}

			}
		}

		if (this.getRawText().length () ==1 && !lastCharCallback.equals(getRawText())) {

			if (this.callback !=null) {

				if (lastCharCallback != ""+s.charAt(0)) {

					lastCharCallback=""+s.charAt(0);
					callback.getFirstChar(s.charAt(0));

				}

			}
		}


		// Reaching six characters reports them when first6DigitOk is set or the prefix differs
		// from last6Digits. Going from six to five calls cancelInstallment and sets first6DigitOk,
		// so returning to six reports even an unchanged prefix. Going from seven back to six does
		// not, because seven clears first6DigitOk. Dropping to four clears instCountCancel, so a
		// later five does not cancel again.
		if (this.getRawText().length () ==6) {

			if (this.callback !=null) {

				lastCharCallback= getRawText();

				if (first6DigitOk == true || !last6Digits.equalsIgnoreCase(getRawText().substring(0, 6))) {
						callback.getFirst6Chars(getRawText().toString());

				}
				last6Digits = getRawText();

			}
			instCountCancel=true;

		}

		if (this.getRawText().length () ==5) {

			first6DigitOk=true;

			if (this.instCountCancel ==true && this.callback !=null) {
				callback.cancelInstallment();

			}
		}


		if (this.getRawText().length () ==7) {

			first6DigitOk=false;

		}

		if (this.getRawText().length () ==4) {

			instCountCancel=false;

		}

		// Beyond six characters, a changed prefix, such as one caused by an edit inside the first
		// six, is reported and stored.
		if (this.getRawText().length () > 6 && (!last6Digits.equalsIgnoreCase(getRawText().substring(0, 6)))) {

			last6Digits = getRawText().substring(0, 6);

			if (this.callback !=null)
			callback.getFirst6Chars(getRawText().substring(0,6));

		}

		// With selectionChanged cleared, onSelectionChanged snaps this programmatic caret move
		// onto a placeholder; clearing the flags then readies the watcher for the next edit.
		selectionChanged = false;
		setSelection(selection);
		editingBefore = false;
		editingOnChanged = false;
		editingAfter = false;

		ignore = false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		if (editingBefore)
			return;

		editingBefore = true;

		// A change starting after the last placeholder touches only trailing literals.
		if (start > lastValidMaskPosition)
			ignore = true;


		// For a pure deletion (after 0) the start moves back over literals; the raw characters
		// under the replaced span are removed now, before the new text arrives.
		MaskRange range = calculateRange(after == 0 ? erasingStart(start) : start, start + count);
		if (range.getStart() != -1)
			rawText.removeRange(range);

		// When characters are replaced or deleted, the caret target becomes the placeholder at or
		// before start.
		if (count > 0)
			selection = previousValidPosition(start);

	}

	/**
	 * Maps the mask span start..end, both inclusive, to the first and last raw indexes it covers;
	 * a start of -1 means the span held no placeholder. For "##/##", span 1..3 gives raw 1..2.
	 */
	private MaskRange calculateRange(int start, int end) {
		MaskRange range = new MaskRange();
		for (int i = start; i <= end && i < mask.length(); i++) {
			if (maskToRaw[i] != -1) {
				if (range.getStart() == -1)
					range.setStart(maskToRaw[i]);
				range.setEnd(maskToRaw[i]);
			}
		}
		// if the range of the mask only covers a literal and not a mask digit,
		// it is extended to the previous mask digit so the deletion
		// takes effect
		if (end == mask.length())
			range.setEnd(rawText.length());
		if (range.getStart() == range.getEnd() && start < end) {
			int eraseStart = previousValidPosition(range.getStart() - 1);
			if (eraseStart < range.getStart())
				range.setStart(eraseStart);
		}
		return range;
	}

	/**
	 * Throws when no mask position maps to a raw index.
	 */
	private int findLastValidMaskPosition() {
		for (int i = maskToRaw.length - 1; i >= 0; i--) {
			if (maskToRaw[i] != -1)
				return i;
		}
		throw new RuntimeException("Mask contains only the representation char");
	}

	@Override
	public void onSelectionChanged(int start, int end) {
		if (initialized) {
			// The first change after a programmatic move is corrected once, and the flag is then
			// set so that later changes take the else branch.
			if (!selectionChanged) {
				if (rawText.length() == 0 && hasHint()) {
					start = end = 0;
				}
				else {
					start = fixSelection(start);
					end = fixSelection(end);
				}
				setSelection(start, end);
				selectionChanged = true;
			}
			else if (!hasHint() || rawText.length() != 0) { // when there is hint,
				// it's already on
				// correct position
				if (start > rawText.length() - 1) {
					// Later selections beyond the entered text are pulled back onto valid
					// placeholders.
					setSelection(fixSelection(start), fixSelection(end));
				}
			}
		}
		super.onSelectionChanged(start, end);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs only between the other two steps of the same edit; the flag is set before the
		// ignore check, so afterTextChanged still rewrites the field and rejected input vanishes.
		if (editingOnChanged || !editingBefore)
			return;

		editingOnChanged = true;
		if (ignore)
			return;

		if (count > 0) {
			// Input lands at the raw index of the first placeholder at or after start; clear
			// strips literals and spaces, and insert caps the total at maxRawLength and returns
			// how many characters it took.
			int startingPosition = maskToRaw[nextValidPosition(start)];

			String change = s.subSequence(start, start + count).toString();
			int insertedLength = rawText.insert(clear(change), startingPosition, maxRawLength);
			if (initialized) {
				int pos = startingPosition + insertedLength;
				// For "##/##" with raw "1", typing "2" at index 1 gives pos 2 and rawToMask[2] =
				// 3, so the caret goes to 3; when the buffer is full it goes one past the last
				// placeholder.
				selection = nextValidPosition(pos < rawToMask.length ? rawToMask[pos] : lastValidMaskPosition + 1);
			}
		}
	}

	/**
	 * For "##/##", "12/3" becomes "123".
	 */
	private String clear(String s) {
		for (char c : charsInMask) {
			s = s.replace(Character.toString(c), "");
		}
		return s;
	}

	public String getRawText() {

		// Returns an empty string before cleanUp first creates the buffer.
		return null == rawText ? "" : rawText.getText();
	}

	public void setCardTypeCallback(ICardTypeCallback callbackTemp) {
		this.callback = callbackTemp;
	}

	public void setCharRepresentation(char charRepresentation) {
		this.charRepresentation = charRepresentation;
		// Rebuilds through cleanUp, which discards the entered text; mask must be set first.
		cleanUp();
	}

	public void setMask(String mask) {
		this.mask = mask;
		cleanUp();
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
		// Only stored; the wrapper installed by cleanUp is the one that calls it.
		this.focusChangeListener = focusChangeListener;
	}

	public MaskedMfsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();

		int maskAttr = -1;
		int maskFillAttr = -1;
		int charRepresentationAttr = -1;
		int[] resId = R.styleable.MaskedEditText;
		maskAttr = R.styleable.MaskedEditText_mask;
		maskFillAttr = R.styleable.MaskedEditText_mask_fill;
		charRepresentationAttr = R.styleable.MaskedEditText_char_representation;

		// Reads mask, mask_fill and char_representation, using only the first character of the
		// last two; the fill defaults to ' ' and the placeholder to '#'.
		TypedArray a = context.obtainStyledAttributes(attrs, resId);
		mask = a.getString(maskAttr);
		String fill = a.getString(maskFillAttr);
		if (fill != null && fill.length() > 0) {
			maskFill = fill.charAt(0);
		}
		else {
			maskFill = ' ';
		}
		String representation = a.getString(charRepresentationAttr);
		if (representation == null) {
			charRepresentation = '#';
		}
		else {
			charRepresentation = representation.charAt(0);
		}
		a.recycle();
		cleanUp();

		this.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Returning false leaves IME_ACTION_NEXT to default handling; every other action
				// is reported as consumed.
				if (actionId == EditorInfo.IME_ACTION_NEXT)
					return false;
				return true;
			}
		});

	}

	/**
	 * Reads no attributes and runs no cleanUp, so the mask state exists only after setMask.
	 */
	public MaskedMfsEditText(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}
}
