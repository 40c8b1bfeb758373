/*
 * Picks a colour scheme for the photo viewer and renders content inside it through t_2.b. On
 * Android 14 and later it reads the named system colour role resources directly. On Android 12 and
 * 13 it fills the same 44 colour slots from the accent and neutral system palettes. On earlier
 * versions it uses the fixed colorScheme built from ColorPalette. A scheme is chosen only when N
 * accepts the change bits; otherwise Q is called and t_2.b is not reached. On both paths a
 * ThemedContentLambda is stored on the scope from r(), when there is one, so the call can be
 * repeated with the same content.
 */
package app.gallery;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u1_2;
import androidx.compose.runtime.u_2;

import app.theme.j_2;
import app.theme.k_2;
import app.theme.t_2;
import app.theme.y_2;

import app.snapshot.d_2;

import app.accessibility.o0_2;

public abstract class PhotoViewTheme {
    /**
     * Fixed scheme used below Android 12, built once when the class loads.
     * ColorPalette.colorPrimary, colorWhite and colorSecondary take the 1st, 6th and 10th colour
     * slots. The Android 14 branch fills those same slots with the system primary, secondary and
     * tertiary colours. The other 41 colour slots get 0L, and the two trailing ints are passed as
     * they stand.
     */
    public static final j_2 colorScheme = k_2.b(ColorPalette.colorPrimary, 0L, 0L, 0L, 0L, ColorPalette.colorWhite, 0L, 0L, 0L, ColorPalette.colorSecondary,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L,
            -546, 65535);

