/*
 * Handles navigation events for TutorialFragment as a coroutine lambda. create makes a fresh copy
 * holding the event. invoke casts the event to OutfitSkuSelectedEvent and runs invokeSuspend right
 * away with Unit. invokeSuspend turns the event into a call on the fragment's navigator, passing
 * the fragment's analytics component.
 */
package app.onboarding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import app.file.IllegalBranchException;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import com.lcw.navigation.ScreenDestination;

public final class AuthNavigationCollector extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Only copies made by create get this set; the instance built directly by the constructor has
     * null here, so events must go through invoke or create.
     */
    public Object event;
    public final TutorialFragment this$0;

    public AuthNavigationCollector(TutorialFragment tutorialFragment, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = tutorialFragment;
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Continuation create(Object obj, Continuation continuation2) {
        AuthNavigationCollector authNavigationCollector = new AuthNavigationCollector(this.this$0, continuation2);
        authNavigationCollector.event = obj;
        return authNavigationCollector;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is ignored, and invoke always returns Unit.
        AuthNavigationCollector authNavigationCollector = (AuthNavigationCollector) create((OutfitSkuSelectedEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        authNavigationCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Object invokeSuspend(Object obj) {
        OutfitSkuSelectedEvent outfitSkuSelectedEvent = (OutfitSkuSelectedEvent) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result; invoke passes Unit, so that path
        // continues.
        ResultKt.throwOnFailure(obj);
        // AuthSelectionNavigation opens the auth screen on its selected tab, and CloseEvent goes to
        // Home. Any other event type throws IllegalBranchException, so a new event type needs a
        // branch here.
        boolean z = outfitSkuSelectedEvent instanceof AuthSelectionNavigation;
        TutorialFragment tutorialFragment = this.this$0;
        if (z) {
            // Only the tab comes from the event; the other Auth arguments are fixed false or null
            // values.
            tutorialFragment.getNavigator().navigate(tutorialFragment.getAnalyticsComponent(), new ScreenDestination.Auth(((AuthSelectionNavigation) outfitSkuSelectedEvent).selectedTab.getTab(), false, false, false, null, false, null, false), false);
        } else {
            if (!(outfitSkuSelectedEvent instanceof CloseEvent)) {
                throw new IllegalBranchException(0);
            }
            // Unlike the Auth branch, this uses navigateIfDifferent with the Home route string and
            // passes true.
            tutorialFragment.getNavigator().navigateIfDifferent(tutorialFragment.getAnalyticsComponent(), ScreenDestination.Home.INSTANCE.toRoute(), true);
        }
        return Unit.INSTANCE;
    }
}
