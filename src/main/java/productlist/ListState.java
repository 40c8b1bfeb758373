/*
 * Empty marker type; ApplyFilter and SupplierInfoClick implement it.
 */
package productlist;

public interface ListState {
}
