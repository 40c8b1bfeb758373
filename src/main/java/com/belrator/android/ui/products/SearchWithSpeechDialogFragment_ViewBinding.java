/*
 * Connects the dialog fragment's six view fields to views found by id in the inflated layout. The
 * constructor fills each field with a required lookup that checks the view's type, and the quoted
 * field name labels the lookup. unbind clears every field and the target; a second call throws, so
 * each binding can be released only once.
 */
package com.belrator.android.ui.products;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.belrator.android.R;

public class SearchWithSpeechDialogFragment_ViewBinding implements Unbinder {
  private SearchWithSpeechDialogFragment target;

  public SearchWithSpeechDialogFragment_ViewBinding(SearchWithSpeechDialogFragment target,
      View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tvSpeechRecognitionInfo = Utils.findRequiredViewAsType(source, R.id.txtSpeechRecognitionInfo, "field 'tvSpeechRecognitionInfo'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.rpvSpeechRecognizerAnimationView, "field 'animationView'", RecognitionProgressView.class);
    target.btnSearchWithSpeech = Utils.findRequiredViewAsType(source, R.id.btnSearchWithSpeech, "field 'btnSearchWithSpeech'", FrameLayout.class);
    target.tvSpeedSearchInfo = Utils.findRequiredViewAsType(source, R.id.tvSpeedSearchInfo, "field 'tvSpeedSearchInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchWithSpeechDialogFragment target = this.target;
    // Guards against double release: the first call sets the target to null, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitleToolbar = null;
    target.tvSpeechRecognitionInfo = null;
    target.animationView = null;
    target.btnSearchWithSpeech = null;
    target.tvSpeedSearchInfo = null;
  }
}
