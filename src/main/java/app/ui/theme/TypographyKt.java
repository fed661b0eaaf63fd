/*
 * Builds one text style from sizes 16 and 24 and spacing 0.5, and wraps it in the typography that
 * AppTheme passes to H1_2.g with its colour scheme.
 */
package app.ui.theme;

import Q0.i0_2;

import T.e5;

import V0.k_2;
import V0.r_2;

public abstract class TypographyKt {
    public static final e5 typography;

    static {
        V0.b_2 fontFamily = r_2.a;
        k_2 fontWeight = k_2.n;
        long fontSize = Id.a_2.H(16);
        long lineHeight = Id.a_2.H(24);
        long letterSpacing = Id.a_2.G(0.5);
        i0_2 textStyle = new i0_2(
                0L, fontSize, fontWeight, null, fontFamily, letterSpacing, null, 0, lineHeight, 16645977
        );

        typography = new e5(textStyle, 32255);
    }
}
