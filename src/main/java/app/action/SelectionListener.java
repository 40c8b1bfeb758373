/*
 * Callbacks for changes to entries of a selection list: toggling, dismissal, label edits, note
 * edits and moves.
 */
package app.action;

public interface SelectionListener {

    void onItemSelectionChanged(int position, boolean isSelected);


    void onItemDismissed(int position);

    void onItemLabelChanged(int position, String label);

    void onItemLabelRangeChanged(int selectLength, int target, String label);

    void onItemNoteChanged(int position, String note);

    void onItemMoved(int from, int to);
}
