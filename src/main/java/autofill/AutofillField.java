/*
 * Describes one autofillable view. It stores the value source, field type, view and text
 * references and tag given to it. It also creates an empty bounds Rect and an empty
 * ScatterCollection, and takes an AutofillId from the view reference during construction.
 * Construction throws if no id can be found, so a built AutofillField always has a non-null
 * autofillId.
 */
package autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

import app.accessibility.CategoryClickAction;

import app.graph.SecurityUtils;

import app.scatter.ScatterCollection;

import app.filter.FilterUiBase;

import app.serialization.AmountInfoDtoSerializer;

import app.eventbus.EventSender;

import app.viewcompat.AutofillIdWrapper;

import textunit.LayoutInflaterUtils;

public final class AutofillField extends AutofillElement {
    public boolean dirty;
    public final EventSender valueSource;
    public final FilterUiBase fieldType;
    public final CategoryClickAction viewRef;
    public final AmountInfoDtoSerializer textRef;
    public final String tag;
    /**
     * Starts as an empty Rect (all edges 0); nothing here fills it in.
     */
    public final Rect bounds;
    public final AutofillId autofillId;
    public final ScatterCollection session;

    public AutofillField(EventSender valueSource, FilterUiBase fieldType, CategoryClickAction viewRef, AmountInfoDtoSerializer textRef, String tag) {
        this.valueSource = valueSource;
        this.fieldType = fieldType;
        this.viewRef = viewRef;
        this.textRef = textRef;
        this.tag = tag;
        this.bounds = new Rect();
        retrofit2.b_2.z(viewRef);
        // A null wrapper and a wrapper whose value is null are treated alike. Either case reaches
        // the "Required value was null." error before any field after bounds is set.
        AutofillIdWrapper ref = SecurityUtils.autofillIdOf(viewRef);
        AutofillId autofillId;
        if (ref != null) {
            autofillId = (AutofillId) ref.value;
        } else {
            autofillId = null;
        }
        if (autofillId == null) {
            throw LayoutInflaterUtils.requiredValueError("Required value was null.");
        }
        this.autofillId = autofillId;
        this.session = new ScatterCollection();
    }
}
