/*
 * Two-variant suspend lambda bound to a MainActivity that sends one action to the activity's view
 * model when run. Kind 0 sends SuperAppLaunchAction, and any other kind sends
 * SuperAppResumeAction. invoke builds a fresh instance through create with the same kind and
 * activity, then runs its body at once with Unit. The body has no suspension point and always
 * returns Unit.
 */
package app.deeplink;

import com.belrator.android.ui.MainActivity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import tt.g_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.SuspendLambda;

public final class MainActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses which action the body sends, and create copies it so the new instance sends the same
     * action.
     */
    public final int kind;
    public final MainActivity mainActivity;

    public MainActivityCoroutine(int i, MainActivity mainActivity, Continuation continuation2) {
        super(2, continuation2);
        this.kind = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.kind;
        MainActivity mainActivity = this.mainActivity;
        switch (i) {
            case 0:
                return new MainActivityCoroutine(0, mainActivity, continuation2);
            default:
                return new MainActivityCoroutine(1, mainActivity, continuation2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The first argument is cast to Unit only; create ignores it and the body never reads it.
        Unit unit = (Unit) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                // Both branches are identical because create already carries the kind into the new
                // instance.
                return ((MainActivityCoroutine) create(unit, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MainActivityCoroutine) create(unit, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.mainActivity;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                int i2 = MainActivity.$stable;
                // The action goes to the view model of the activity captured at construction, not
                // to any activity passed in later.
                mainActivity.getViewModel().onAction(SuperAppLaunchAction.INSTANCE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                int i3 = MainActivity.$stable;
                mainActivity.getViewModel().onAction(SuperAppResumeAction.INSTANCE);
                return unit;
        }
    }
}
