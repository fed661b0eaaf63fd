/*
 * Wraps one object in target and gives it several unrelated roles; each method casts target to the
 * type it needs, so only the methods matching whatever set target can be called. Over an
 * InputStream, readAfm drives readToken, readLine, readFloat and readInt to turn AFM font metrics
 * text into an S6.b_2 with per-character metrics. Built with 1 it is a one-shot latch released by
 * onSuccess, onFailure or onCanceled, and built with any other int it holds the pending requests
 * that cancelRequests and resumeAll finish. Over a key set builder, createKey, addNewKey, hasKeyId
 * and getPrimitive share the instance lock, while the remaining methods forward menu, logging and
 * provider calls to their own target types.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.core2.TimeCalculator;
import app.json.ComposeHelpers;
import app.preferences.EditPreferences;
import app.provider.InstanceProvider;
import app.spo.ui2.SpoUiUtils;
import app.tasks.AppComponent;
import app.tasks.BaseDrawerBinding;
import app.tasks.ComposeFabState;
import cz.melterel.etd.evmerio.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

public final class AfmParser implements AppComponent, BaseDrawerBinding, ComposeFabState, J5.a_2, U1.i_2, n.x_2, InstanceProvider {
    /**
     * The single delegate behind every method, cast on each use to the type that method expects;
     * calling a method whose type does not match what was stored fails with ClassCastException.
     */
    public Object target;

    /**
     * The boolean is ignored; bind uses this form to store the root layout as target.
     */
    public AfmParser(Object o, boolean z) {
        this.target = o;
    }

    /**
     * With 1 the target is a latch of count one, so the first of onSuccess, onFailure or
     * onCanceled releases any waiter. Any other value gives an X.d_2 over 16 PendingRequest slots,
     * which cancelRequests and resumeAll read through its k count and d array.
     */
    public AfmParser(int i) {
        switch (i) {
            case 1:
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new X.d_2(new PendingRequest[16]);
        }
    }

    /**
     * Target becomes the shared preferences, and a marker file inside the directory from
     * t1.a_2.c(context) records that this install already checked them. When the marker is missing
     * but the preferences hold data, the data was not written since the marker existed, so it is
     * cleared as restored state.
     */
    public AfmParser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File file = t1.a_2.c(context);
        File file2 = new File(file, "com.google.android.gms.appid-no-backup");
        // The whole check is skipped once the marker exists, so preferences are read and cleared
        // at most once per marker.
        if (!file2.exists()) {
            try {
                // createNewFile returns true only when this call created the file, so a concurrent
                // creator that loses the race does not clear the preferences a second time.
                if (file2.createNewFile()) {
                    boolean z;
                    // Reads and the clear are taken under the instance lock so both see one
                    // consistent view of the preferences.
                    synchronized (this) {
                        z = sharedPreferences.getAll().isEmpty();
                    }
                    if (!z) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Leaves target null, so it must be assigned before any method that uses it is called.
     */
    public AfmParser() {
    }

    /**
     * Looks up each required child in a fixed order, and i always holds the id of the view being
     * looked up, so the exception names the first one missing. Example: with both buttons present
     * but guideline21 absent, the message names guideline21 and the later views are never
     * searched. Found children are not kept; only the root, cast to ConstraintLayout, becomes the
     * target.
     */
    public static AfmParser bind(View view) {
        int i = R.id.btnRepeat;
        Button button = (Button) SpoUiUtils.findDescendantView(view, R.id.btnRepeat);
        if (button != null) {
            i = R.id.btnSearch_again_load;
            Button button2 = (Button) SpoUiUtils.findDescendantView(view, R.id.btnSearch_again_load);
            if (button2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.guideline21;
                Guideline guideline = (Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline21);
                if (guideline != null) {
                    i = R.id.guideline22;
                    Guideline guideline2 = (Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline22);
                    if (guideline2 != null) {
                        i = R.id.pbLoading;
                        ProgressBar progressBar = (ProgressBar) SpoUiUtils.findDescendantView(view, R.id.pbLoading);
                        if (progressBar != null) {
                            i = R.id.tv_loading;
                            TextView textView = (TextView) SpoUiUtils.findDescendantView(view, R.id.tv_loading);
                            if (textView != null) {
                                return new AfmParser(constraintLayout, false);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Accepts space, tab, carriage return and line feed. The -1 that read returns at end of stream
     * is not whitespace, which is what ends the skip loops in readToken and readLine.
     */
    public static boolean isWhitespace(int i) {
        return i == 32 || i == 9 || i == 13 || i == 10;
    }

    /**
     * Consumes the token after a CharMetrics value. Example: for "C 65 ;" the ";" passes; for "C
     * 65 WX 500 ;" the token "WX" is consumed and reported as actual='WX'; a line that ends right
     * after the value fails with the missing-semicolon message.
     */
    public static void expectSemicolon(StringTokenizer stringTokenizer) throws IOException {
        if (!stringTokenizer.hasMoreTokens()) {
            throw new IOException("CharMetrics is missing a semicolon after a command");
        }
        String nextToken = stringTokenizer.nextToken();
        if (!";".equals(nextToken)) {
            throw new IOException(ComposeHelpers.concatThree("Error: Expected semicolon in stream actual='", nextToken, "'"));
        }
    }

    /**
     * Target must be the appupdate e_2 whose d.d field holds the Context; each call returns a new
     * c_2 built from it, and a null Context throws because the provider contract forbids returning
     * null.
     */
    @Override
    public Object get() {
        Context context = (Context) ((com.google.android.play.core.appupdate.e_2) this.target).d.d;
        if (context != null) {
            return new com.google.android.play.core.appupdate.c_2(context);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Forwards unchanged to the target as U1.i_2.
     */
    @Override
    public kb.f_2 getData() {
        return ((U1.i_2) target).getData();
    }

    /**
     * A closing submenu is resolved to its root menu through k(), because panels are matched
     * against the root menu. A linear scan of E0 finds the panel whose h is that menu, treating a
     * null array as empty. For a submenu, r is called with the panel's a field and the root menu,
     * then the panel is closed with true; for the root menu the caller's allMenusAreClosing is
     * passed on. No matching panel means nothing happens.
     */
    @Override
    public void onMenuClosed(n.m_2 menu, boolean allMenusAreClosing) {
        n.m_2 rootMenu = menu.k();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        AppCompatDelegateImpl appCompatDelegateImpl = (AppCompatDelegateImpl) this.target;
        androidx.appcompat.app.J_2[] panels = appCompatDelegateImpl.E0;
        int length = panels != null ? panels.length : 0;
        androidx.appcompat.app.J_2 panel = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            androidx.appcompat.app.J_2 candidate = panels[i];
            if (candidate == null || candidate.h != menu) {
                i++;
            } else {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                appCompatDelegateImpl.r(panel.a, panel, rootMenu);
                appCompatDelegateImpl.t(panel, true);
            } else {
                appCompatDelegateImpl.t(panel, allMenusAreClosing);
            }
        }
    }

    /**
     * Builds the key inside createKey, so a duplicate-free id and a known prefix type are checked
     * before the builder is touched; on GeneralSecurityException nothing is added. builder.f()
     * runs before builder.e is written, the same step createKey takes before each write. The
     * nested locks are both on this, and Java monitors are reentrant.
     */
    public void addNewKey(x5.b0_2 keyTemplate) throws GeneralSecurityException {
        synchronized (this) {
            x5.g0_2 key;
            synchronized (this) {
                key = createKey(m5.n_2.d(keyTemplate), keyTemplate.D());
            }
            x5.e0_2 builder = (x5.e0_2) this.target;
            builder.f();
            x5.h0_2.A((x5.h0_2) builder.e, key);
        }
    }

    /**
     * Collects the continuation of each of the first k slots into a separate array before
     * cancelling any, so the loop that calls l(cancellationException) never reads requests.d while
     * those calls run. With no requests nothing is cancelled. Afterwards m() must report the
     * holder empty, otherwise IllegalStateException is thrown.
     */
    public void cancelRequests(CancellationException cancellationException) {
        X.d_2 requests = (X.d_2) this.target;
        int size = requests.k;
        hb.k_2[] continuations = new hb.k_2[size];
        for (int i2 = 0; i2 < size; i2++) {
            continuations[i2] = ((PendingRequest) requests.d[i2]).continuation;
        }
        for (int i3 = 0; i3 < size; i3++) {
            continuations[i3].l(cancellationException);
        }
        if (!requests.m()) {
            throw new IllegalStateException("uncancelled requests present".toString());
        }
    }

    /**
     * Draws ids from com.google.crypto.tink.internal.B.a() until hasKeyId finds no key with that
     * id, so the new id is unique within the current key set. UNKNOWN_PREFIX is rejected only
     * after an id has been drawn. Otherwise the builder receives key data, id, the B setting and
     * the prefix type, each write preceded by builder.f(), and b() produces the key.
     */
    public x5.g0_2 createKey(x5.Y_2 keyData, x5.u0_2 prefixType) throws GeneralSecurityException {
        synchronized (this) {
            int keyId;
            synchronized (this) {
                keyId = com.google.crypto.tink.internal.B.a();
                while (hasKeyId(keyId)) {
                    keyId = com.google.crypto.tink.internal.B.a();
                }
            }
            if (prefixType != x5.u0_2.UNKNOWN_PREFIX) {
                com.google.crypto.tink.shaded.protobuf.w_2 builder = x5.g0_2.I();
                builder.f();
                x5.g0_2.z((x5.g0_2) builder.e, keyData);
                builder.f();
                x5.g0_2.C((x5.g0_2) builder.e, keyId);
                builder.f();
                x5.g0_2.B((x5.g0_2) builder.e);
                builder.f();
                x5.g0_2.A((x5.g0_2) builder.e, prefixType);
                return (x5.g0_2) builder.b();
            }
            throw new GeneralSecurityException("unknown output prefix type");
        }
    }

    @Override
    public Object executeSuspend(Wa.e_2 function2, Ma.d_2 continuation) {
        // Wraps function2 in an EditPreferences with a null second argument and hands that to the
        // target, so the target runs the wrapper rather than function2 itself.
        EditPreferences editPreferences = new EditPreferences(function2, null);
        return ((U1.i_2) target).executeSuspend(editPreferences, continuation);
    }

    @Override
    public void logEvent(Bundle bundle) {
        ((C5.c_2) target).a("clx", "_ae", bundle);
    }

    /**
     * Does nothing more once owner.g() returns true. Otherwise the bundle becomes a relative URI
     * whose path is str, or "auto" when str is empty, with each key as a query parameter. Example:
     * str "" and bundle {a="1"} give "auto?a=1", which is stored in stats.p0 while the current
     * time goes to stats.q0. An empty bundle leaves the string null, so neither value is written.
     */
    public void logCustomEvent(Bundle bundle, String str) {
        w4.j0_2 owner = (w4.j0_2) this.target;
        w4.e0_2 worker = owner.y;
        // Worker f and t run before owner.g() is read and before anything is stored.
        w4.j0_2.f(worker);
        worker.t();
        if (!owner.g()) {
            String str2 = null;
            if (!bundle.isEmpty()) {
                if (str.isEmpty()) {
                    str = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String str3 : bundle.keySet()) {
                    builder.appendQueryParameter(str3, bundle.getString(str3));
                }
                str2 = builder.build().toString();
            }
            if (!TextUtils.isEmpty(str2)) {
                w4.S_2 stats = owner.t;
                w4.j0_2.d(stats);
                stats.p0.b(str2);
                w4.j0_2.d(stats);
                owner.f0.getClass();
                // The timestamp stored here is what hasStoredTimestamp and isSessionExpired later
                // compare against.
                long currentTimeMillis = System.currentTimeMillis();
                stats.q0.b(currentTimeMillis);
            }
        }
    }

    /**
     * Builds the current key set with b() and passes it to L7.e_2.f; it holds the same lock as the
     * mutating key methods, so it never sees a half-added key.
     */
    public synchronized L7.e_2 getPrimitive() {
        return L7.e_2.f((x5.h0_2) ((x5.e0_2) target).b());
    }

    /**
     * Linear scan of the key list in builder.e, comparing each key's E() id; an empty key set
     * returns false.
     */
    public synchronized boolean hasKeyId(int i) {
        for (x5.g0_2 key : Collections.unmodifiableList(((x5.h0_2) ((x5.e0_2) target).e).D())) {
            int keyId = key.E();
            if (keyId == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first token must be StartFontMetrics. Each branch then consumes exactly its keyword's
     * arguments, so the next readToken lands on the next keyword. Only FontName, FamilyName,
     * FontBBox, EncodingScheme, CharacterSet, CapHeight, XHeight, Ascender, Descender, Comment and
     * ItalicAngle are stored; other known keywords are read and dropped. Parsing stops at
     * EndFontMetrics or, once character metrics are read, at the first unknown keyword.
     */
    public S6.b_2 readAfm() throws IOException {
        S6.b_2 fontMetrics = new S6.b_2();
        String readToken = readToken();
        if (!"StartFontMetrics".equals(readToken)) {
            throw new IOException(ComposeHelpers.concatThree("Error: The AFM file should start with StartFontMetrics and not '", readToken, "'"));
        }
        // The format version after StartFontMetrics is consumed but not kept; a non-numeric value
        // throws NumberFormatException instead of IOException.
        float readFloat = readFloat();
        // False until a StartCharMetrics section is parsed; it decides whether an unknown keyword
        // ends parsing or is an error.
        boolean z = false;
        while (true) {
            readToken = readToken();
            if ("EndFontMetrics".equals(readToken)) {
                break;
            } else if ("FontName".equals(readToken)) {
                fontMetrics.a = readLine();
            } else if ("FullName".equals(readToken)) {
                // Values read with readLine take the rest of the line, so multi-word names and
                // notices are consumed whole.
                String readLine = readLine();
            } else if ("FamilyName".equals(readToken)) {
                fontMetrics.b = readLine();
            } else if ("Weight".equals(readToken)) {
                String readLine2 = readLine();
            } else if ("FontBBox".equals(readToken)) {
                Z6.a_2 boundingBox = new Z6.a_2();
                boundingBox.a = readFloat();
                boundingBox.b = readFloat();
                boundingBox.c = readFloat();
                boundingBox.d = readFloat();
                fontMetrics.c = boundingBox;
            } else if ("Version".equals(readToken)) {
                String readLine3 = readLine();
            } else if ("Notice".equals(readToken)) {
                String readLine4 = readLine();
            } else if ("EncodingScheme".equals(readToken)) {
                fontMetrics.d = readLine();
            } else if ("MappingScheme".equals(readToken)) {
                int readInt = readInt();
            } else if ("EscChar".equals(readToken)) {
                int readInt2 = readInt();
            } else if ("CharacterSet".equals(readToken)) {
                fontMetrics.e = readLine();
            } else if ("Characters".equals(readToken)) {
                int readInt3 = readInt();
            } else if ("IsBaseFont".equals(readToken)) {
                // The token is consumed and parsed, but the result is not kept.
                Boolean.parseBoolean(readToken());
            } else if ("VVector".equals(readToken)) {
                float readFloat2 = readFloat();
                float readFloat3 = readFloat();
            } else if ("IsFixedV".equals(readToken)) {
                Boolean.parseBoolean(readToken());
            } else if ("CapHeight".equals(readToken)) {
                fontMetrics.f = readFloat();
            } else if ("XHeight".equals(readToken)) {
                fontMetrics.g = readFloat();
            } else if ("Ascender".equals(readToken)) {
                fontMetrics.h = readFloat();
            } else if ("Descender".equals(readToken)) {
                fontMetrics.i = readFloat();
            } else if ("StdHW".equals(readToken)) {
                float readFloat4 = readFloat();
            } else if ("StdVW".equals(readToken)) {
                float readFloat5 = readFloat();
            } else if ("Comment".equals(readToken)) {
                String readLine5 = readLine();
                // Every Comment line is appended to j in file order, so repeated comments are all
                // kept.
                fontMetrics.j.add(readLine5);
            } else if ("UnderlinePosition".equals(readToken)) {
                float readFloat6 = readFloat();
            } else if ("UnderlineThickness".equals(readToken)) {
                float readFloat7 = readFloat();
            } else if ("ItalicAngle".equals(readToken)) {
                fontMetrics.k = readFloat();
            } else if ("CharWidth".equals(readToken)) {
                float readFloat8 = readFloat();
                float readFloat9 = readFloat();
            } else if ("IsFixedPitch".equals(readToken)) {
                Boolean.parseBoolean(readToken());
            } else if ("StartCharMetrics".equals(readToken)) {
                // The declared count fixes how many lines are read as metrics. If the file holds
                // fewer lines, later lines such as EndCharMetrics are parsed as metric lines and
                // fail as unknown commands.
                int readInt4 = readInt();
                ArrayList arrayList = new ArrayList(readInt4);
                for (int i = 0; i < readInt4; i++) {
                    S6.a_2 charMetric = new S6.a_2();
                    charMetric.d = new ArrayList();
                    String readLine6 = readLine();
                    // StringTokenizer splits only on whitespace, so each ";" must stand apart from
                    // its value. Example: "C 65 ; WX 722 ; N A ;" sets a=65, b=722 and c="A".
                    StringTokenizer stringTokenizer = new StringTokenizer(readLine6);
                    try {
                        while (stringTokenizer.hasMoreTokens()) {
                            readToken = stringTokenizer.nextToken();
                            if (readToken.equals("C")) {
                                charMetric.a = Integer.parseInt(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else {
                                if (readToken.equals("CH")) {
                                    // The code is read as hexadecimal. Example: token "41" gives
                                    // 65, the same as "C 65".
                                    charMetric.a = Integer.parseInt(stringTokenizer.nextToken(), 16);
                                    expectSemicolon(stringTokenizer);
                                } else {
                                    if (readToken.equals("WX")) {
                                        // Only the WX width is stored; the other width, vector and
                                        // bounding box commands consume their numbers and check
                                        // the semicolon without keeping the values.
                                        charMetric.b = Float.parseFloat(stringTokenizer.nextToken());
                                        expectSemicolon(stringTokenizer);
                                    } else {
                                        if (readToken.equals("W0X")) {
                                            float parseFloat = Float.parseFloat(stringTokenizer.nextToken());
                                            expectSemicolon(stringTokenizer);
                                        } else {
                                            if (readToken.equals("W1X")) {
                                                float parseFloat2 = Float.parseFloat(stringTokenizer.nextToken());
                                                expectSemicolon(stringTokenizer);
                                            } else {
                                                if (readToken.equals("WY")) {
                                                    float parseFloat3 = Float.parseFloat(stringTokenizer.nextToken());
                                                    expectSemicolon(stringTokenizer);
                                                } else {
                                                    if (readToken.equals("W0Y")) {
                                                        float parseFloat4 = Float.parseFloat(stringTokenizer.nextToken());
                                                        expectSemicolon(stringTokenizer);
                                                    } else {
                                                        if (readToken.equals("W1Y")) {
                                                            float parseFloat5 = Float.parseFloat(stringTokenizer.nextToken());
                                                            expectSemicolon(stringTokenizer);
                                                        } else {
                                                            if (readToken.equals("W")) {
                                                                float parseFloat6 = Float.parseFloat(stringTokenizer.nextToken());
                                                                float parseFloat7 = Float.parseFloat(stringTokenizer.nextToken());
                                                                expectSemicolon(stringTokenizer);
                                                            } else {
                                                                if (readToken.equals("W0")) {
                                                                    float parseFloat8 = Float.parseFloat(stringTokenizer.nextToken());
                                                                    float parseFloat9 = Float.parseFloat(stringTokenizer.nextToken());
                                                                    expectSemicolon(stringTokenizer);
                                                                } else {
                                                                    if (readToken.equals("W1")) {
                                                                        float parseFloat10 = Float.parseFloat(stringTokenizer.nextToken());
                                                                        float parseFloat11 = Float.parseFloat(stringTokenizer.nextToken());
                                                                        expectSemicolon(stringTokenizer);
                                                                    } else {
                                                                        if (readToken.equals("VV")) {
                                                                            float parseFloat12 = Float.parseFloat(stringTokenizer.nextToken());
                                                                            float parseFloat13 = Float.parseFloat(stringTokenizer.nextToken());
                                                                            expectSemicolon(stringTokenizer);
                                                                        } else {
                                                                            if (readToken.equals("N")) {
                                                                                charMetric.c = stringTokenizer.nextToken();
                                                                                expectSemicolon(stringTokenizer);
                                                                            } else {
                                                                                if (readToken.equals("B")) {
                                                                                    float parseFloat14 = Float.parseFloat(stringTokenizer.nextToken());
                                                                                    float parseFloat15 = Float.parseFloat(stringTokenizer.nextToken());
                                                                                    float parseFloat16 = Float.parseFloat(stringTokenizer.nextToken());
                                                                                    float parseFloat17 = Float.parseFloat(stringTokenizer.nextToken());
                                                                                    expectSemicolon(stringTokenizer);
                                                                                } else {
                                                                                    // Both tokens after L are consumed without being
                                                                                    // stored, and a new TimeCalculator(5) is appended to
                                                                                    // d.
                                                                                    if (readToken.equals("L")) {
                                                                                        TimeCalculator timeCalculator = new TimeCalculator(5);
                                                                                        String nextToken = stringTokenizer.nextToken();
                                                                                        String nextToken2 = stringTokenizer.nextToken();
                                                                                        charMetric.d.add(timeCalculator);
                                                                                        expectSemicolon(stringTokenizer);
                                                                                    } else {
                                                                                        // Any unlisted command aborts the whole parse, so a
                                                                                        // metric line must use only the commands above.
                                                                                        throw new IOException("Unknown CharMetrics command '" + readToken + "'");
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                        throw new IOException("Error: Corrupt AFM document:" + e);
                    }
                    arrayList.add(charMetric);
                }
                // After exactly the declared number of lines, the next token must be
                // EndCharMetrics.
                String readToken2 = readToken();
                if (!readToken2.equals("EndCharMetrics")) {
                    throw new IOException(ComposeHelpers.concatThree("Error: Expected 'EndCharMetrics' actual '", readToken2, "'"));
                }
                fontMetrics.l = arrayList;
                // The map is keyed by the N name. A later metric with the same name replaces the
                // earlier one, and metrics without N share the null key.
                fontMetrics.m = new HashMap(fontMetrics.l.size());
                Iterator it = fontMetrics.l.iterator();
                while (it.hasNext()) {
                    S6.a_2 metric = (S6.a_2) it.next();
                    fontMetrics.m.put(metric.c, metric);
                }
                // Set only after a complete metrics section, so unknown keywords after this point
                // end parsing instead of throwing.
                z = true;
            } else if (z) {
                // Once the character metrics are read, the remaining sections are skipped
                break;
            } else {
                // Before character metrics an unknown keyword is an error, since the header must
                // be fully understood.
                throw new IOException(ComposeHelpers.concatThree("Unknown AFM key '", readToken, "'"));
            }
        }
        return fontMetrics;
    }

    public float readFloat() throws IOException {
        // Unlike readInt, a non-numeric token surfaces as NumberFormatException rather than
        // IOException.
        String readToken = readToken();
        return Float.parseFloat(readToken);
    }

    public int readInt() throws IOException {
        // NumberFormatException is wrapped in IOException here, so callers see one exception type
        // for bad integers.
        String readToken = readToken();
        try {
            return Integer.parseInt(readToken);
        } catch (NumberFormatException e) {
            throw new IOException("Error parsing AFM document:" + e);
        }
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Skips leading whitespace, including blank lines, then reads up to CR, LF or end of stream,
     * keeping trailing spaces. Example: "  Helvetica Bold\r\n" gives "Helvetica Bold"; the LF left
     * after the CR is skipped by the next read. At end of stream the -1 is appended as a char, so
     * the result is never empty.
     */
    public String readLine() throws IOException {
        StringBuilder sb = new StringBuilder(60);
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        while (isWhitespace(read)) {
            read = inputStream.read();
        }
        sb.append((char) read);
        for (int read2 = inputStream.read(); read2 != -1 && read2 != 13 && read2 != 10; read2 = inputStream.read()) {
            sb.append((char) read2);
        }
        return sb.toString();
    }

    /**
     * Same leading skip as readLine, but any whitespace ends the token, and that whitespace
     * character is consumed. Example: "CapHeight 718" yields "CapHeight", and the next call yields
     * "718".
     */
    public String readToken() throws IOException {
        StringBuilder sb = new StringBuilder(24);
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        while (isWhitespace(read)) {
            read = inputStream.read();
        }
        sb.append((char) read);
        for (int read2 = inputStream.read(); read2 != -1 && !isWhitespace(read2); read2 = inputStream.read()) {
            sb.append((char) read2);
        }
        return sb.toString();
    }

    public void requestContentPermission() {
        ((InputContentInfo) target).requestPermission();
    }

    /**
     * True only after a positive timestamp is stored in q0, which logCustomEvent writes.
     */
    public boolean hasStoredTimestamp() {
        w4.S_2 stats = ((w4.j0_2) target).t;
        w4.j0_2.d(stats);
        return stats.q0.a() > 0;
    }

    /**
     * With no stored timestamp, it is never expired. Otherwise it compares the milliseconds since
     * q0 with the threshold from owner.r.z for option T, and only a strictly larger gap counts.
     * Example: stored 1000, now 5000 and threshold 3000 give 4000 > 3000, so the result is true.
     */
    public boolean isSessionExpired() {
        if (!hasStoredTimestamp()) {
            return false;
        }
        w4.j0_2 owner = (w4.j0_2) this.target;
        owner.f0.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        w4.S_2 stats = owner.t;
        w4.j0_2.d(stats);
        long elapsed = currentTimeMillis - stats.q0.a();
        w4.z_2 option = w4.s_2.T;
        return elapsed > owner.r.z(null, option);
    }

    /**
     * Only a root menu, where k() returns the menu itself, is forwarded. The window callback
     * receives onMenuOpened(108, menu) when y0 is set, a callback exists and J0 is clear. The
     * method returns true on every path.
     */
    @Override
    public boolean onSubMenuOpened(n.m_2 menu) {
        Window.Callback callback;
        if (menu == menu.k()) {
            AppCompatDelegateImpl appCompatDelegateImpl = (AppCompatDelegateImpl) this.target;
            if (!appCompatDelegateImpl.y0 || (callback = appCompatDelegateImpl.Y.getCallback()) == null || appCompatDelegateImpl.J0) {
                return true;
            }
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * Resumes each of the k continuations in slot order with Ia.H_2.a, then calls requests.i().
     * With no requests the range ends at -1, so the loop body never runs but i() is still called.
     */
    public void resumeAll() {
        X.d_2 requests = (X.d_2) this.target;
        bb.d_2 range = new bb.d_2(0, requests.k - 1, 1);
        int i = 0;
        // last index of the range; negative when there are no requests
        int last = range.e;
        if (i <= last) {
            while (true) {
                Ia.H_2 unit = Ia.H_2.a;
                ((PendingRequest) requests.d[i]).continuation.resumeWith(unit);
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        requests.i();
    }
}
