/*
 * Implements many unrelated interfaces in one class, and most members give fixed answers: constant
 * strings, empty bodies, a sample stream that is always ready and reports end of stream, and a
 * subtitle factory that accepts no format. The working parts are the static helpers and two
 * instance methods. The helpers are a signed piecewise-linear curve lookup, traced codec creation,
 * a name scan over NamedOption.entries, and factories that build bottom sheets with their
 * arguments bundled. The instance methods are createAdapter, which creates, configures and starts
 * a codec, and onResult, which logs profile-install result codes. The only state is kind, which is
 * fixed at construction and read only by toString.
 */
package app.codec;

import app.scatter.ChildViewIterator;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Log;

import adapter.SynchronousCodecAdapter;

import app.cart.AddToCartBottomSheetFragment;
import app.callbacks2.HeightDto;
import app.core.EditCollectionBottomSheet;
import app.home.ui.ComponentClickListener;
import app.sorting.SelectionBottomSheetFragment;
import app.support.ViewEventFlow;
import app.support2.BasketArgs;
import app.util.BundleFactory;
import androidx.media3.decoder.DecoderInputBuffer;

import util.ContextHolder;

import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;
import com.lcw.feature.component.selection.model.SelectionUiModel;
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel;

import components.InstanceFactory;

import contextkeys.ContextKey;

import covers.Cover;

import crash.CrashEventLogger;

import entries.EntryList;

import grs.GrsUrlResolver;

import grsinit.Logger2;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import lifecycle.LifecycleSource;
import lifecycle.StartListener;

import locks.LockCallbacks;

import logging.MessageLogger;

import media.source.SampleStream;

import mediacodec.AdapterConfiguration;
import mediacodec.AdapterFactory;
import mediacodec.CodecAdapter;

import options.NamedOption;

import profiles.ProfileResultListener;

import setup.SetupOwner;

import subtitles.CueParser;
import subtitles.SubtitleParserFactory;

import tokens.EventTokens;

import trace.Tracing;

import kotlin.Pair;

