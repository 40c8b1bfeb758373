/*
 * Screen context that passes every constructor argument unchanged to BasketSessionContext and,
 * when rendered, hands the current surface to the shared ChartConfig.ACTION together with the
 * receiver it was given.
 */
package app.media2;

import app.dispatch4.BasketSessionContext;
import app.dispatch4.CardPointInfoSerializer;

import chart.CategoryClickAction;
import chart.ChartConfig;
import chart.DiffItemCallback;
import chart.EditCollectionBottomSheet;
import chart.LogUtil;

import contact.flow.CheckoutArgs;

import display.Surface;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class MediaScreen extends BasketSessionContext {
   /**
    * Public and mutable; render reads whatever it holds at call time, null included, so assign it
    * before rendering if a value is needed.
    */
   public Surface surface;

   public MediaScreen(CheckoutArgs args, CardPointInfoSerializer serializer, boolean firstFlag, boolean secondFlag, String label, DiffItemCallback callback, Function0 action) {
      super(args, serializer, firstFlag, secondFlag, label, callback, action);
   }

   @Override
   public final void render(LogUtil receiver) {
      Surface value = surface;
      KProperty[] properties = EditCollectionBottomSheet.PROPERTIES;
      CategoryClickAction categoryclickaction = ChartConfig.ACTION;
      KProperty property = EditCollectionBottomSheet.PROPERTIES[24];
      categoryclickaction.setValue(receiver, value);
   }
}
