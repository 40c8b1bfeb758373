/*
 * Runs one of the evaluation screen's actions, chosen by kind when the instance is built. Kind 0
 * navigates back through the fragment's navigator and nav controller. Kinds 1, 2 and 4 send a
 * fixed event to the view model, and kind 3 submits the comment and title from the form. Any other
 * value sends a dismiss event. Each branch returns Unit, so the instance works as a no-argument
 * callback.
 */
package app.checkout.sync;

import app.nav.NavigationController;
import app.navigation2.ScreenNavigator;
import app.strings.StringReplacer;

import com.lcw.navigation.AppNavigatorImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    // Selects which screen action this instance performs
    public final int kind;
    public final ProductEvaluationFragment fragment;

    public ActionDispatcher(ProductEvaluationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ProductEvaluationFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    ScreenNavigator navigator = fragment.getNavigator();
                    NavigationController navController = fragment.getNavController();
                    ((AppNavigatorImpl) navigator).navigateBack(navController);
                    return unit;
                }
            case 1:
                {
                    fragment.getViewModel().onEvent(AddPhotoClickEvent.INSTANCE);
                    return unit;
                }
            case 2:
                {
                    fragment.getViewModel().onEvent(PhotoGuideClickEvent.INSTANCE);
                    return unit;
                }
            case 3:
                {
                    // The event takes the comment first and the title second, each read from its
                    // input when clicked and trimmed by StringReplacer. String.valueOf accepts a
                    // null text without throwing.
                    fragment.getViewModel().onEvent(new SubmitEvaluationEvent(
                            StringReplacer.trim(String.valueOf(fragment.getBinding().commentInput.getText())),
                            StringReplacer.trim(String.valueOf(fragment.getBinding().titleInput.getText()))));
                    return unit;
                }
            case 4:
                {
                    fragment.getViewModel().onEvent(TermsClickEvent.INSTANCE);
                    return unit;
                }
            default:
                {
                    // Every kind other than 0 to 4 lands here, so an unexpected value dismisses
                    // instead of failing.
                    fragment.getViewModel().onEvent(DismissClickEvent.INSTANCE);
                    return unit;
                }
        }
    }
}