public final class DefaultMediaCallbacks implements SampleStream,
    LockCallbacks, GrsCapability, ProfileResultListener,
    InstanceFactory, EventTokens, SubtitleParserFactory, AdapterFactory, LifecycleSource, MessageLogger,
    ComponentClickListener, ContextKey, CrashEventLogger {
    /**
     * Fixed at construction; only toString reads it, and only the value 21 changes its output.
     */
    public final int kind;

    public DefaultMediaCallbacks(int kind) {
        this.kind = kind;
    }

    public DefaultMediaCallbacks(SetupOwner owner) {
        this.kind = 29;
    }

    // Piecewise-linear lookup on |x|, with the sign of x applied to the result
    public static float interpolateCurve(float x, float[] xValues, float[] yValues) {
        // Working on |x| lets one table serve both signs. The sign is reapplied at each return
        // except in the extrapolation branch, where multiplying by the signed x already carries
        // it.
        float absX = Math.abs(x);
        float signX = Math.signum(x);

        // Requires xValues sorted ascending and yValues at least as long. An exact hit returns the
        // matching y.
        int index = Arrays.binarySearch(xValues, absX);

        if (index >= 0) {
            return signX * yValues[index];
        } else {
            // On a miss, binarySearch returns -(insertion point) - 1, so this gives the index of
            // the nearest x below |x|. Example: xValues {1, 2} and |x| = 1.5 give -2, so index 0;
            // |x| = 0.5 gives -1, meaning below the first point.
            index = -index - 2;
        }

        // Past the last point the curve follows the line from the origin through that point.
        // Example: xValues {1, 2}, yValues {10, 30} and x = 4 give 30 / 2 * 4 = 60, and x = -4
        // gives -60. A last x of 0 returns 0 rather than dividing by zero.
        if (index >= xValues.length - 1) {
            float lastX = xValues[xValues.length - 1];
            float lastY = yValues[xValues.length - 1];

            return (lastX == 0.0f) ? 0.0f : (lastY / lastX * x);
        }

        float x0, x1, y0, y1;

        // Below the first point the segment starts at the origin. Example: |x| = 0.5 with first
        // point (1, 10) gives 5.
        if (index == -1) {
            x0 = 0.0f;
            x1 = xValues[0];
            y0 = 0.0f;
            y1 = yValues[0];
        } else {
            x0 = xValues[index];
            x1 = xValues[index + 1];
            y0 = yValues[index];
            y1 = yValues[index + 1];
        }

        float dx = x1 - x0;
        float dy = y1 - y0;

        // Equal neighbouring x values would divide by zero, so t falls back to 0 and the lower y
        // is used.
        float t = (x0 == x1) ? 0.0f : ((absX - x0) / dx);

        // Keeps rounding from pushing the result outside the segment's two y values.
        t = Math.max(0.0f, Math.min(1.0f, t));

        // Example: x = -1.5 with points (1, 10) and (2, 30) gives t = 0.5 and -(10 + 0.5 * 20) =
        // -20.
        return signX * (y0 + t * dy);
    }

    /**
     * Creates the codec by the name in the configuration's info, inside a trace section named
     * after it. Configuring and starting the codec are left to createAdapter.
     */
    public static MediaCodec createCodec(AdapterConfiguration codecInfo) throws IOException {
        String name = codecInfo.info.name;
        Tracing.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Tracing.endSection();
        return codec;

    }

    /**
     * Returns true at the first entry key equal to any name, checking names in list order. An
     * empty names list returns false.
     */
    public static boolean containsAnyName(List<String> names) {
        for (String name : names) {
            EntryList searchRequest = NamedOption.entries;

            // An empty entry list skips to the next name; the same static entries are re-read for
            // each name.
            if (searchRequest != null && searchRequest.isEmpty()) continue;

            ChildViewIterator i = new ChildViewIterator(searchRequest, 8);

            while (i.hasNext()) {
                // Every entry must be a NamedOption for this cast. Keys are matched with
                // case-sensitive equals.
                NamedOption item = (NamedOption) i.next();

                if (item.key.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the sheet with its arguments already set, with the model stored under
     * ARG_SELECTION_UI_MODEL.
     */
    public static SelectionBottomSheetFragment newSelectionSheet(SelectionUiModel model) {

        SelectionBottomSheetFragment sheet = new SelectionBottomSheetFragment();

        Bundle args = BundleFactory.create(
                new Pair<String, Object>("ARG_SELECTION_UI_MODEL", model)
        );

        sheet.setArguments(args);
        return sheet;
    }

    /**
     * Follows the same pattern as newSelectionSheet, storing the model, price, list name and id
     * under four fixed keys.
     */
    public static AddToCartBottomSheetFragment newAddToBasketSheet(
            AddToBasketUiModel basketUiModel,
            String lastPrice,
            String customItemListName,
            String id
    ) {
        AddToCartBottomSheetFragment sheet = new AddToCartBottomSheetFragment();

        Bundle args = BundleFactory.create(
                new Pair<String, Object>("ADD_TO_CART_MODEL", basketUiModel),
                new Pair<String, Object>("LAST_PRICE", lastPrice),
                new Pair<String, Object>("CUSTOM_ITEM_LIST_NAME", customItemListName),
                new Pair<String, Object>("KEY_CUSTOM_ITEM_LIST_ID", id)
        );

        sheet.setArguments(args);

        return sheet;
    }

    @Override
    public void addListener(StartListener callback) {
        callback.onStart();
    }

    /**
     * B and the other one-letter getters below each return a constant string and hold no state.
     */
    @Override
    public String B() {
        return "altbv4";
    }

    @Override
    public void C(
            String productId,
            String value,
            Integer stock,
            String type,
            String page,
            String fisticCommandStatus
    ) {
    }

    @Override
    public String D() {
        return "przcw9";
    }

    @Override
    public String E() {
        return "9mv2dd";
    }

    @Override
    public String F() {
        return "z3ib1d";
    }

    @Override
    public String G() {
        return "67s7ie";
    }

    @Override
    public String H() {
        return "uubpmt";
    }

    @Override
    public String I() {
        return "n5rm5y";
    }

    @Override
    public void J() {
    }

    @Override
    public String K() {
        return "6t4tjr";
    }

    @Override
    public String L() {
        return "na1l82";
    }

    @Override
    public String M() {
        return "jmj77f";
    }

    @Override
    public String N() {
        return "e1rif4";
    }

    @Override
    public String O() {
        return "7f95f7";
    }

    @Override
    public String P() {
        return "xagefq";
    }

    @Override
    public void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public String R() {
        return "1q9d8n";
    }

    @Override
    public String S() {
        return "ma2g92";
    }

    @Override
    public String T() {
        return "fvgtzh";
    }

    /**
     * With skipData returning 0 and isReady returning true, this stream never fails, never skips
     * and is always ready.
     */
    @Override
    public void maybeThrowError() {
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    @Override
    public void onComponentClick(ComponentUiModel component) {
    }

    @Override
    public String d() {
        return "lop308";
    }

    @Override
    public void e(Bitmap bitmap, Cover coverUrl) {
    }

    @Override
    public Object create(HeightDto registry) {
        ViewEventFlow viewEvents = registry.get(ViewEventFlow.class);
        return new BasketArgs();
    }

    @Override
    public int getCueReplacementBehavior(androidx.media3.common.Format format) {
        return 1;
    }

    @Override
    public String h() {
        return "m947x5";
    }

    @Override
    public String i() {
        return "gebg20";
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String j() {
        return "nkx9rv";
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int resultCode, Object exception) {
        String resultName;
        switch (resultCode) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resultName = "";
        }

        // Codes 6, 7 and 8 go to the error log with the exception attached, so for them exception
        // must be a Throwable or null or the cast throws. Other codes are logged at debug level.
        // Example: 7 logs RESULT_IO_EXCEPTION as an error, and 1 logs RESULT_INSTALL_SUCCESS as
        // debug.
        int errorCode = 6;
        if (resultCode != errorCode
                && resultCode != 7
                && resultCode != 8) {
            Log.d("ProfileInstaller", resultName);
        } else {
            Log.e("ProfileInstaller", resultName, (Throwable) exception);
        }
    }

    @Override
    public void log(String message) {
    }

    @Override
    public String m() {
        return "wibehd";
    }

    @Override
    public void removeListener(StartListener callback) {
    }

    @Override
    public CodecAdapter createAdapter(AdapterConfiguration codecInfo) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(codecInfo);
            Tracing.beginSection("configureCodec");
            codec.configure(
                    codecInfo.mediaFormat, codecInfo.surface, codecInfo.crypto, 0);
            Tracing.endSection();
            Tracing.beginSection("startCodec");
            codec.start();
            Tracing.endSection();
            return new SynchronousCodecAdapter(codec);
        } catch (IOException | RuntimeException e) {
            // codec is still null if createCodec failed. Otherwise it is released before the same
            // exception is rethrown, so a failed configure or start does not leave it allocated.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public void logError(Throwable cause) {
    }

    @Override
    public CueParser createParser(androidx.media3.common.Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public String r() {
        return "6onx5j";
    }

    @Override
    public String s() {
        return "2hud7v";
    }

    @Override
    public String synGetGrsUrl(String t1, String s) {
        Logger2.ensureReady();
        return GrsUrlResolver.resolve(ContextHolder.getContext(), t1, s);
    }

    @Override
    public boolean supportsFormat(androidx.media3.common.Format format) {
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 21:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    // Always reports end of stream
    @Override
    public int readData(EditCollectionBottomSheet editCollectionBottomSheet, DecoderInputBuffer decoderInputBuffer, int i) {
        // The buffer is flagged on every call, whatever the other two arguments are.
        decoderInputBuffer.setFlags(4);
        return -4;
    }

    @Override
    public String v() {
        return "yn0ef0";
    }

    @Override
    public String w() {
        return "hnt3xz";
    }

    @Override
    public String x() {
        return "m29e3t";
    }

    @Override
    public String y() {
        return "we5wx2";
    }

    @Override
    public String z() {
        return "aezry4";
    }
}
