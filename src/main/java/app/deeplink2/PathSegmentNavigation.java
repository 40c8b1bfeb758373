/*
 * Coroutine body that opens the landing page for a deep link, using the link's last path segment
 * as the page argument. invoke builds a fresh instance bound to the given continuation through
 * create, then runs invokeSuspend at once. That body never suspends: it asks the host router for
 * its app navigator and navigates the held NavController to a LandingPage destination, passing
 * false as the third argument.
 */
package app.deeplink2;

import android.net.Uri;

import androidx.navigation.NavController;

import app.navigation2.AppNavigator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.internal.LambdaBase;

import com.lcw.navigation.ScreenDestination;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class PathSegmentNavigation extends LambdaBase implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final DeeplinkRouter host;
    public final NavController navigator;

    public PathSegmentNavigation(Uri uri, DeeplinkRouter host, NavController navigator, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.host = host;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        return new PathSegmentNavigation(uri, host, navigator, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a CoroutineScope or the cast throws, although create itself ignores it.
        return ((PathSegmentNavigation) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failed result, this rethrows that failure before any
        // navigation happens.
        ResultKt.throwOnFailure(obj);
        // A link with no path segments gives null here; for segments offers and spring it gives
        // spring.
        String path = uri.getLastPathSegment();
        AppNavigator appNavigator = host.getNavigator();
        // Null becomes an empty string, so the destination always receives a non-null argument.
        ScreenDestination.LandingPage landingPage = new ScreenDestination.LandingPage("LandingPage", path != null ? path : "");
        NavController navController = navigator;
        appNavigator.navigate(navController, landingPage, false);
        return Unit.INSTANCE;
    }
}
