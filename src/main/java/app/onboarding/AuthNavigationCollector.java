package app.onboarding;

import app.coroutine.start.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.coroutines.internal.LambdaBase;
import app.file.IllegalBranchException;
import app.functions.Function2;
import app.kotlin.Unit;
import app.navigation.Navigator;
import app.util.ResultKt;

import com.lcw.navigation.AppNavigator;
import com.lcw.navigation.ScreenDestination;

/**
 * Handles one navigation event from the tutorial view model per call.
 */
public final class AuthNavigationCollector extends LambdaBase implements Function2 {
    public Object event;
    public final TutorialFragment this$0;

    public AuthNavigationCollector(TutorialFragment tutorialFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = tutorialFragment;
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        AuthNavigationCollector authNavigationCollector = new AuthNavigationCollector(this.this$0, continuation2);
        authNavigationCollector.event = obj;
        return authNavigationCollector;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AuthNavigationCollector authNavigationCollector = (AuthNavigationCollector) create((OutfitSkuSelectedEvent) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        authNavigationCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Object invokeSuspend(Object obj) {
        OutfitSkuSelectedEvent outfitSkuSelectedEvent = (OutfitSkuSelectedEvent) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any navigation happens.
        ResultKt.throwOnFailure(obj);
        // AuthSelectionNavigation opens the auth screen on its selected tab, and LogUtil goes to
        // Home. Any other event type throws IllegalBranchException, so a new event type needs a
        // branch here.
        boolean z = outfitSkuSelectedEvent instanceof AuthSelectionNavigation;
        TutorialFragment tutorialFragment = this.this$0;
        if (z) {
            Navigator.navigate(tutorialFragment.getNavigator(), tutorialFragment.getAnalyticsComponent(), new ScreenDestination.Auth(((AuthSelectionNavigation) outfitSkuSelectedEvent).selectedTab.tab, false, false, false, null, false, null, false, 248, null));
        } else {
            if (!(outfitSkuSelectedEvent instanceof LogUtil)) {
                throw new IllegalBranchException(0);
            }
            ((AppNavigator) tutorialFragment.getNavigator()).navigateIfDifferent(tutorialFragment.getAnalyticsComponent(), com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Home.INSTANCE), true);
        }
        return Unit.INSTANCE;
    }
}
