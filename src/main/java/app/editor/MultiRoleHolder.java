package app.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A view's input method handle: the view and the system's InputMethodManager for it, looked up on
 * first use. Its readers read the view as primary (cursor anchor updates) or secondary (stylus
 * handwriting).
 */
public final class MultiRoleHolder {
  public final Object primary;
  private InputMethodManager inputMethodManager;

  public MultiRoleHolder(View view) {
    this.primary = view;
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
