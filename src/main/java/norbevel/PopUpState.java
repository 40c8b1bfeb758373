/*
 * Marker type for pop-up states such as ConfirmDeletePopUp. It declares no members.
 */
package norbevel;

public interface PopUpState {}
