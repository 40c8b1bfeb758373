/*
 * Handles each barcode-search event for a BarcodeScannerFragment as a Kotlin suspend lambda.
 * invoke has create build a fresh copy bound to the event, then runs invokeSuspend on that copy,
 * which picks a branch by the event's type. The branches show the camera-permission or not-found
 * dialog on the fragment's child fragment manager, start the camera, open product detail, or
 * navigate up. No branch suspends, so each event is handled at once and Unit is returned.
 */
package app.barcode;

import app.checkout.address.ActionRunner;
import app.file.IllegalBranchException;
import app.navigation2.AppNavigator;
import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class BarcodeSearchEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object event;
   public final BarcodeScannerFragment fragment;

   public BarcodeSearchEventCollector(BarcodeScannerFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object event, Continuation completion) {
      BarcodeSearchEventCollector collector = new BarcodeSearchEventCollector(this.fragment, completion);
      collector.event = event;
      return collector;
   }

   @Override
   public final Object invoke(Object event, Object completion) {
      // A new collector per event leaves this instance's event field untouched between calls; the
      // completion passes through unchanged.
      BarcodeSearchEventCollector collector = (BarcodeSearchEventCollector)this.create((BarcodeSearchEvent)event, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      BarcodeSearchEvent event = (BarcodeSearchEvent)this.event;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      tt.g_2.k(result);
      if (event instanceof ShowCameraPermissionDialog) {
         CameraPermissionDialog.Companion.getClass();
         (new CameraPermissionDialog()).show(this.fragment.getChildFragmentManager(), "CameraPermissionDialogFragment");
      } else if (event instanceof ShowBarcodeNotFound) {
         BarcodeNotFoundFragment.Companion.getClass();
         BarcodeNotFoundFragment dialog = new BarcodeNotFoundFragment();
         // Runs when the not-found dialog closes; DismissDialogAction invokes onDismiss before
         // dismissing, so this must be set before show.
         dialog.onDismiss = new ActionRunner(this.fragment, 18);
         dialog.show(this.fragment.getChildFragmentManager(), "BarcodeNotFoundDialogFragment");
      } else if (event instanceof StartCamera) {
         this.fragment.startCamera();
      } else if (event instanceof NavigateToProductDetail) {
         AppNavigator navigator = this.fragment.getNavigator();
         androidx.navigation.NavController navController = this.fragment.getNavController();
         NavigateToProductDetail detail = (NavigateToProductDetail)event;
         navigator.navigate(navController, new ScreenDestination.ProductDetail(
                 detail.modelId, detail.optionId, false, null, null), false);
      } else {
         // Any event type other than the five handled above throws IllegalBranchException, so a
         // new BarcodeSearchEvent type needs its own branch here.
         if (!(event instanceof NavigateBack)) {
            throw new IllegalBranchException(0);
         }

         // The cast below needs the navigator to be an AppNavigatorImpl; any other AppNavigator
         // here throws ClassCastException.
         AppNavigator navigator = this.fragment.getNavigator();
         androidx.navigation.NavController navController = this.fragment.getNavController();
         ((AppNavigatorImpl)navigator).navigateUp(navController);
      }

      return Unit.INSTANCE;
   }
}
