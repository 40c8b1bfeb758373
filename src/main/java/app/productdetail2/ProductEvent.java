/*
 * Empty marker type shared by OnColorClick, OnLastImageClick and OnProductImageClick.
 */
package app.productdetail2;

public interface ProductEvent {
}
