/*
 * Holds the paused state of ShoppingCartMapper.mapShoppingCart: a cart, its gift, string, stock
 * and reservation models, 27 strings, 8 lists, 16 doubles, 2 longs, 8 flags and 3 ints. On each
 * resume invokeSuspend saves the delivered value, marks the label and calls mapShoppingCart again
 * with a null cart and this frame. The frame is the re-entered call's only source of state, so
 * anything that method needs after a suspension must be written here first.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import checkout.basket.ShoppingCart;

import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductModelUiModel;
import com.lcw.feature.checkout.domain.model.basket.ReservationMessageUiModel;
import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel;
import com.lcw.feature.checkout.domain.model.basket.StringsShoppingUiModel;

import java.util.ArrayList;

public final class BasketSummaryContinuation extends CoroutineContinuation {
  /**
   * Stands in for the cart argument, which is null on every re-entry.
   */
  public ShoppingCart shoppingCart;

  public PromotionGiftProductModelUiModel promotionGiftProduct;

  public StringsShoppingUiModel stringsShopping;

  public StockMessageUiModel stockMessage;

  public ReservationMessageUiModel reservationMessage;

  public String text1;

  public String text2;

  public String text3;

  public String text4;

  public String text5;

  public String text6;

  public String text7;

  public String text8;

  public String text9;

  public String text10;

  public String text11;

  public String text12;

  public String text13;

  public String text14;

  public String text15;

  public String text16;

  public String text17;

  public String text18;

  public String text19;

  public String text20;

  public String text21;

  public String text22;

  public String text23;

  public String text24;

  public String text25;

  public String text26;

  public String text27;

  /**
   * Eight list slots, one more than BasketStateContinuation, for collections still being filled at
   * a suspension point.
   */
  public ArrayList list1;

  public ArrayList list2;

  public ArrayList list3;

  public ArrayList list4;

  public ArrayList list5;

  public ArrayList list6;

  public ArrayList list7;

  public ArrayList list8;

  /**
   * The sixteen doubles keep numeric values across a suspension.
   */
  public double amount1;

  public double amount2;

  public double amount3;

  public double amount4;

  public double amount5;

  public double amount6;

  public double amount7;

  public double amount8;

  public double amount9;

  public double amount10;

  public double amount11;

  public double amount12;

  public double amount13;

  public double amount14;

  public double amount15;

  public double amount16;

  public long number1;

  public long number2;

  public boolean flag1;

  public boolean flag2;

  public boolean flag3;

  public boolean flag4;

  public boolean flag5;

  public boolean flag6;

  public boolean flag7;

  public boolean flag8;

  public int index1;

  public int index2;

  public int index3;

  public Object result;

  public int label;

  /**
   * Unlike the similar frame in BasketStateContinuation, this one resumes into ShoppingCartMapper.
   */
  public final ShoppingCartMapper outer;

  public BasketSummaryContinuation(ShoppingCartMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // A label of 1 becomes 0x80000001 here, so the callee sees a negative label on resume.
    return this.outer.mapShoppingCart(null, this);
  }
}
