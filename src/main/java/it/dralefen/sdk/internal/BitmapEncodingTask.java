/*
 * Encodes one bitmap to a string with the base class's encodeBitmap in doInBackground, and reports
 * the outcome to an optional listener in onPostExecute.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.text.TextUtils;

class BitmapEncodingTask extends BaseEncodingTask
{

    private Bitmap                      bitmap;
    private OnEncodingCompleteListener  listener;

    BitmapEncodingTask(Bitmap bmp, OnEncodingCompleteListener listener) {
        this.bitmap = bmp;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        return encode(params);
    }

    @Override
    protected void onPostExecute(String result) {
        notifyListener(result);
    }

    protected String encode(Void... voids) {
        return encodeBitmap(this.bitmap);
    }

    protected void notifyListener(String data) {
        if (listener != null) {
            // A non-empty string goes to onEncodingResult, null or empty data calls
            // onEncodingComplete instead, and a null listener drops the result.
            if (!TextUtils.isEmpty(data)) {
                listener.onEncodingResult(data);
            } else {
                listener.onEncodingComplete();
            }
        }
    }

}
