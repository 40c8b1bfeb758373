/*
 * Builds e-commerce funnel events, with each factory giving an action label and the attribute
 * names that event carries, under the category "E-commerce". The constructor is private, so these
 * factories are the only way to create one.
 */
package it.dralefen.sdk.internal;

/**
 * Describes an event within the ECommerce funnel.
 */
class ECommerceDescriptor extends BaseEventDescriptor
{

    /* Factory Method Constructors */

    static ECommerceDescriptor addToCart() {
        // Add to cart and checkout carry the same four attributes in different orders.
        return new ECommerceDescriptor("Add to Cart - tap",
                "item_id", "item_url", "item_quantity", "item_revenue");
    }

    static ECommerceDescriptor addToList() {
        return new ECommerceDescriptor("Add to List - tap",
                "item_id", "item_url");
    }

    static ECommerceDescriptor checkout() {
        return new ECommerceDescriptor("Checkout - tap",
                "item_id", "item_quantity", "item_revenue", "item_url");
    }

    static ECommerceDescriptor itemQuantity() {
        return new ECommerceDescriptor("Item Quantity - tap",
                "item_id", "item_quantity", "item_url");
    }

    static ECommerceDescriptor orderSuccess() {
        // The order event alone lists transaction attributes, and it omits item_id and item_url.
        return new ECommerceDescriptor("Order - success",
                "item_quantity", "item_revenue",
                "transaction_currency", "transaction_id", "transaction_tax",
                "transaction_revenue", "transaction_shipping");
    }

    static ECommerceDescriptor viewProductInformation() {
        return new ECommerceDescriptor("View Product Information - tap",
                "item_id", "item_url");
    }

    static ECommerceDescriptor viewProductReviews() {
        return new ECommerceDescriptor("View Product Reviews - tap",
                "item_id", "item_url");
    }



    /* Instantiation */

    private ECommerceDescriptor(String action, String... attributes) {
        // Attribute names arrive as varargs, so each factory passes between two and seven names in
        // the order given.
        super(action, attributes);
    }

    /* Category String */

    @Override
    String getCategory() {
        return "E-commerce";
    }

}
