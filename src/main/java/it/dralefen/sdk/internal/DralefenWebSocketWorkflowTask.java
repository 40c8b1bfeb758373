/*
 * Runs one visual-search workflow over a WebSocket. start stores the listener and either encodes
 * the request bitmap on the thread pool or opens the socket at once. On connect a single
 * WorkflowRequest built from the search request is sent as text. Each incoming frame is parsed
 * into errors and a typed message, and these reach the listener on the main thread. A
 * workflow-executed message closes the socket and reports success, while socket and encoding error
 * callbacks report failure and track an error event. cancel sets a flag that openSocket and
 * onConnected check, and drops the listener so later callbacks reach no one.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import it.dralefen.sdk.DralefenSearchRequest;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class DralefenWebSocketWorkflowTask extends WebSocketAdapter implements OnEncodingCompleteListener, DralefenWorkflowTask {
    
    @DralefenInject public Logger logger;
    @DralefenInject public FingerprintManager fingerprintManager;
    @DralefenInject public EventReporter eventReporter;

    /**
     * Parsed workflow messages are posted through this main-looper handler, so message, success
     * and server-error callbacks run on the UI thread. The socket error callbacks below call the
     * listener directly, without it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DralefenSearchRequest searchRequest;
    private final String endpoint;
    private WebSocket webSocket;
    /**
     * Volatile because cancel runs on the caller's thread while the socket and encoding callbacks
     * read these fields on other threads.
     */
    private volatile DralefenWorkflowTaskListener listener;
    private volatile boolean cancelled;
    /**
     * Null unless a bitmap was encoded. It is written in onEncodingResult before openSocket, so it
     * is in place when onConnected builds the request.
     */
    private String encodedImage;

    DralefenWebSocketWorkflowTask(Context context, DralefenSearchRequest request, String endpoint) {
        this.searchRequest = request;
        this.endpoint = endpoint;
        // Fills logger, fingerprintManager and eventReporter. Every later method relies on them,
        // so injection has to happen here.
        new DralefenInjector(context).inject(this);
    }

    @Override
    public void cancel() {
        logger.d("Dralefen.Workflow", "cancel");
        cancelled = true;
        listener = null;
        WebSocket localWebSocket = webSocket;
        if (localWebSocket != null && localWebSocket.isOpen()) {
            webSocket.disconnect();
            webSocket = null;
        }
    }

    @Override
    public void start(DralefenWorkflowTaskListener listener) {
        logger.d("Dralefen.Workflow", "start");
        this.listener = listener;

        if (!startBitmapEncoding()) {
            openSocket();
        }
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
        logger.d("Dralefen.Workflow", "onConnected");
        if (cancelled) {
            websocket.disconnect();
            return;
        }

        WorkflowRequest request = new WorkflowRequest.Builder()
                .setAnchor(searchRequest.getAnchor())
                .setCountryCode(searchRequest.getCountryCode())
                .setFingerprint(fingerprintManager.getFingerprint())
                .setDemoMode(searchRequest.isDemoMode())
                .setImageBytes(encodedImage)
                .setImageUrl(searchRequest.getImageUrl())
                .setLanguageCode(searchRequest.getLanguageCode())
                .setWorkflowOptions(searchRequest.getWorkflowOptions())
                .build();

        webSocket.sendText(request.toString());
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame clientCloseFrame, WebSocketFrame serverCloseFrame, boolean closedByServer) throws Exception {
        logger.d("Dralefen.Workflow", "onDisconnected");
    }

    @Override
    public void onTextMessage(WebSocket websocket, String text) throws Exception {
        // The frame is parsed here only to pretty-print it for the log with an indent of 4. A
        // non-JSON frame throws before handleWorkflowMessage runs, and the library passes that
        // exception to handleCallbackError.
        JSONObject json = text != null ? new JSONObject(text) : null;
        logger.d("Dralefen.Workflow", "onTextMessage: " + ((null != json) ? json.toString(4) : "null"));

        handleWorkflowMessage(text);
    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
        logger.e("Dralefen.Workflow", "onConnectError", exception);

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WEB_SOCKET_CONNECTION));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    @Override
    public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
        logger.e("Dralefen.Workflow", "onError", cause);

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WORKFLOW_OPERATION_FAILED));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    @Override
    public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
        logger.e("Dralefen.Workflow", "onFrameError", cause);

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WORKFLOW_OPERATION_FAILED));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    @Override
    public void onMessageError(WebSocket websocket, WebSocketException cause, List<WebSocketFrame> frames) throws Exception {
        logger.e("Dralefen.Workflow", "onMessageError", cause);

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WORKFLOW_OPERATION_FAILED));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    @Override
    public void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) throws Exception {
        logger.e("Dralefen.Workflow", "onMessageDecompressionError", cause);

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WORKFLOW_OPERATION_FAILED));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    @Override
    public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) throws Exception {
        logger.e("Dralefen.Workflow", "onTextMessageError", cause);

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WORKFLOW_OPERATION_FAILED));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    @Override
    public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
        logger.e("Dralefen.Workflow", "onSendError", cause);

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WORKFLOW_OPERATION_FAILED));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    @Override
    public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
        logger.e("Dralefen.Workflow", "onUnexpectedError", cause);

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WORKFLOW_OPERATION_FAILED));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    @Override
    public void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
        logger.d("Dralefen.Workflow", "onHandleCallbackError: " + cause.getMessage());

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WORKFLOW_OPERATION_FAILED));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    @Override
    public void onEncodingResult(String encodedImage) {
        logger.d("Dralefen.Workflow", "onEncodingComplete");

        this.encodedImage = encodedImage;
        openSocket();
    }

    @Override
    public void onEncodingComplete() {
        logger.d("Dralefen.Workflow", "onEncodingError");

        if (listener != null) {
            listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.IMAGE_PROCESSING));
        }
        eventReporter.track(WorkflowRequestDescriptor.createError());
    }

    /**
     * A socket that is not open is left alone, and neither the listener nor the field is cleared.
     */
    private void closeSocket() {
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.disconnect();
        }
    }

    private void handleWorkflowMessage(final String message) {
        // Both deserializers read the same raw text. A message whose type is empty is dropped
        // silently, even if it carries errors.
        final List<DralefenError> errors = new ErrorsDeserializer().deserialize(message);
        final DralefenWorkflowTaskMessage workflowTaskMessage = new DralefenWorkflowTaskMessageDeserializer().deserialize(message);

        if (!TextUtils.isEmpty(workflowTaskMessage.getType())) {

            logger.d("Dralefen.Workflow", "handleWorkflowMessage: " + workflowTaskMessage.getType());

            // A null or empty error list counts as no errors.
            final boolean hasErrors = errors != null && errors.size() > 0;

            // The listener is read again inside run, so a cancel between post and run suppresses
            // the listener calls. closeSocket and the error tracking still run in that case.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (hasErrors) {
                        if (listener != null) {
                            listener.onFailure(DralefenWebSocketWorkflowTask.this, errors);
                        }
                        closeSocket();
                        eventReporter.track(WorkflowRequestDescriptor.createError());
                    } else {
                        if (listener != null) {
                            listener.onMessageReceived(DralefenWebSocketWorkflowTask.this, workflowTaskMessage);
                        }

                        // workflow-executed is the terminal type: onMessageReceived has already
                        // fired for it, and then the socket closes and onSuccess follows. Any
                        // other type leaves the socket open for further frames.
                        if (workflowTaskMessage.getType().equals("workflow-executed")) {
                            closeSocket();
                            if (listener != null) {
                                listener.onSuccess(DralefenWebSocketWorkflowTask.this);
                            }
                        }
                    }
                }
            });
        }
    }

    private boolean startBitmapEncoding() {
        // Returns true once encoding has been handed off, which tells start not to open the socket
        // itself.
        if (searchRequest.getBitmap() != null) {
            BitmapEncodingTask encodingTask = new BitmapEncodingTask(searchRequest.getBitmap(), this);
            encodingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return true;
        }
        return false;
    }

    private void openSocket() {
        // Needed because this can run when encoding finishes, after cancel.
        if (cancelled) {
            return;
        }
        try {
            WebSocketFactory socketFactory = new WebSocketFactory();
            // connectAsynchronously returns at once, and the outcome arrives as onConnected or
            // onConnectError. The queued event is tracked when the attempt starts, not when it
            // succeeds.
            webSocket = socketFactory.createSocket(endpoint)
                    .addListener(this)
                    .connectAsynchronously();

            eventReporter.track(WorkflowRequestDescriptor.createQueued());

        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(DralefenWebSocketWorkflowTask.this, createErrorList(DralefenErrorType.WORKFLOW_OPERATION_FAILED));
            }
        }
    }

    private List<DralefenError> createErrorList(DralefenErrorType errorType) {
        // A null type yields an empty list, which the listener receives as a failure with no
        // entries.
        List<DralefenError> errors = new ArrayList<>();

        if (errorType != null) {
            errors.add(new DralefenError(errorType));
        }

        return errors;
    }


}