    /**
     * Emits content under the chosen scheme, where changed carries the caller's change bits. Every
     * call starts with W(1802075934) before any branch. Each of the three scheme branches assigns
     * scheme, so it is always set by the time t_2.b is called.
     */
    public static final void themeContent(boolean darkTheme, d_2 content, Composer composer, int changed) {
        j_2 scheme;
        u_2 composerImpl = (u_2) composer;
        composerImpl.W(1802075934);
        // The bits worth 2 and 4 are forced on before the test. For example, changed 48 gives
        // flags 54, so N gets 0 and (54 & 19) = 18, which is false. Changed 0 gives flags 6, so N
        // gets 0 and (6 & 19) = 2, which is true.
        int flags = changed | 6;
        if (composerImpl.N(flags & 1, (flags & 19) != 18)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Dynamic system colours from Android 12 on, the fixed palette before that
            if (sdkInt >= 31) {
                composerImpl.V(-1446880727);
                // The Context comes from the composer's j with o0_2.b, and both dynamic branches
                // read every system colour through it.
                Context context = (Context) composerImpl.j(o0_2.b);
                // Android 14 added named system colour role resources such as the surface
                // container and fixed shades. This branch therefore maps each role straight to its
                // slot, and the 25th colour slot is passed as 0L.
                if (sdkInt >= 34) {
                    scheme = k_2.b(y_2.a(android.R.color.system_primary_light, context), y_2.a(android.R.color.system_on_primary_light, context), y_2.a(android.R.color.system_primary_container_light, context), y_2.a(android.R.color.system_on_primary_container_light, context), y_2.a(android.R.color.system_primary_dark, context), y_2.a(android.R.color.system_secondary_light, context), y_2.a(android.R.color.system_on_secondary_light, context), y_2.a(android.R.color.system_secondary_container_light, context), y_2.a(android.R.color.system_on_secondary_container_light, context), y_2.a(android.R.color.system_tertiary_light, context), y_2.a(android.R.color.system_on_tertiary_light, context), y_2.a(android.R.color.system_tertiary_container_light, context), y_2.a(android.R.color.system_on_tertiary_container_light, context), y_2.a(android.R.color.system_background_light, context), y_2.a(android.R.color.system_on_background_light, context), y_2.a(android.R.color.system_surface_light, context), y_2.a(android.R.color.system_on_surface_light, context), y_2.a(android.R.color.system_surface_variant_light, context), y_2.a(android.R.color.system_on_surface_variant_light, context), y_2.a(android.R.color.system_primary_light, context), y_2.a(android.R.color.system_surface_dark, context), y_2.a(android.R.color.system_on_surface_dark, context), y_2.a(android.R.color.system_outline_light, context), y_2.a(android.R.color.system_outline_variant_light, context), 0L, y_2.a(android.R.color.system_surface_bright_light, context), y_2.a(android.R.color.system_surface_container_light, context), y_2.a(android.R.color.system_surface_container_high_light, context), y_2.a(android.R.color.system_surface_container_highest_light, context), y_2.a(android.R.color.system_surface_container_low_light, context), y_2.a(android.R.color.system_surface_container_lowest_light, context), y_2.a(android.R.color.system_surface_dim_light, context), y_2.a(android.R.color.system_primary_fixed, context), y_2.a(android.R.color.system_primary_fixed_dim, context), y_2.a(android.R.color.system_on_primary_fixed, context), y_2.a(android.R.color.system_on_primary_fixed_variant, context), y_2.a(android.R.color.system_secondary_fixed, context), y_2.a(android.R.color.system_secondary_fixed_dim, context), y_2.a(android.R.color.system_on_secondary_fixed, context), y_2.a(android.R.color.system_on_secondary_fixed_variant, context), y_2.a(android.R.color.system_tertiary_fixed, context), y_2.a(android.R.color.system_tertiary_fixed_dim, context), y_2.a(android.R.color.system_on_tertiary_fixed, context), y_2.a(android.R.color.system_on_tertiary_fixed_variant, context), 331350016, 0);
                } else {
                    // Below Android 14 the colours come from the accent1, accent2, accent3 and
                    // neutral2 system palettes. Each local named ToneNN holds the
                    // system_neutral2_600 colour passed through y_2.b with the matching float, for
                    // example 98.0f for neutral2Tone98. Every other local holds a single system
                    // shade.
                    y_2.a(android.R.color.system_neutral1_0, context);
                    y_2.a(android.R.color.system_neutral1_10, context);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 98.0f);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 96.0f);
                    y_2.a(android.R.color.system_neutral1_50, context);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 94.0f);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 92.0f);
                    y_2.a(android.R.color.system_neutral1_100, context);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 87.0f);
                    y_2.a(android.R.color.system_neutral1_200, context);
                    y_2.a(android.R.color.system_neutral1_300, context);
                    y_2.a(android.R.color.system_neutral1_400, context);
                    y_2.a(android.R.color.system_neutral1_500, context);
                    y_2.a(android.R.color.system_neutral1_600, context);
                    y_2.a(android.R.color.system_neutral1_700, context);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 24.0f);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 22.0f);
                    y_2.a(android.R.color.system_neutral1_800, context);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 17.0f);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 12.0f);
                    y_2.a(android.R.color.system_neutral1_900, context);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 6.0f);
                    y_2.b(y_2.a(android.R.color.system_neutral1_600, context), 4.0f);
                    y_2.a(android.R.color.system_neutral1_1000, context);
                    long neutral2Shade0 = y_2.a(android.R.color.system_neutral2_0, context);
                    y_2.a(android.R.color.system_neutral2_10, context);
                    long neutral2Tone98 = y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 98.0f);
                    long neutral2Tone96 = y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 96.0f);
                    long neutral2Shade50 = y_2.a(android.R.color.system_neutral2_50, context);
                    long neutral2Tone94 = y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 94.0f);
                    long neutral2Tone92 = y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 92.0f);
                    long neutral2Shade100 = y_2.a(android.R.color.system_neutral2_100, context);
                    long neutral2Tone87 = y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 87.0f);
                    long neutral2Shade200 = y_2.a(android.R.color.system_neutral2_200, context);
                    y_2.a(android.R.color.system_neutral2_300, context);
                    y_2.a(android.R.color.system_neutral2_400, context);
                    long neutral2Shade500 = y_2.a(android.R.color.system_neutral2_500, context);
                    y_2.a(android.R.color.system_neutral2_600, context);
                    long neutral2Shade700 = y_2.a(android.R.color.system_neutral2_700, context);
                    y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 24.0f);
                    y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 22.0f);
                    long neutral2Shade800 = y_2.a(android.R.color.system_neutral2_800, context);
                    y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 17.0f);
                    y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 12.0f);
                    long neutral2Shade900 = y_2.a(android.R.color.system_neutral2_900, context);
                    y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 6.0f);
                    y_2.b(y_2.a(android.R.color.system_neutral2_600, context), 4.0f);
                    long neutral2Shade1000 = y_2.a(android.R.color.system_neutral2_1000, context);
                    long accent1Shade0 = y_2.a(android.R.color.system_accent1_0, context);
                    y_2.a(android.R.color.system_accent1_10, context);
                    y_2.a(android.R.color.system_accent1_50, context);
                    long accent1Shade100 = y_2.a(android.R.color.system_accent1_100, context);
                    long accent1Shade200 = y_2.a(android.R.color.system_accent1_200, context);
                    y_2.a(android.R.color.system_accent1_300, context);
                    y_2.a(android.R.color.system_accent1_400, context);
                    y_2.a(android.R.color.system_accent1_500, context);
                    long accent1Shade600 = y_2.a(android.R.color.system_accent1_600, context);
                    long accent1Shade700 = y_2.a(android.R.color.system_accent1_700, context);
                    y_2.a(android.R.color.system_accent1_800, context);
                    long accent1Shade900 = y_2.a(android.R.color.system_accent1_900, context);
                    y_2.a(android.R.color.system_accent1_1000, context);
                    long accent2Shade0 = y_2.a(android.R.color.system_accent2_0, context);
                    y_2.a(android.R.color.system_accent2_10, context);
                    y_2.a(android.R.color.system_accent2_50, context);
                    long accent2Shade100 = y_2.a(android.R.color.system_accent2_100, context);
                    long accent2Shade200 = y_2.a(android.R.color.system_accent2_200, context);
                    y_2.a(android.R.color.system_accent2_300, context);
                    y_2.a(android.R.color.system_accent2_400, context);
                    y_2.a(android.R.color.system_accent2_500, context);
                    long accent2Shade600 = y_2.a(android.R.color.system_accent2_600, context);
                    long accent2Shade700 = y_2.a(android.R.color.system_accent2_700, context);
                    y_2.a(android.R.color.system_accent2_800, context);
                    long accent2Shade900 = y_2.a(android.R.color.system_accent2_900, context);
                    y_2.a(android.R.color.system_accent2_1000, context);
                    long accent3Shade0 = y_2.a(android.R.color.system_accent3_0, context);
                    y_2.a(android.R.color.system_accent3_10, context);
                    y_2.a(android.R.color.system_accent3_50, context);
                    long accent3Shade100 = y_2.a(android.R.color.system_accent3_100, context);
                    long accent3Shade200 = y_2.a(android.R.color.system_accent3_200, context);
                    y_2.a(android.R.color.system_accent3_300, context);
                    y_2.a(android.R.color.system_accent3_400, context);
                    y_2.a(android.R.color.system_accent3_500, context);
                    long accent3Shade600 = y_2.a(android.R.color.system_accent3_600, context);
                    long accent3Shade700 = y_2.a(android.R.color.system_accent3_700, context);
                    y_2.a(android.R.color.system_accent3_800, context);
                    long accent3Shade900 = y_2.a(android.R.color.system_accent3_900, context);
                    y_2.a(android.R.color.system_accent3_1000, context);
                    // The 44 colour arguments follow the same slot layout as the Android 14
                    // branch. Accent1 shades fill the primary slots (1 to 5, 20 and 33 to 36),
                    // accent2 the secondary slots (6 to 9 and 37 to 40), and accent3 the tertiary
                    // slots (10 to 13 and 41 to 44). Neutral2 colours fill the background and
                    // surface slots 14 to 32. Where the Android 14 branch passes 0L in slot 25,
                    // this one passes the neutral2 1000 shade. Slots 14 and 16 share
                    // neutral2Tone98, and slots 15 and 17 share the 900 shade.
                    scheme = k_2.b(accent1Shade600, accent1Shade0, accent1Shade100, accent1Shade900, accent1Shade200, accent2Shade600, accent2Shade0, accent2Shade100, accent2Shade900, accent3Shade600, accent3Shade0, accent3Shade100, accent3Shade900, neutral2Tone98, neutral2Shade900, neutral2Tone98, neutral2Shade900,
                            neutral2Shade100, neutral2Shade700, accent1Shade600, neutral2Shade800, neutral2Shade50, neutral2Shade500, neutral2Shade200, neutral2Shade1000, neutral2Tone98, neutral2Tone94, neutral2Tone92, neutral2Shade100, neutral2Tone96, neutral2Shade0, neutral2Tone87, accent1Shade100, accent1Shade200, accent1Shade900,
                            accent1Shade700, accent2Shade100, accent2Shade200, accent2Shade900, accent2Shade700, accent3Shade100, accent3Shade200, accent3Shade900, accent3Shade700, 62914560, 0);
                }
                // Both dynamic paths reach p(false) after their scheme is set, matching the
                // V(-1446880727) call above.
                composerImpl.p(false);
            } else {
                // Below Android 12 no Context is read. This branch calls V with its own constant,
                // then p(false) at once, and reuses the static colorScheme, so every such call
                // gets the same scheme object.
                composerImpl.V(-1446786332);
                composerImpl.p(false);
                scheme = colorScheme;
            }
            // The chosen scheme and the caller's content go to t_2.b, with two nulls and 3072 as
            // the other arguments.
            t_2.b(scheme, null, null, content, composerImpl, 3072);
            darkTheme = true;
        } else {
            // When N rejects the bits, Q is called and no scheme is read or built, so no system
            // colour lookups happen.
            composerImpl.Q();
        }
        // r() is read on both paths. When it returns a scope, its field d gets a
        // ThemedContentLambda holding darkTheme, content and changed, and its invoke calls
        // themeContent again with that content.
        u1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ThemedContentLambda(darkTheme, content, changed);
        }
    }
}
