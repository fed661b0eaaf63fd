/*
 * Picks the app's colour scheme and wraps content in it, together with the shared typography. Two
 * fixed schemes are built once in the static block. They are used when dynamic colour is off or
 * the device is below API 31. With dynamic colour on, a scheme is built each time AppTheme runs:
 * from system colour resources on API 34 and up, or from the palette returned by H1_2.s on API 31
 * to 33. AppTheme works out its change flags, resolves defaults, selects the scheme and hands it
 * to H1_2.g, then registers a restart lambda carrying the resolved arguments.
 */
package app.ui.theme;

import T.A0_2;
import T.H1_2;
import T.c5_2;
import T.w0_2;
import T.x0_2;

import V.r_2;
import V.s0_2;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import p0.O_2;

/**
 * Has only static members, the two fixed schemes and AppTheme, so it is used without an instance.
 */
public abstract class DynamicThemeKt {
    /**
     * Fixed dark scheme, used when dynamic colour is off or the SDK is below 31. Only primary,
     * secondary and tertiary come from AppColors; every other colour slot is passed as 0L.
     */
    public static final x0_2 darkScheme;
    /**
     * Fixed light scheme, chosen under the same conditions as darkScheme whenever darkTheme is
     * false.
     */
    public static final x0_2 lightScheme;

    static {
        // Dark schemes always go through A0_2.c and light ones through A0_2.f, here and in every
        // dynamic branch. The AppColors values sit in the first, sixth and tenth arguments, the
        // slots where the dynamic branches pass primary, secondary and tertiary. The two trailing
        // ints differ between this call, the palette calls and the resource calls, so keep each
        // pair with its own argument list.
        darkScheme = A0_2.c(AppColors.darkPrimary, 0L, 0L, 0L, 0L, AppColors.darkSecondary, 0L, 0L, 0L,
                AppColors.darkTertiary, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -546, 15);

        // Besides primary, secondary and tertiary, the light scheme fills the third slot, which
        // the dynamic branches use for primaryContainer. It also fills the fourteenth and
        // sixteenth slots, where they pass background and surface.
        long lightPrimary = AppColors.lightPrimary;
        long primaryContainer = O_2.d(4289713919L);
        long lightSecondary = AppColors.lightSecondary;
        long lightTertiary = AppColors.lightTertiary;
        // The fourteenth argument below converts the same literal inline, so the background and
        // surface slots are both built from one value.
        long white = O_2.d(4294967295L);

        lightScheme = A0_2.f(
                lightPrimary, 0L, primaryContainer, 0L, 0L, lightSecondary, 0L, 0L, 0L, lightTertiary, 0L, 0L, 0L,
                O_2.d(4294967295L), 0L, white, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -41510, 15
        );
    }

