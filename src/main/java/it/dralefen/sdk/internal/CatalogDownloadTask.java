/*
 * Downloads one catalog file with a single HTTP GET and writes the body to a given file when the
 * status is 2xx. Every failure is logged and swallowed, and the connection is disconnected
 * whenever one was opened. The request passes through calls on c_2 around the status read and the
 * body stream.
 */
package it.dralefen.sdk.internal;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class CatalogDownloadTask
{

    private final static String TAG = "Dralefen.ImageMatching";

    private final static String METHOD_TYPE_GET = "GET";
    /**
     * Applies to both connecting and reading, in milliseconds.
     */
    private final static int TIMEOUT = 5000;

    @DralefenInject
    public Logger dralefenLogger;

    private final File file;
    private final String endpoint;
    private final String id; // Used for debugging only.

    HttpURLConnection connection;

    CatalogDownloadTask(File file, String endpoint, String id) {
        this.file = file;
        this.endpoint = endpoint;
        this.id = id;

        // Injection supplies the logger, and execute uses it on its first line, so injection must
        // be done before execute is called.
        DralefenInjector injector = new DralefenInjector();
        injector.inject(this);
    }

    void execute() {
        dralefenLogger.d(TAG, "execute: " + id); // DEBUG
        try {
            URL url = new URL(endpoint);
            connection = openConnection(url);

            HttpURLConnection requestConnection = connection;
            c_2.a((URLConnection) requestConnection);
            int responseCode;
            try {
                // An IOException from reading the status is passed to c_2 and then rethrown, so it
                // lands in the outer catch, which logs it.
                responseCode = requestConnection.getResponseCode();
                c_2.c(requestConnection);
            } catch (IOException e) {
                c_2.a(requestConnection, e);
                throw e;
            }

            boolean successResponse = isSuccessResponse(responseCode);
            if (successResponse) {
                saveResponse(connection);
            }
        } catch (Exception e) {
            dralefenLogger.e(TAG, "doInBackground", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    HttpURLConnection openConnection(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestMethod(METHOD_TYPE_GET);

        return connection;
    }

    boolean isSuccessResponse(int serverResponseCode) {
        // Integer division by 100 keeps the hundreds digit. 200 and 204 give 2 and pass, while 304
        // gives 3 and 404 gives 4, so neither is saved.
        return (serverResponseCode / 100) == 2;
    }

    void saveResponse(HttpURLConnection connection) throws Exception {
        InputStream inputStream = c_2.d(connection);
        try {
            // The output file is created or truncated before copying. The body is copied in
            // 1024-byte chunks until read returns -1, and both streams are closed even if a write
            // fails.
            FileOutputStream outputStream = new FileOutputStream(file.getPath());
            try {
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

}
