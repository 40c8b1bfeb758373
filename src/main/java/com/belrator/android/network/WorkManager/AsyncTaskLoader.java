/*
 * Waits a random few seconds on a background thread, then requests banners and categories from the
 * service. It posts a response to the EventBus only when its creation date differs from the one
 * stored in AppSettings. The wait happens in doInBackground. onPostExecute then runs on the main
 * thread and starts both calls asynchronously. The callbacks reach the context through a weak
 * reference and drop the result once that reference has been cleared.
 */
package com.belrator.android.network.WorkManager;

import android.content.Context;
import android.os.AsyncTask;

import com.belrator.android.core.EventBus;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.network.response.GetBannersResponse;
import com.belrator.android.network.response.GetCategoriesResponse;
import com.belrator.android.utils.AppSettings;

import java.lang.ref.WeakReference;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AsyncTaskLoader extends AsyncTask<Void, Void, Void> {

    /**
     * Weak so that the task or a pending network callback does not keep the context alive; the
     * callbacks need the context only to read AppSettings.
     */
    private final WeakReference<Context> weakReference;
    public AsyncTaskLoader(WeakReference<Context> weakReference){
        this.weakReference=weakReference;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        long delay;
        Random r = new Random();
        // nextInt(11) yields 0 to 10, so the delay is 5 to 15 seconds; for example, 3 gives (3 +
        // 5) * 1000 = 8000 ms.
        delay=(r.nextInt(11) + 5) * 1000;

        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        getBanners();
        getCategories();
        super.onPostExecute(aVoid);
    }

    private void getCategories() {
        LcwApplication.getService().getCategories()
                .enqueue(new Callback<GetCategoriesResponse>() {
                    @Override
                    public void onResponse(Call<GetCategoriesResponse> call, Response<GetCategoriesResponse> response) {
                        if(weakReference==null || weakReference.get()==null){
                            return;
                        }
                        // A null body or an unchanged date means no event is posted.
                        if(response.body() != null && AppSettings.getCategoriesCreationDate(weakReference.get())!=response.body().getCategoriesCreationDate()){
                            EventBus.post(response.body());
                        }
                    }

                    // Failures are ignored, so no event is posted and nothing retries.
                    @Override
                    public void onFailure(Call<GetCategoriesResponse> call, Throwable t) {

                    }
                });
    }

    private void getBanners() {
        LcwApplication.getService().getBanners()
                .enqueue(new Callback<GetBannersResponse>() {
                    @Override
                    public void onResponse(Call<GetBannersResponse> call, Response<GetBannersResponse> response) {
                        if(weakReference==null || weakReference.get()==null){
                            return;
                        }
                        if(response.body() != null && AppSettings.getBannersCreationDate(weakReference.get())!=response.body().getBannersCreationDate()){
                            EventBus.post(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBannersResponse> call, Throwable t) {
                    }
                });
    }

}