    /**
     * The two booleans are honoured as passed only when bit 1 of changed is set and composer.E()
     * returns false. Otherwise both are recomputed below, and dynamicColor becomes false.
     */
    public static final void AppTheme(
            int changed,
            r_2 composer,
            d0.c_2 content,
            boolean darkTheme,
            boolean dynamicColor
    ) {
        composer.d0(-2042275938);
        // Adds 2 when none of the bits in 14 are set in changed, and always adds 48. For example,
        // changed 0 gives 0 | 2 | 48 = 50.
        int dirty = ((changed & 14) == 0 ? changed | 2 : changed) | 48;
        if ((changed & 896) == 0) {
            // Adds 256 or 128 depending on composer.i(content), and only when the caller left the
            // bits in 896 clear. With changed 0 and i returning false, dirty becomes 50 | 128 =
            // 178.
            dirty |= composer.i(content) ? 256 : 128;
        }
        // With dirty 178, 178 & 731 = 146, so that case takes the skip path when composer.G() is
        // true. With i returning true, dirty is 306 and 306 & 731 = 18, so the body runs.
        if (((dirty & 731) == 146 && composer.G())) {
            composer.V();
        } else {
            composer.X();
            // Resolve default parameter values unless they were already provided
            if ((changed & 1) == 0 || composer.E()) {
                darkTheme = z7.c_2.b(composer);
                // Because dynamicColor is forced to false here, the dynamic branches are reachable
                // only when the caller set bit 1 of changed and composer.E() returned false.
                dynamicColor = false;
            } else {
                composer.V();
            }
            composer.s();
            // This call and the composer.r(false) after the selection enclose every branch of the
            // colour choice, so any added branch belongs between them.
            composer.b0(-607163609);
            x0_2 colorScheme;
            // Dynamic colour needs both dynamicColor true and SDK 31 or higher. In every other
            // case darkTheme alone picks between the two fixed schemes.
            if (dynamicColor) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 31) {
                    // The returned object is cast to Context without a check. Both the resource
                    // lookups and H1_2.s take it.
                    Object current = composer.l(AndroidCompositionLocals_androidKt.b);
                    Context localContext = (Context) current;
                    // w0_2.a is read only in the API 34 branches; the palette branches never use
                    // it.
                    w0_2 dynamicColors = w0_2.a;
                    // API 34+ reads the system color resources; older versions use the dynamic tonal palette
                    if (darkTheme) {
                        if (sdkInt < 34) {
                            // In the dark palette mapping, the surface and onSurface slots reuse
                            // background and onBackground, and primary fills slot 20 as well. The
                            // palette fields read here differ from those read by the light palette
                            // branch.
                            c5_2 palette = H1_2.s(localContext);
                            long surfaceContainerLowest = palette.t;
                            long primary = palette.x;
                            long onPrimary = palette.A;
                            long primaryContainer = palette.z;
                            long onPrimaryContainer = palette.w;
                            long inversePrimary = palette.y;
                            long secondary = palette.E;
                            long onSecondary = palette.H;
                            long secondaryContainer = palette.G;
                            long onSecondaryContainer = palette.D;
                            long tertiary = palette.L;
                            long onTertiary = palette.O;
                            long tertiaryContainer = palette.N;
                            long onTertiaryContainer = palette.K;
                            long background = palette.s;
                            long onBackground = palette.g;
                            long surfaceVariant = palette.l;

                            // Compared with the dark resource branch, slot 21, which holds
                            // inverseSurface there, gets onBackground here. The last colour slot
                            // gets background instead of surfaceDim, while slot 31 holds
                            // surfaceContainerLowest in both.
                            colorScheme = A0_2.c(
                                    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                    secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary,
                                    onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground,
                                    background, onBackground, surfaceVariant, palette.i, primary, onBackground,
                                    palette.o, palette.j, surfaceVariant, palette.u, palette.m, palette.q, palette.p,
                                    palette.n, palette.r, surfaceContainerLowest, background, 62914560, 0
                            );
                        } else {
                            // Each colour is a separate dynamicColors.a call with the context and
                            // an android.R.color id, so this branch makes thirty-one lookups each
                            // time it runs, counting the inline one.
                            long primary = dynamicColors.a(localContext, android.R.color.system_primary_dark);
                            long onPrimary = dynamicColors.a(localContext, android.R.color.system_on_primary_dark);
                            long primaryContainer = dynamicColors.a(localContext, android.R.color.system_primary_container_dark);
                            long onPrimaryContainer = dynamicColors.a(localContext, android.R.color.system_on_primary_container_dark);
                            // inversePrimary, and further down inverseSurface and
                            // inverseOnSurface, are read from _light ids, the reverse of every
                            // other colour in this branch.
                            long inversePrimary = dynamicColors.a(localContext, android.R.color.system_primary_light);
                            long secondary = dynamicColors.a(localContext, android.R.color.system_secondary_dark);
                            long onSecondary = dynamicColors.a(localContext, android.R.color.system_on_secondary_dark);
                            long secondaryContainer = dynamicColors.a(localContext, android.R.color.system_secondary_container_dark);
                            long onSecondaryContainer = dynamicColors.a(localContext, android.R.color.system_on_secondary_container_dark);
                            long tertiary = dynamicColors.a(localContext, android.R.color.system_tertiary_dark);
                            long onTertiary = dynamicColors.a(localContext, android.R.color.system_on_tertiary_dark);
                            long tertiaryContainer = dynamicColors.a(localContext, android.R.color.system_tertiary_container_dark);
                            long onTertiaryContainer = dynamicColors.a(localContext, android.R.color.system_on_tertiary_container_dark);
                            long background = dynamicColors.a(localContext, android.R.color.system_background_dark);
                            long onBackground = dynamicColors.a(localContext, android.R.color.system_on_background_dark);
                            long surface = dynamicColors.a(localContext, android.R.color.system_surface_dark);
                            long onSurface = dynamicColors.a(localContext, android.R.color.system_on_surface_dark);
                            long surfaceVariant = dynamicColors.a(localContext, android.R.color.system_surface_variant_dark);
                            long onSurfaceVariant = dynamicColors.a(localContext, android.R.color.system_on_surface_variant_dark);
                            long inverseSurface = dynamicColors.a(localContext, android.R.color.system_surface_light);
                            long inverseOnSurface = dynamicColors.a(localContext, android.R.color.system_on_surface_light);
                            long outline = dynamicColors.a(localContext, android.R.color.system_outline_dark);
                            long outlineVariant = dynamicColors.a(localContext, android.R.color.system_outline_variant_dark);
                            long surfaceBright = dynamicColors.a(localContext, android.R.color.system_surface_bright_dark);
                            long surfaceDim = dynamicColors.a(localContext, android.R.color.system_surface_dim_dark);
                            long surfaceContainer = dynamicColors.a(localContext, android.R.color.system_surface_container_dark);
                            long surfaceContainerHigh = dynamicColors.a(localContext, android.R.color.system_surface_container_high_dark);
                            long surfaceContainerHighest = dynamicColors.a(localContext, android.R.color.system_surface_container_highest_dark);
                            long surfaceContainerLow = dynamicColors.a(localContext, android.R.color.system_surface_container_low_dark);
                            long surfaceContainerLowest = dynamicColors.a(localContext, android.R.color.system_surface_container_lowest_dark);
                            // system_primary_dark is read a second time inline for slot 20. Slot
                            // 25 is passed as 0L, where the palette branches pass a palette field.
                            colorScheme = A0_2.c(
                                    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                                    onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                    tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                    surfaceVariant, onSurfaceVariant,
                                    dynamicColors.a(localContext, android.R.color.system_primary_dark),
                                    inverseSurface, inverseOnSurface, outline, outlineVariant, 0L, surfaceBright,
                                    surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                    surfaceContainerLowest, surfaceDim, 331350016, 0
                            );
                        }
                    } else if (sdkInt >= 34) {
                        // Mirrors the dark resource branch with each _dark id swapped for _light.
                        // The inverse colours swap the other way and come from _dark ids.
                        long primary = dynamicColors.a(localContext, android.R.color.system_primary_light);
                        long onPrimary = dynamicColors.a(localContext, android.R.color.system_on_primary_light);
                        long primaryContainer = dynamicColors.a(localContext, android.R.color.system_primary_container_light);
                        long onPrimaryContainer = dynamicColors.a(localContext, android.R.color.system_on_primary_container_light);
                        long inversePrimary = dynamicColors.a(localContext, android.R.color.system_primary_dark);
                        long secondary = dynamicColors.a(localContext, android.R.color.system_secondary_light);
                        long onSecondary = dynamicColors.a(localContext, android.R.color.system_on_secondary_light);
                        long secondaryContainer = dynamicColors.a(localContext, android.R.color.system_secondary_container_light);
                        long onSecondaryContainer = dynamicColors.a(localContext, android.R.color.system_on_secondary_container_light);
                        long tertiary = dynamicColors.a(localContext, android.R.color.system_tertiary_light);
                        long onTertiary = dynamicColors.a(localContext, android.R.color.system_on_tertiary_light);
                        long tertiaryContainer = dynamicColors.a(localContext, android.R.color.system_tertiary_container_light);
                        long onTertiaryContainer = dynamicColors.a(localContext, android.R.color.system_on_tertiary_container_light);
                        long background = dynamicColors.a(localContext, android.R.color.system_background_light);
                        long onBackground = dynamicColors.a(localContext, android.R.color.system_on_background_light);
                        long surface = dynamicColors.a(localContext, android.R.color.system_surface_light);
                        long onSurface = dynamicColors.a(localContext, android.R.color.system_on_surface_light);
                        long surfaceVariant = dynamicColors.a(localContext, android.R.color.system_surface_variant_light);
                        long onSurfaceVariant = dynamicColors.a(localContext, android.R.color.system_on_surface_variant_light);
                        long inverseSurface = dynamicColors.a(localContext, android.R.color.system_surface_dark);
                        long inverseOnSurface = dynamicColors.a(localContext, android.R.color.system_on_surface_dark);
                        long outline = dynamicColors.a(localContext, android.R.color.system_outline_light);
                        long outlineVariant = dynamicColors.a(localContext, android.R.color.system_outline_variant_light);
                        long surfaceBright = dynamicColors.a(localContext, android.R.color.system_surface_bright_light);
                        long surfaceDim = dynamicColors.a(localContext, android.R.color.system_surface_dim_light);
                        long surfaceContainer = dynamicColors.a(localContext, android.R.color.system_surface_container_light);
                        long surfaceContainerHigh = dynamicColors.a(localContext, android.R.color.system_surface_container_high_light);
                        long surfaceContainerHighest = dynamicColors.a(localContext, android.R.color.system_surface_container_highest_light);
                        long surfaceContainerLow = dynamicColors.a(localContext, android.R.color.system_surface_container_low_light);
                        long surfaceContainerLowest = dynamicColors.a(localContext, android.R.color.system_surface_container_lowest_light);
                        // Uses A0_2.f like the fixed light scheme. The inline read of
                        // system_primary_light fills slot 20 again, and slot 25 stays 0L.
                        colorScheme = A0_2.f(
                                primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                                onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                surfaceVariant, onSurfaceVariant,
                                dynamicColors.a(localContext, android.R.color.system_primary_light),
                                inverseSurface, inverseOnSurface, outline, outlineVariant, 0L, surfaceBright,
                                surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                surfaceContainerLowest, surfaceDim, 331350016, 0
                        );
                    } else {
                        // The light palette mapping reads different fields of the same palette
                        // than the dark branch does: for example, primary is palette.y here and
                        // palette.x there. Each branch must therefore be edited on its own.
                        c5_2 palette = H1_2.s(localContext);
                        long surfaceDim = palette.h;
                        long primary = palette.y;
                        long onPrimary = palette.v;
                        long primaryContainer = palette.w;
                        long onPrimaryContainer = palette.B;
                        long inversePrimary = palette.x;
                        long secondary = palette.F;
                        long onSecondary = palette.C;
                        long secondaryContainer = palette.D;
                        long onSecondaryContainer = palette.I;
                        long tertiary = palette.M;
                        long onTertiary = palette.J;
                        long tertiaryContainer = palette.K;
                        long onTertiaryContainer = palette.P;
                        long background = palette.b;
                        long onBackground = palette.r;
                        long surfaceVariant = palette.g;
                        // The surface and onSurface slots again reuse background and onBackground.
                        // Background also fills slot 26, surfaceVariant fills slot 29, and
                        // surfaceDim fills the last colour slot.
                        colorScheme = A0_2.f(
                                primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                                onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, background,
                                onBackground, surfaceVariant, palette.l, primary, palette.o, palette.d, palette.k,
                                palette.i, palette.u, background, palette.e, palette.f, surfaceVariant, palette.c,
                                palette.a, surfaceDim, 62914560, 0
                        );
                    }
                } else if (darkTheme) {
                    // Dynamic colour was requested but the SDK is below 31, so the fixed schemes
                    // apply just as when it is off.
                    colorScheme = darkScheme;
                } else {
                    colorScheme = lightScheme;
                }
            } else if (darkTheme) {
                colorScheme = darkScheme;
            } else {
                colorScheme = lightScheme;
            }
            composer.r(false);
            // Forward the content's change flags without the default-value bits
            H1_2.g(
                    colorScheme,
                    null,
                    TypographyKt.typography,
                    content,
                    composer,
                    (dirty & ~14) << 3 & 7168 | 384,
                    2
            );
        }
        // Runs on both the skip and the render path. The lambda stored in the scope's d field
        // captures the original changed flags, but takes darkTheme and dynamicColor as they stand
        // after default resolution.
        s0_2 scopeUpdate = composer.v();
        if (scopeUpdate != null) {
            AppThemeRestartLambda restartLambda = new AppThemeRestartLambda(
                    darkTheme,
                    dynamicColor,
                    content,
                    changed
            );
            scopeUpdate.d = restartLambda;
        }
    }
}
