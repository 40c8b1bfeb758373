/*
 * Suspend lambda that receives a CardPointInfo and, when it is non-null, opens a web view bottom
 * sheet with its title and url through the fragment's navigator. invoke builds a copy holding the
 * argument, runs it at once and returns Unit.
 */
package checkout.help;

import app.navigation2.AppNavigator;
import com.lcw.navigation.ScreenDestination;
import gw0.Function2;
import qv0.Unit;
import tt.g_2;
import vv0.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.SuspendLambda;

public final class WebViewSheetLambda extends SuspendLambda implements Function2 {
    public Object destination;
    public final ConsumerProtectionFragment owner;

    public WebViewSheetLambda(ConsumerProtectionFragment consumerProtectionFragment, Continuation continuation2) {
        super(2, continuation2);
        this.owner = consumerProtectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        WebViewSheetLambda webViewSheetLambda = new WebViewSheetLambda(this.owner, continuation2);
        // The received value is kept here for invokeSuspend to read.
        webViewSheetLambda.destination = obj;
        return webViewSheetLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CardPointInfo or null; any other type throws
        // ClassCastException.
        WebViewSheetLambda webViewSheetLambda = (WebViewSheetLambda) create((CardPointInfo) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        webViewSheetLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CardPointInfo cardPointInfo = (CardPointInfo) this.destination;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g_2.k(obj);
        // A null value skips navigation and still returns Unit.
        if (cardPointInfo != null) {
            // The navigator and analytics component are read from the fragment on each run, not
            // stored in this lambda.
            AppNavigator.navigate(this.owner.getNavigator(), this.owner.getAnalyticsComponent(), new ScreenDestination.WebViewBottomSheet(cardPointInfo.title, cardPointInfo.url, false, null, 12, null));
        }
        return Unit.INSTANCE;
    }
}
