/*
 * Marker type with no members; implementing it is its only contract.
 */
package orderdetail.ui;

public interface OrderDetailEvent {
}
