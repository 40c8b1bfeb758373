package app.checkout.orderlist;

/** What the order list sends to its view model (sort, search, copy, details, more pages). */
public interface OrderListEvent {
}
