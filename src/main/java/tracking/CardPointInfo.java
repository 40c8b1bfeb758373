/*
 * Uploads one request to a host picked by index from modelId, and reuses an OkHttpClient while
 * that host is unchanged. upload logs the region names found in the host. It builds a client whose
 * interceptors rewrite the URL host and compress the body, sets up iq.a.d and iq.a.b, and starts
 * the request on a thread pool. The resulting task gets an aa.b_2 built on the caller's completion
 * source and a SessionTracker holding this object, the index, host, context and request. Both run
 * on uploadExecutor, and upload returns the completion source's task.
 */
package tracking;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.common.api.Client;
import com.huawei.agconnect.common.api.Logger;

import gq.l_2;
import gq.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class CardPointInfo {

    /**
     * Shared by every request built in upload.
     */
    public static final hq.a limiter = new hq.a(1);
    /**
     * A single thread, so the handlers attached in upload run one after another.
     */
    public static final ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
    public static final CardPointInfo INSTANCE;

    /**
     * Hosts addressed by index. It starts as an empty list, so upload throws
     * IndexOutOfBoundsException until the list is replaced.
     */
    public List modelId;
    public OkHttpClient client;
    private String clientHost;

    static {
        CardPointInfo info = new CardPointInfo();
        info.modelId = Collections.EMPTY_LIST;
        INSTANCE = info;
    }

    // Upload the task
    public final oq.d_2 upload(int index, Context context, DiffItemCallback diffItemCallback, nq.f_2 taskCompletionSource) {
        Context appContext = context;

        String bookTimeline = (String) modelId.get(index);
        String[] regions = {"drcn", "drru", "dra", "dre", "habackupde"};

        if (!TextUtils.isEmpty(bookTimeline)) {
            // Each region name found in the host is logged; a host "x-drru-y" logs drru only.
            for (int i = 0; i < 5; i++) {
                String region = regions[i];
                if (bookTimeline.contains(region)) {
                    Logger.d("CrashBackend", "upload data collector region is ".concat(region));
                }
            }
        }

        // The client is built with the host of this call. Later calls reuse it only while the
        // host stays the same.
        if (this.client == null || !TextUtils.equals(this.clientHost, bookTimeline)) {
            ArrayList<Interceptor> arrayList = new ArrayList<>();
            CardPointInfoSerializer serilizeInterceptor = new CardPointInfoSerializer();
            serilizeInterceptor.host = bookTimeline;
            arrayList.add(serilizeInterceptor);
            arrayList.add(new BasketArgs());
            this.client = Client.build(appContext, arrayList);
            this.clientHost = bookTimeline;
        }

        OkHttpClient okHttpClient = this.client;
        // Falls back to a plain client, without the host and compression interceptors, if
        // Client.build returned null.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }

        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) m_2.g3.b;
        gq.g_2 uploadRequest = new gq.g_2(diffItemCallback, limiter);

        iq.a appInstance;
        // iq.a.d is created once, under the lock on iq.a.c, with the first context seen.
        synchronized (iq.a.c) {
            if (iq.a.d == null) {
                iq.a.d = new iq.a(appContext);
            }
            appInstance = iq.a.d;
        }
        iq.a holder = iq.a.b;
        if (((iq.a) holder.a) == null) {
            holder.a = appInstance;
        }

        cr0.h_2 httpContext = new cr0.h_2(13);
        httpContext.b = okHttpClient;
        httpContext.c = threadPoolExecutor;

        oq.d_2 task = hu.f_2.e((Executor) httpContext.c, new l_2(httpContext, uploadRequest));

        task.e(uploadExecutor, new aa.b_2(taskCompletionSource, 10));

        SessionTracker tracker = new SessionTracker(0);
        tracker.currentChunk = this;
        tracker.sessionStartTime = taskCompletionSource;
        tracker.interruptionCount = index;
        tracker.sessionEndTime = bookTimeline;
        tracker.sessionId = context;
        tracker.queue = diffItemCallback;

        task.c(uploadExecutor, tracker);
        return taskCompletionSource.a;
    }
}
