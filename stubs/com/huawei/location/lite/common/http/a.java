// Stand-in for Huawei location kit's HTTP client (not served): the interceptors it runs (a_3), the
// OkHttp client it sends with (c) and the connection pool all its clients share (d).
package com.huawei.location.lite.common.http;

import java.util.List;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class a {
    public static final ConnectionPool d = new ConnectionPool();

    public List<Object> a_3;
    public OkHttpClient c;
}
