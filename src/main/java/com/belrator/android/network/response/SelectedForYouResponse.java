/*
 * Response holding a list of products, returned by its getter as held, or null.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Product;

import java.util.List;

public class SelectedForYouResponse extends BaseResponse {
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}
