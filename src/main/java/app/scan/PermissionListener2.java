/*
 * Callback with success, cancel and error outcomes; success carries a message string.
 */
package app.scan;

public interface PermissionListener2 {
    void onSuccess(String message);
    void onCancel();
    void onError();
}
