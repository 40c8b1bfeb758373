package app.coroutine.tasks;

/**
 * Each callback receives one string, on cancel or on confirm.
 */
public interface StageListener {
    void onCancel(String str);

    void onConfirm(String str);
}
