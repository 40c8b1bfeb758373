/*
 * Builds the content of a composable slot. Each call first decides whether the body runs. When it
 * runs, a ChartConfig is built from every field except contentWrapper, in the same order as the
 * fields. That config is wrapped with rememberComposableLambda and handed to contentWrapper. All
 * nineteen fields are final and set once in the constructor, so every run forwards the same
 * objects.
 */
package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import address.AddressState;
import composable.ComposableLambda;
import composable.ComposableLambdas;
import kotlin.Unit;
import editor.EditorLayout;
import editor.EditorPadding;
import editor.EditorPolicy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import range.RangeState;
import app.checkout4.TaskRunner;
import textunit.Density;
import tournament.FilterModifier;

public final class ContentLambda implements Function2 {
    /**
     * This is the one field not copied into ChartConfig. invoke calls it with the remembered
     * lambda, the composer and a boxed 6.
     */
    public final Function3 contentWrapper;
    public final GetCardPointRequest interactionState;
    public final RangeState range;
    public final int visibleCount;
    public final int itemIndex;
    public final QuickLookViewModel scrollState;
    public final EditorLayout layoutInfo;
    public final EditorPadding paddingValues;
    public final FilterModifier modifier;
    public final FilterModifier startModifier;
    public final FilterModifier endModifier;
    public final FilterModifier topModifier;
    public final TaskRunner alignment;
    public final AddressState colors;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final Function1 onValueChange;
    public final EditorPolicy layoutPolicy;
    public final Density density;

    /**
     * Parameter names differ from the fields they fill: length becomes visibleCount, segmentCount
     * becomes itemIndex, edgeFlag becomes isEnabled and booleanWrapper becomes isChecked. Trust
     * the assignments below, not the parameter names.
     */
    public ContentLambda(Function3 function3,
                  GetCardPointRequest gestureInteractionState,
                  RangeState rangeConfig,
                  int length,
                  int segmentCount,
                  QuickLookViewModel quickLookViewModel,
                  EditorLayout editorLayout,
                  EditorPadding editorEdgePadding,
                  FilterModifier filterModifier,
                  FilterModifier modifier,
                  FilterModifier modifier2,
                  FilterModifier modifier3,
                  TaskRunner taskRunner,
                  AddressState addressState,
                  boolean edgeFlag,
                  boolean booleanWrapper,
                  Function1 function1,
                  EditorPolicy editorPolicy,
                  Density density) {
        this.contentWrapper = function3;
        this.interactionState = gestureInteractionState;
        this.range = rangeConfig;
        this.visibleCount = length;
        this.itemIndex = segmentCount;
        this.scrollState = quickLookViewModel;
        this.layoutInfo = editorLayout;
        this.paddingValues = editorEdgePadding;
        this.modifier = filterModifier;
        this.startModifier = modifier;
        this.endModifier = modifier2;
        this.topModifier = modifier3;
        this.alignment = taskRunner;
        this.colors = addressState;
        this.isEnabled = edgeFlag;
        this.isChecked = booleanWrapper;
        this.onValueChange = function1;
        this.layoutPolicy = editorPolicy;
        this.density = density;
    }

    @Override
    public final Object invoke(Object layoutNode, Object semanticsPatch) {
        Composer root = (Composer) layoutNode;
        // The second argument arrives boxed as a Number and is unboxed once. Both its low two bits
        // and its lowest bit feed the test below.
        int leftTime = ((Number) semanticsPatch).intValue();
        // changed is false only when the low two bits equal 2. For example, 6 & 3 is 2, so changed
        // is false, while 7 & 3 is 3, so changed is true.
        boolean changed = (leftTime & 3) != 2;
        u_2 drawTimeMs = (u_2) root;
        // N receives the lowest bit and the changed flag. Only a true result builds and passes
        // content; a false result leads to the single Q call in the else branch.
        if (drawTimeMs.N(leftTime & 1, changed)) {
            // A new ChartConfig is built on every pass through this branch. It is passed with the
            // constant key -44346382 and the same composer object.
            ComposableLambda composableKey = ComposableLambdas.rememberComposableLambda(-44346382, new ChartConfig(
                    this.interactionState,
                    this.range,
                    this.visibleCount,
                    this.itemIndex,
                    this.scrollState,
                    this.layoutInfo,
                    this.paddingValues,
                    this.modifier,
                    this.startModifier,
                    this.endModifier,
                    this.topModifier,
                    this.alignment,
                    this.colors,
                    this.isEnabled,
                    this.isChecked,
                    this.onValueChange,
                    this.layoutPolicy,
                    this.density), drawTimeMs);
            // The boxed 6 is forwarded unchanged as contentWrapper's third argument.
            Integer drawOrder = 6;
            this.contentWrapper.invoke(composableKey, drawTimeMs, drawOrder);
        } else {
            // On the skip path nothing is built and contentWrapper is not called.
            drawTimeMs.Q();
        }
        // Both paths return Unit.INSTANCE, as a Function2 standing in for a Unit-returning lambda
        // must.
        return Unit.INSTANCE;
    }
}
