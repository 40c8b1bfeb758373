/*
 * Coroutine body for two unrelated steps, chosen by kind. Kind 0 turns a loaded purchased-products
 * page into product cards, adds them to or replaces the view model's list, and publishes a new
 * NorbeVelUiState before tracking a list-view event. Kind 1 handles a removal from a collection.
 * It either queues a toast and a deletion action when the whole collection went away, or removes
 * the matching cards from CollectionDetailUiState. Each state write uses a compare-and-set retry
 * loop on the view model's MutableStateFlow.
 */
package norbevel;

import app.collection.detail.CollectionDeletedAction;
import app.collection.detail.CollectionDetailUiState;
import app.collection.detail.CollectionDetailViewModel;
import app.collection.detail.ShowCustomToastAction;
import com.lcw.feature.favorite.domain.model.collection.ui.RemoveOptionsFromCollectionUiModel;
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelUiModel;
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel;
import com.lcw.feature.product.domain.model.product.BottomBadgesUiModel;
import com.lcw.feature.product.domain.model.product.ButtonDataUiModel;
import com.lcw.feature.product.domain.model.product.ProductItemUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel;
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel;
import com.belrator.android.R;

import java.util.ArrayList;

import analytics.events3.ViewItemListEvent;

/**
 * Suspending body with two uses picked by kind. The fields hold different things per kind. For
 * kind 0, owner is the NorbeVelViewModel, flag is clearList and receiver is the loaded
 * model. For kind 1, owner is the removed card, flag is collectionDeleted and receiver is the
 * CollectionDetailViewModel.
 */
public final class LoadProductsLambda extends xv0.i implements gw0.e_2 {
   // 0: purchased products were loaded, 1: options were removed from a collection
   public final int kind;
   public final Object owner;
   public final boolean flag;
   public Object receiver;

   /**
    * Kind 0 constructor. The loaded model is stored in receiver later, by create.
    */
   public LoadProductsLambda(NorbeVelViewModel viewModel, boolean clearList, vv0.d_2 continuation) {
      super(2, continuation);
      this.kind = 0;
      this.owner = viewModel;
      this.flag = clearList;
   }

