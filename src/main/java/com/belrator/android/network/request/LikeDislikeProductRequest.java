package com.belrator.android.network.request;

/**
 * Each factory sets exactly one of like or dislike and leaves the other null, so one request never
 * carries both. Both take the product card number as a string.
 */
public class LikeDislikeProductRequest extends com.belrator.android.network.request.BaseRequest {

    // Beğenilen ürün
    private String like;

    // Beğenilmeyen ürün
    private String dislike;

    /**
     * Factory method İstekte bulunulan ürünü beğenir
     * @param productCardNumber : ürün numarası
     */
    public static LikeDislikeProductRequest newLikeRequest(String productCardNumber) {
        LikeDislikeProductRequest request = new LikeDislikeProductRequest();
        request.like = productCardNumber;

        return request;
    }

    /**
     * Factory method : İstekte bulunulan ürünü beğenmez
     * @param productCardNumber : ürün numarası
     */
    public static LikeDislikeProductRequest newDislikeRequest(String productCardNumber) {
        LikeDislikeProductRequest request = new LikeDislikeProductRequest();
        request.dislike = productCardNumber;

        return request;
    }
}
