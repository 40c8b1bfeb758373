/*
 * Empty marker type with no methods; implementers share only this type.
 */
package app.productdetail2;

public interface ScreenEffect {
}