   @Override
   public final vv0.d_2 create(Object value, vv0.d_2 continuation) {
      switch (kind) {
         case 0: {
            LoadProductsLambda lambda = new LoadProductsLambda((NorbeVelViewModel) this.owner, flag, continuation);
            lambda.receiver = value;
            return lambda;
         }
         default: {
            CollectionDetailViewModel viewModel = (CollectionDetailViewModel) this.receiver;
            ScrollableProductCardUiModel card = (ScrollableProductCardUiModel) this.owner;
            return new LoadProductsLambda(flag, viewModel, card, continuation);
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      switch (kind) {
         case 0: {
            LoadProductsLambda lambda = (LoadProductsLambda) create((NorbeVelUiModel) value, (vv0.d_2) continuation);
            qv0.d0_2 unit = qv0.d0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
         default: {
            LoadProductsLambda lambda = (LoadProductsLambda) create((RemoveOptionsFromCollectionUiModel) value, (vv0.d_2) continuation);
            qv0.d0_2 unit = qv0.d0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      qv0.d0_2 unit = qv0.d0_2.a;
      Object owner = this.owner;
      boolean flag = this.flag;
      switch (kind) {
         case 0: {
            NorbeVelUiModel purchased = (NorbeVelUiModel) this.receiver;
            tt.g_2.k(result);
            NorbeVelViewModel viewModel = (NorbeVelViewModel) owner;
            // The page counter advances on each loaded page, whether or not the list is cleared.
            viewModel.page++;
            kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.uiStateFlow;
            ArrayList list = yu0.b_2.f((Iterable) ((NorbeVelUiState) stateFlow.getValue()).products);
            // When clearList is true, the cards already held are dropped, so this page replaces
            // the list instead of being added to it.
            if (flag) {
               list.clear();
            }

            ArrayList products = purchased.products;
            ArrayList sliderProducts = purchased.sliderProducts;
            int totalCount = purchased.totalCount;
            ArrayList cards = new ArrayList<>(rv0.m_2.j(products, 10));
            int size = products.size();
            int index = 0;
            while (index < size) {
               Object item = products.get(index);
               index++;
               ProductItemUiModel product = (ProductItemUiModel) item;
               long modelId = product.modelId;
               long optionId = product.optionId;
               String imageUrl = product.imageUrl;
               String name = product.name;
               String brand = product.brand;
               int discountRate = product.discountRate;
               float rating = product.rating;
               boolean isFavorite = product.isFavorite;
               String productUrl = product.productUrl;
               BottomBadgesUiModel firstBadge = (BottomBadgesUiModel) kotlin.collections.CollectionsKt.firstOrNull(product.bottomBadges);
               String badgeText;
               // A product with no badges, or whose first badge has null text, gets an empty badge
               // string.
               if (firstBadge == null || (badgeText = firstBadge.text) == null) {
                  badgeText = "";
               }
               AmountInfoUiModel amountInfo = product.amountInfo;
               String salePrice = amountInfo.salePrice;
               String price = amountInfo.price;
               String variantText = product.variantText;
               ButtonDataUiModel buttonData = product.buttonData;
               String buttonText = buttonData.text;
               boolean isButtonVisible = product.isButtonVisible;
               int buttonTextColor = buttonData.textColor;
               boolean isNew = product.isNew;
               ArrayList promotions = product.promotions;
               cards.add(new ScrollableProductCardUiModel(modelId, optionId, imageUrl, name, brand, discountRate, rating,
                     isFavorite, productUrl, badgeText, salePrice, price, variantText, buttonText, isButtonVisible,
                     buttonTextColor, 0L, 0L, true, isNew, promotions, false, null, 14876672));
            }

            // The new cards are added after any cards kept from earlier pages.
            list.addAll(cards);

            Object expected;
            NorbeVelUiState state;
            ArrayList updatedCards;
            // Each retry re-applies the view model's current cardState to every card, so the
            // published cards match the latest card state. The boolean built from list.size() !=
            // totalCount is true while the list and totalCount differ. For example, with 20 cards
            // of 25 it is true, and with 25 of 25 it is false. The slider model is built from the
            // favourite-text string and all slider products.
            do {
               Object value;
               expected = value = stateFlow.getValue();
               state = (NorbeVelUiState) value;
               updatedCards = new ArrayList<>(rv0.m_2.j(list, 10));
               int listSize = list.size();
               int position = 0;
               while (position < listSize) {
                  Object card = list.get(position);
                  position++;
                  updatedCards.add(ScrollableProductCardUiModel.withState((ScrollableProductCardUiModel) card, viewModel.cardState.value));
               }
            } while (!stateFlow.compareAndSet(expected,
                  NorbeVelUiState.copy(state, updatedCards, purchased.header,
                        new SliderProductsUiModel(viewModel.strings.getString(R.string.favouriteText), sliderProducts.size(), 8, sliderProducts),
                        purchased.totalCount, list.isEmpty(), list.size() != totalCount, false, null, false, false, false,
                        this.flag, 1920)));

            // Tracking happens only after the new state is in place, and uses the whole slider
            // list and total count.
            viewModel.eventTracker.track(new ViewItemListEvent(sliderProducts, totalCount));
            return unit;
         }
         default: {
            CollectionDetailViewModel viewModel = (CollectionDetailViewModel) this.receiver;
            uw0.x_2 actions = viewModel.actions;
            tt.g_2.k(result);
            // When the whole collection was deleted, the toast is queued before the deletion
            // action, and the product list is left as it is.
            if (flag) {
               actions.d(new ShowCustomToastAction(viewModel.strings.getString(R.string.oneCollectionDeleted)));
               actions.d(CollectionDeletedAction.INSTANCE);
            } else {
               // Counts each single-option removal.
               viewModel.removedCount++;
               kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.uiStateFlow;
               ScrollableProductCardUiModel removedCard = (ScrollableProductCardUiModel) owner;
               Object expected;
               CollectionDetailUiState state;
               ArrayList remaining;
               do {
                  Object value;
                  expected = value = stateFlow.getValue();
                  state = (CollectionDetailUiState) value;
                  Iterable cards = (Iterable) state.products;
                  remaining = new ArrayList<>();
                  // Every card with the removed card's option id is dropped, not just the first.
                  // For example, option ids 5, 7, 5 with 5 removed leave only 7.
                  for (Object card : cards) {
                     // drop every card that shows the removed option
                     if (((ScrollableProductCardUiModel) card).optionId == removedCard.optionId) {
                        continue;
                     }
                     remaining.add(card);
                  }
               } while (!stateFlow.compareAndSet(expected,
                     CollectionDetailUiState.copy(state, kotlin.collections.CollectionsKt.toList(remaining), false, null, 0, false, false, null, 0,
                           false, false, false, null, null, 8190)));
            }
            return unit;
         }
      }
   }

   /**
    * Kind 1 constructor. receiver holds the view model here, unlike kind 0.
    */
   public LoadProductsLambda(boolean collectionDeleted, CollectionDetailViewModel viewModel, ScrollableProductCardUiModel card, vv0.d_2 continuation) {
      super(2, continuation);
      this.kind = 1;
      this.flag = collectionDeleted;
      this.receiver = viewModel;
      this.owner = card;
   }
}
