/*
 * Marker type that groups the permission-toggle events as EditUserInfoUserEvent values.
 */
package app.checkout.editinfo;

public interface PermissionChange extends EditUserInfoUserEvent {
}
