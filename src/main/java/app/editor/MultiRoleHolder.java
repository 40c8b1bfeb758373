package app.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A view's input method handle: the view and the system's InputMethodManager for it, looked up on
 * first use. Its readers read the view as primary (cursor anchor updates) or secondary (stylus
 * handwriting). The image search's storage is its other form: the context its flow runs on as
 * primary, and the search repository its settings are fetched from (app.checkout.remote.SuspendBlock
 * kind 28) as remoteSource.
 */
public final class MultiRoleHolder {
  public final Object primary;
  public final Object remoteSource;
  private InputMethodManager inputMethodManager;

  public MultiRoleHolder(View view) {
    this.primary = view;
    this.remoteSource = null;
  }

  public MultiRoleHolder(Object context, Object remoteSource) {
    this.primary = context;
    this.remoteSource = remoteSource;
  }

  public Object getSecondary() {
    return primary;
  }

  public InputMethodManager getInputMethodManager() {
    if (inputMethodManager == null) {
      inputMethodManager =
          (InputMethodManager) ((View) primary).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    return inputMethodManager;
  }
}
