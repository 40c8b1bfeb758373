/*
 * Supplies the intent helpers and delegate hook for SDK screens shown as an activity. Lens ids and
 * a mode string are packed into the launch intent as extras, and a subclass acts as its own
 * DralefenUIDelegate, so its overrides receive the event callbacks.
 */
package it.dralefen.sdk;

import android.content.Intent;

import it.dralefen.sdk.helpers.DralefenUIDelegateProviderInterface;
import it.dralefen.sdk.ui.DralefenActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Extend this class to provide the delegate (DralefenUIDelegate) which will be responsible for
 * event callbacks.
 */
public abstract class DralefenCustomActivity extends DralefenActivity implements
        DralefenUIDelegateProviderInterface {

    /**
     * Wraps the single id in a one-element list so the rules in addLensIds apply unchanged,
     * including dropping a null id.
     */
    static void addLensId(Intent intent, String lensId) {
        List<String> lensIds = new ArrayList<>();
        lensIds.add(lensId);
        addLensIds(intent, lensIds);
    }

    /**
     * Null entries are skipped and a null list still writes "[]". For example, ids "a", null, "b"
     * are stored as the string ["a","b"]. FLAG_ACTIVITY_NEW_TASK lets the intent be started from a
     * context that is not an activity.
     */
    static void addLensIds(Intent intent, List<String> lensIds) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JSONArray jsonArray = new JSONArray();
        if (lensIds != null) {
            for (String id : lensIds) {
                if (id != null) {
                    jsonArray.put(id);
                }
            }
        }
        intent.putExtra("KEY_LENS_IDS", jsonArray.toString());
    }

    /**
     * The helper that copies the options onto the intent is called only when options is non-null.
     */
    static void addModeExtras(Intent intent, DralefenActivityMode mode, HashMap<String, Object> options) {
        intent.putExtra("KEY_MODE", mode.toString());
        if (options != null) {
            addUniversalLensLocalDetectionMode(intent, options);
        }
    }

    @Override
    public DralefenUIDelegate provideDelegate() {
        return this;
    }
}
