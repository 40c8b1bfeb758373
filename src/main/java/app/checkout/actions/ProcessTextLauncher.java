/*
 * Starts one text-processing activity with part of a text. invoke casts its five arguments to a
 * context, the resolved activity, the read-only flag, the full text and the selection range. It
 * then cuts out the selected substring and sends it in an explicit PROCESS_TEXT intent.
 */
package app.checkout.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import util.range.TextSelectionRange;

public final class ProcessTextLauncher implements Function5 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        Context context = (Context) p0;
        ResolveInfo info = (ResolveInfo) p1;
        boolean readOnly = (Boolean) p2;
        CharSequence sequence = (CharSequence) p3;
        TextSelectionRange range = (TextSelectionRange) p4;
        // Example: text "hello world" with a range from 6 to 11 sends "world". Offsets outside the
        // text make subSequence throw.
        String rawText = sequence.subSequence(TextSelectionRange.start(range.packedValue), TextSelectionRange.end(range.packedValue)).toString();
        Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
        ActivityInfo activityInfo = info.activityInfo;
        // Setting the class name from activityInfo makes the intent explicit, so it goes to the
        // activity the menu item was built for.
        Intent intent2 = intent.setClassName(activityInfo.packageName, activityInfo.name);
        intent2.putExtra("android.intent.extra.PROCESS_TEXT", rawText);
        context.startActivity(intent2);
        return Unit.INSTANCE;
    }
}
