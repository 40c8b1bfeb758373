/*
 * Receives two kinds of callbacks for the order detail screen and routes them to its view models.
 * With kind 0, c takes an activity result, decodes the fragment's Base64 PDF and writes it to the
 * Uri that the result returned, logging any failure. Other kinds treat the value as a permission
 * answer and notify the PDF export view model. h reacts to a fragment result by sending
 * OnReturnCancelResult to the order detail view model, if one is held.
 */
package orderdetail.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.s1_2;

import java.io.OutputStream;

import app.pdf.PdfExportViewModel;

public final class ActivityResultHandler implements f.a, s1_2 {
   /**
    * Picks the branch in c: 0 for the PDF save result, any other value for the permission answer.
    */
   public final int kind;
   public final OrderDetailFragment fragment;

   public ActivityResultHandler(OrderDetailFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public void c(Object value) {
      OrderDetailFragment fragment = this.fragment;
      switch(this.kind) {
         case 0:
            ActivityResult activityResult = (ActivityResult)value;
            // Nothing is saved unless the result holds -1 and an intent whose data Uri is
            // non-null; every other case falls through to the break.
            if(activityResult.a == -1) {
               Intent intent = activityResult.b;
               if(intent != null) {
                  Uri uri = intent.getData();
                  if(uri != null) {
                     PdfExportViewModel pdfExportViewModel = (PdfExportViewModel)fragment.pdfExportViewModel.getValue();
                     // pdfBase64 is read when the callback fires; a null or malformed string makes
                     // decode throw, and that exception lands in the log below.
                     String pdfBase64 = fragment.pdfBase64;

                     Exception error;
                     // Each failure path breaks out of this block with error set, so only failures
                     // reach the log line; a successful save returns from inside it.
                     savePdf: {
                        byte[] bytes;
                        OutputStream stream;
                        try {
                           bytes = Base64.decode(pdfBase64, 0);
                           stream = pdfExportViewModel.context.getContentResolver().openOutputStream(uri);
                           // If the resolver gives no stream, the handler returns without writing
                           // or logging.
                           if(stream == null) {
                              return;
                           }
                        } catch (Exception openError) {
                           error = openError;
                           break savePdf;
                        }

                        try {
                           stream.write(bytes);
                        } catch (Throwable writeError) {
                           // A write failure is passed with the stream to wt.a.b and then
                           // rethrown; any Exception that leaves this nest is logged as the save
                           // error.
                           try {
                              throw writeError;
                           } catch (Throwable rethrown) {
                              try {
                                 wt.a.b(stream, writeError);
                                 throw rethrown;
                              } catch (Exception closeError) {
                                 error = closeError;
                                 break savePdf;
                              }
                           }
                        }

                        // The stream is closed here only after a successful write; a failure while
                        // closing is still logged.
                        try {
                           stream.close();
                           return;
                        } catch (Exception closeError) {
                           error = closeError;
                        }
                     }

                     Log.e("OrderDetailFragment", "Error saving PDF: " + error.getMessage(), error);
                  }
               }
            }
            break;
         // The Boolean is cast, but onPermissionResult takes no argument, so granted and denied
         // answers reach the view model the same way.
         default:
            Boolean granted = (Boolean)value;
            ((PdfExportViewModel)fragment.pdfExportViewModel.getValue()).onPermissionResult();
      }

   }

   /**
    * Ignores the bundle and key; when the holder has no view model, the result has no effect.
    */
   @Override
   public void h(Bundle bundle, String key) {
      OrderDetailViewModel viewModel = (OrderDetailViewModel)this.fragment.viewModelHolder.value;
      if(viewModel != null) {
         viewModel.onAction(OnReturnCancelResult.INSTANCE);
      }

   }
}
