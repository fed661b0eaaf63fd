/*
 * Turns an inflated settings layout into one object whose final public fields hold 32 radio
 * buttons and 16 radio groups. The static bind method is the entry point: it casts the root to
 * CardView, then looks up 98 ids in a fixed order through SpoUiUtils.findDescendantView. It keeps
 * the buttons and groups, and only requires the guidelines, text views and plain views to be
 * present. When every lookup is non-null it passes the 48 kept views to the constructor, which
 * stores them unchanged; otherwise it throws a NullPointerException naming the first id that came
 * back null. Ten getters return some of the buttons under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import cz.melterel.etd.evmerio.R;
import app.spo.ui2.SpoUiUtils;

/**
 * Holds references only. Nothing in this class creates views, sets their state or attaches
 * listeners, so what the buttons show comes from the layout and from code that reads these fields.
 * An instance comes either from bind or from a direct constructor call, and the final class cannot
 * be subclassed.
 */
public final class SettingsDisplayBinding {
    /**
     * Set by bind from rb_display_cistici_pritlak_no. It is the 18th id checked and the first
     * radio button, looked up only after all 17 guideline checks have passed. Its partner is
     * cisticiPritlakYesButton.
     */
    public final RadioButton cisticiPritlakNoButton;
    /**
     * Set from rb_display_cistici_pritlak_yes, checked 19th. bind looks it up from the root rather
     * than through cisticiPritlakGroup, so whether it sits in that group depends on the layout,
     * not on this class.
     */
    public final RadioButton cisticiPritlakYesButton;
    /**
     * Set from rb_display_diagnostika_no, checked 20th. The No and Yes fields of each option are
     * declared in adjacent pairs, No first, matching the order in which bind looks them up.
     */
    public final RadioButton diagnostikaNoButton;
    /**
     * Set from rb_display_diagnostika_yes, checked 21st. Its group, diagnostikaGroup, is not
     * reached until the 51st check, after every button has been found.
     */
    public final RadioButton diagnostikaYesButton;
    /**
     * Set from rb_display_etd_hradla_a_hlasky_no, checked 22nd. getEtdHradlaAHlaskyNoButton
     * returns this same reference, so the field and the getter are interchangeable.
     */
    public final RadioButton rbDisplayEtdHradlaAHlaskyNo;
    /**
     * Set from rb_display_etd_hradla_a_hlasky_yes, checked 23rd, and also returned by
     * getEtdHradlaAHlaskyYesButton.
     */
    public final RadioButton rbDisplayEtdHradlaAHlaskyYes;
    /**
     * Set from rb_display_etd_zastavky_no, checked 24th. It can be read directly or through
     * getEtdZastavkyNoButton.
     */
    public final RadioButton rbDisplayEtdZastavkyNo;
    /**
     * Set from rb_display_etd_zastavky_yes, checked 25th, and returned by getEtdZastavkyYesButton.
     */
    public final RadioButton rbDisplayEtdZastavkyYes;
    /**
     * Set from rb_display_hranice_pro_navrat_no, checked 26th. The field spells the name HranicePr
     * while its getter spells it HraniceProNavrat, so search by id when tracing its uses.
     */
    public final RadioButton rbDisplayHranicePrNavratNo;
    /**
     * Set from rb_display_hranice_pro_navrat_yes, checked 27th, and returned by
     * getHraniceProNavratYesButton.
     */
    public final RadioButton rbDisplayHranicePrNavratYes;
    /**
     * Set from rb_display_konec_nastupist_a_mista_zastaveni_no, checked 28th.
     * getKonecNastupistNoButton returns it under a shorter name.
     */
    public final RadioButton rbDisplayKonecNastupistANoButton;
    /**
     * Set from rb_display_konec_nastupist_a_mista_zastaveni_yes, checked 29th, and returned by
     * getKonecNastupistYesButton.
     */
    public final RadioButton rbDisplayKonecNastupistAYesButton;
    /**
     * Although its name has no No suffix, this field holds the button from
     * rb_display_navestidla_autobloku_no, checked 30th. getNavestidlaAutoblokuNoButton returns it.
     */
    public final RadioButton rbDisplayNavestidlaAutobloku;
    /**
     * Set from rb_display_navestidla_autobloku_yes, checked 31st. The group field whose id also
     * contains navestidla_autobloku is konecNavestidlaAutoblokuGroup.
     */
    public final RadioButton rbDisplayNavestidlaAutoblokuYes;
    /**
     * Set from rb_display_navestidla_pro_elektricky_provoz_no, checked 32nd. From this pair
     * onward, and for the cistici and diagnostika pairs, no getter exists, so these buttons are
     * read only through their fields.
     */
    public final RadioButton rbDisplayNavestidlaProElektrProvNo;
    /**
     * Set from rb_display_navestidla_pro_elektricky_provoz_yes, checked 33rd.
     */
    public final RadioButton rbDisplayNavestidlaProElektrProvYes;
    /**
     * Set from rb_display_navestidla_radiospojeni_no, checked 34th. Its Yes partner is looked up
     * only after this one is found non-null.
     */
    public final RadioButton rbDisplayNavestidlaRadiospojeniNo;
    /**
     * Set from rb_display_navestidla_radiospojeni_yes, checked 35th.
     */
    public final RadioButton rbDisplayNavestidlaRadiospojeniYes;
    /**
     * Set from rb_display_navestidla_rizeni_dopravy_no, checked 36th.
     */
    public final RadioButton rbDisplayNavestidlaRizeniDopravyNo;
    /**
     * Set from rb_display_navestidla_rizeni_dopravy_yes, checked 37th.
     */
    public final RadioButton rbDisplayNavestidlaRizeniDopravyYes;
    /**
     * Set from rb_display_navestidla_vz_no, checked 38th.
     */
    public final RadioButton rbDisplayNavestidlaVzNo;
    /**
     * Set from rb_display_navestidla_vz_yes, checked 39th. Its group navestidlaVzGroup is checked
     * 60th.
     */
    public final RadioButton rbDisplayNavestidlaVzYes;
    /**
     * Set from rb_display_prejezdy_no, checked 40th.
     */
    public final RadioButton rbDisplayPrejezdyNo;
    /**
     * Set from rb_display_prejezdy_yes, checked 41st.
     */
    public final RadioButton rbDisplayPrejezdyYes;
    /**
     * Set from rb_display_preklenuti_zachranne_brzdy_no, checked 42nd. The field abbreviates the
     * name to ZachrBrzdy, while the group field spells it ZachranneBrzdy.
     */
    public final RadioButton rbDisplayPreklenutiZachrBrzdyNo;
    /**
     * Set from rb_display_preklenuti_zachranne_brzdy_yes, checked 43rd.
     */
    public final RadioButton rbDisplayPreklenutiZachrBrzdyYes;
    /**
     * Set from rb_display_protismerne_navestidlo_no, checked 44th. This field and the four after
     * it drop the rbDisplay prefix and end in NoButton or YesButton instead.
     */
    public final RadioButton protismerneNavestidloNoButton;
    /**
     * Set from rb_display_protismerne_navestidlo_yes, checked 45th.
     */
    public final RadioButton protismerneNavestidloYesButton;
    /**
     * Set from rb_display_rychlostniky_no, checked 46th.
     */
    public final RadioButton rychlostnikyNoButton;
    /**
     * Set from rb_display_rychlostniky_yes, checked 47th.
     */
    public final RadioButton rychlostnikyYesButton;
    /**
     * Set from rb_display_usekovy_delic_no, checked 48th.
     */
    public final RadioButton usekovyDelicNoButton;
    /**
     * Set from rb_display_usekovy_delic_yes, the 49th check and the last button. Once it is found,
     * bind moves on to the 16 groups.
     */
    public final RadioButton usekovyDelicYesButton;
    /**
     * Set from rg_display_cistici_pritlak, the 50th id checked and the first group. The group is
     * held apart from its two buttons, so code can read the selection from the group, for example
     * through getCheckedRadioButtonId, or from each button's checked state.
     */
    public final RadioGroup cisticiPritlakGroup;
    /**
     * Set from rg_display_diagnostika, checked 51st.
     */
    public final RadioGroup diagnostikaGroup;
    /**
     * Set from rg_display_etd_hradla_a_hlasky, checked 52nd.
     */
    public final RadioGroup etdHradlaAHlaskyGroup;
    /**
     * Set from rg_display_etd_zastavky, checked 53rd.
     */
    public final RadioGroup etdZastavkyGroup;
    /**
     * Set from rg_display_hranice_pro_navrat, checked 54th. The field spells the prefix hranic,
     * unlike the two button fields for this option.
     */
    public final RadioGroup hranicProNavratGroup;
    /**
     * Set from rg_display_konec_nastupist_a_mista_zastaveni, checked 55th.
     */
    public final RadioGroup konecNastupistGroup;
    /**
     * Set from rg_display_konec_navestidla_autobloku, checked 56th. Its id contains konec, which
     * neither autobloku button id does, so a search for one id will not find the other.
     */
    public final RadioGroup konecNavestidlaAutoblokuGroup;
    /**
     * Set from rg_display_navestidla_pro_elektricky_provoz, checked 57th.
     */
    public final RadioGroup navestidlaProElektrickyProvozGroup;
    /**
     * Set from rg_display_navestidla_radiospojeni, checked 58th.
     */
    public final RadioGroup navestidlaRadiospojeniGroup;
    /**
     * Set from rg_display_navestidla_rizeni_dopravy, checked 59th.
     */
    public final RadioGroup navestidlaRizeniDopravyGroup;
    /**
     * Set from rg_display_navestidla_vz, checked 60th.
     */
    public final RadioGroup navestidlaVzGroup;
    /**
     * Set from rg_display_prejezdy, checked 61st.
     */
    public final RadioGroup prejezdyGroup;
    /**
     * Set from rg_display_preklenuti_zachranne_brzdy, checked 62nd.
     */
    public final RadioGroup preklenutiZachranneBrzdyGroup;
    /**
     * Set from rg_display_protismerne_navestidlo, checked 63rd.
     */
    public final RadioGroup protismerneNavestidloGroup;
    /**
     * Set from rg_display_rychlostniky, checked 64th.
     */
    public final RadioGroup rychlostnikyGroup;
    /**
     * Set from rg_display_usekovy_delic, the 65th check and the last view the binding keeps.
     * Everything bind checks after it is tested only for presence.
     */
    public final RadioGroup usekovyDelicGroup;

    public SettingsDisplayBinding(@NonNull RadioButton cisticiPritlakNoButton, @NonNull RadioButton cisticiPritlakYesButton, @NonNull RadioButton diagnostikaNoButton, @NonNull RadioButton diagnostikaYesButton, @NonNull RadioButton rbDisplayEtdHradlaAHlaskyNo, @NonNull RadioButton rbDisplayEtdHradlaAHlaskyYes, @NonNull RadioButton rbDisplayEtdZastavkyNo, @NonNull RadioButton rbDisplayEtdZastavkyYes, @NonNull RadioButton rbDisplayHranicePrNavratNo, @NonNull RadioButton rbDisplayHranicePrNavratYes, @NonNull RadioButton rbDisplayKonecNastupistANoButton, @NonNull RadioButton rbDisplayKonecNastupistAYesButton, @NonNull RadioButton rbDisplayNavestidlaAutobloku, @NonNull RadioButton rbDisplayNavestidlaAutoblokuYes, @NonNull RadioButton rbDisplayNavestidlaProElektrProvNo, @NonNull RadioButton rbDisplayNavestidlaProElektrProvYes, @NonNull RadioButton rbDisplayNavestidlaRadiospojeniNo, @NonNull RadioButton rbDisplayNavestidlaRadiospojeniYes, @NonNull RadioButton rbDisplayNavestidlaRizeniDopravyNo, @NonNull RadioButton rbDisplayNavestidlaRizeniDopravyYes, @NonNull RadioButton rbDisplayNavestidlaVzNo, @NonNull RadioButton rbDisplayNavestidlaVzYes, @NonNull RadioButton rbDisplayPrejezdyNo, @NonNull RadioButton rbDisplayPrejezdyYes, @NonNull RadioButton rbDisplayPreklenutiZachrBrzdyNo, @NonNull RadioButton rbDisplayPreklenutiZachrBrzdyYes, @NonNull RadioButton protismerneNavestidloNoButton, @NonNull RadioButton protismerneNavestidloYesButton, @NonNull RadioButton rychlostnikyNoButton, @NonNull RadioButton rychlostnikyYesButton, @NonNull RadioButton usekovyDelicNoButton, @NonNull RadioButton usekovyDelicYesButton, @NonNull RadioGroup cisticiPritlakGroup, @NonNull RadioGroup diagnostikaGroup, @NonNull RadioGroup etdHradlaAHlaskyGroup, @NonNull RadioGroup etdZastavkyGroup, @NonNull RadioGroup hranicProNavratGroup, @NonNull RadioGroup konecNastupistGroup, @NonNull RadioGroup konecNavestidlaAutoblokuGroup, @NonNull RadioGroup navestidlaProElektrickyProvozGroup, @NonNull RadioGroup navestidlaRadiospojeniGroup, @NonNull RadioGroup navestidlaRizeniDopravyGroup, @NonNull RadioGroup navestidlaVzGroup, @NonNull RadioGroup prejezdyGroup, @NonNull RadioGroup preklenutiZachranneBrzdyGroup, @NonNull RadioGroup protismerneNavestidloGroup, @NonNull RadioGroup rychlostnikyGroup, @NonNull RadioGroup usekovyDelicGroup) {
        // Each assignment copies a reference, not a view. The field and the caller's argument are
        // the same object, and a change made through one shows through the other.
        this.cisticiPritlakNoButton = cisticiPritlakNoButton;
        this.cisticiPritlakYesButton = cisticiPritlakYesButton;
        this.diagnostikaNoButton = diagnostikaNoButton;
        this.diagnostikaYesButton = diagnostikaYesButton;
        this.rbDisplayEtdHradlaAHlaskyNo = rbDisplayEtdHradlaAHlaskyNo;
        this.rbDisplayEtdHradlaAHlaskyYes = rbDisplayEtdHradlaAHlaskyYes;
        this.rbDisplayEtdZastavkyNo = rbDisplayEtdZastavkyNo;
        this.rbDisplayEtdZastavkyYes = rbDisplayEtdZastavkyYes;
        this.rbDisplayHranicePrNavratNo = rbDisplayHranicePrNavratNo;
        this.rbDisplayHranicePrNavratYes = rbDisplayHranicePrNavratYes;
        this.rbDisplayKonecNastupistANoButton = rbDisplayKonecNastupistANoButton;
        this.rbDisplayKonecNastupistAYesButton = rbDisplayKonecNastupistAYesButton;
        // The parameter bound here is the one bind fills from rb_display_navestidla_autobloku_no,
        // which is why the No button lives in a field without a No suffix.
        this.rbDisplayNavestidlaAutobloku = rbDisplayNavestidlaAutobloku;
        // Yes partner of the field above. Both go into the constructor as the 13th and 14th
        // arguments.
        this.rbDisplayNavestidlaAutoblokuYes = rbDisplayNavestidlaAutoblokuYes;
        this.rbDisplayNavestidlaProElektrProvNo = rbDisplayNavestidlaProElektrProvNo;
        this.rbDisplayNavestidlaProElektrProvYes = rbDisplayNavestidlaProElektrProvYes;
        this.rbDisplayNavestidlaRadiospojeniNo = rbDisplayNavestidlaRadiospojeniNo;
        this.rbDisplayNavestidlaRadiospojeniYes = rbDisplayNavestidlaRadiospojeniYes;
        this.rbDisplayNavestidlaRizeniDopravyNo = rbDisplayNavestidlaRizeniDopravyNo;
        this.rbDisplayNavestidlaRizeniDopravyYes = rbDisplayNavestidlaRizeniDopravyYes;
        this.rbDisplayNavestidlaVzNo = rbDisplayNavestidlaVzNo;
        this.rbDisplayNavestidlaVzYes = rbDisplayNavestidlaVzYes;
        this.rbDisplayPrejezdyNo = rbDisplayPrejezdyNo;
        this.rbDisplayPrejezdyYes = rbDisplayPrejezdyYes;
        this.rbDisplayPreklenutiZachrBrzdyNo = rbDisplayPreklenutiZachrBrzdyNo;
        this.rbDisplayPreklenutiZachrBrzdyYes = rbDisplayPreklenutiZachrBrzdyYes;
        this.protismerneNavestidloNoButton = protismerneNavestidloNoButton;
        this.protismerneNavestidloYesButton = protismerneNavestidloYesButton;
        this.rychlostnikyNoButton = rychlostnikyNoButton;
        this.rychlostnikyYesButton = rychlostnikyYesButton;
        // The last two button assignments, arguments 31 and 32. The group block starts right after
        // them.
        this.usekovyDelicNoButton = usekovyDelicNoButton;
        this.usekovyDelicYesButton = usekovyDelicYesButton;
        // Group assignments start with the 33rd parameter, which bind fills from its 50th lookup,
        // rg_display_cistici_pritlak.
        this.cisticiPritlakGroup = cisticiPritlakGroup;
        this.diagnostikaGroup = diagnostikaGroup;
        this.etdHradlaAHlaskyGroup = etdHradlaAHlaskyGroup;
        this.etdZastavkyGroup = etdZastavkyGroup;
        this.hranicProNavratGroup = hranicProNavratGroup;
        this.konecNastupistGroup = konecNastupistGroup;
        // The field takes the view bind found under rg_display_konec_navestidla_autobloku, the
        // 39th constructor argument.
        this.konecNavestidlaAutoblokuGroup = konecNavestidlaAutoblokuGroup;
        this.navestidlaProElektrickyProvozGroup = navestidlaProElektrickyProvozGroup;
        this.navestidlaRadiospojeniGroup = navestidlaRadiospojeniGroup;
        this.navestidlaRizeniDopravyGroup = navestidlaRizeniDopravyGroup;
        this.navestidlaVzGroup = navestidlaVzGroup;
        this.prejezdyGroup = prejezdyGroup;
        this.preklenutiZachranneBrzdyGroup = preklenutiZachranneBrzdyGroup;
        this.protismerneNavestidloGroup = protismerneNavestidloGroup;
        this.rychlostnikyGroup = rychlostnikyGroup;
        // The 48th and last parameter. After this every final field is set, as Java requires
        // before the constructor ends.
        this.usekovyDelicGroup = usekovyDelicGroup;
    }

    /**
     * Builds a binding from a root that must already be inflated; it inflates nothing. It looks up
     * 98 ids in a fixed nested order, each guarded by a null check, and reaching the innermost
     * block means all were found. A null at any depth skips every deeper block and lands on the
     * throw at the end, so bind either returns a fully populated binding or throws, and never
     * returns null. A found view of the wrong type makes its cast throw ClassCastException
     * instead.
     */
    public static SettingsDisplayBinding bind(@NonNull View view) {
        // The root view must be a CardView
        CardView rootView = (CardView) view;
        // i holds the id about to be looked up and is reassigned just before each lookup. When a
        // lookup returns null and control drops out of the nesting, i names exactly that view. If
        // gl_setting_app_horizontal is absent, for example, no later assignment runs and the
        // exception reports this first id.
        int i = R.id.gl_setting_app_horizontal;
        // The Guideline cast makes a view of another type fail here even though the result is only
        // compared with null and then dropped. None of the 17 guidelines reaches the constructor.
        if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.gl_setting_app_horizontal) != null) {
            i = R.id.guideline_apps_1;
            // Second check. If only guideline_apps_1 is absent, i has just been set to it and the
            // message names guideline_apps_1.
            if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_1) != null) {
                i = R.id.guideline_apps_10;
                // The ids run in lexical order of their names, so guideline_apps_10 is the third
                // check, right after guideline_apps_1, not the tenth.
                if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_10) != null) {
                    i = R.id.guideline_apps_11;
                    // Fourth check, guideline_apps_11. Lexical order keeps every two-digit
                    // guideline ahead of guideline_apps_2.
                    if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_11) != null) {
                        i = R.id.guideline_apps_12;
                        // Fifth check, guideline_apps_12.
                        if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_12) != null) {
                            i = R.id.guideline_apps_13;
                            // Sixth check, guideline_apps_13.
                            if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_13) != null) {
                                i = R.id.guideline_apps_14;
                                // Seventh check, guideline_apps_14.
                                if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_14) != null) {
                                    i = R.id.guideline_apps_15;
                                    // Eighth check, guideline_apps_15.
                                    if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_15) != null) {
                                        i = R.id.guideline_apps_16;
                                        // Ninth check, guideline_apps_16, the last two-digit
                                        // guideline.
                                        if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_16) != null) {
                                            i = R.id.guideline_apps_2;
                                            // guideline_apps_2 is the tenth check, reached only
                                            // after guideline_apps_16, following the same lexical
                                            // order.
                                            if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_2) != null) {
                                                i = R.id.guideline_apps_3;
                                                // 11th check, guideline_apps_3.
                                                if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_3) != null) {
                                                    i = R.id.guideline_apps_4;
                                                    // 12th check, guideline_apps_4.
                                                    if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_4) != null) {
                                                        i = R.id.guideline_apps_5;
                                                        // 13th check, guideline_apps_5.
                                                        if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_5) != null) {
                                                            i = R.id.guideline_apps_6;
                                                            // 14th check, guideline_apps_6.
                                                            if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_6) != null) {
                                                                i = R.id.guideline_apps_7;
                                                                // 15th check, guideline_apps_7.
                                                                if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_7) != null) {
                                                                    i = R.id.guideline_apps_8;
                                                                    // 16th check, guideline_apps_8.
                                                                    if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_8) != null) {
                                                                        i = R.id.guideline_apps_9;
                                                                        // guideline_apps_9 is the 17th and last guideline
                                                                        // check. If it passes, i moves on to the first radio
                                                                        // button.
                                                                        if ((Guideline) SpoUiUtils.findDescendantView(view, R.id.guideline_apps_9) != null) {
                                                                            i = R.id.rb_display_cistici_pritlak_no;
                                                                            // Unlike the guideline checks, this result is kept
                                                                            // in a local that stays in scope down to the
                                                                            // constructor call at the innermost level. All 32
                                                                            // buttons and 16 groups follow this same pattern.
                                                                            RadioButton cisticiPritlakNoButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_cistici_pritlak_no);
                                                                            // If this is null, the message names
                                                                            // rb_display_cistici_pritlak_no. The Yes partner is
                                                                            // looked up only inside this block, so when both are
                                                                            // absent only the No id is reported.
                                                                            if (cisticiPritlakNoButton != null) {
                                                                                i = R.id.rb_display_cistici_pritlak_yes;
                                                                                RadioButton cisticiPritlakYesButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_cistici_pritlak_yes);
                                                                                // Passing here means 19 lookups have succeeded: 17
                                                                                // guidelines and the first two buttons.
                                                                                if (cisticiPritlakYesButton != null) {
                                                                                    i = R.id.rb_display_diagnostika_no;
                                                                                    RadioButton diagnostikaNoButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_diagnostika_no);
                                                                                    // A null here reports rb_display_diagnostika_no, the
                                                                                    // 20th id.
                                                                                    if (diagnostikaNoButton != null) {
                                                                                        i = R.id.rb_display_diagnostika_yes;
                                                                                        RadioButton diagnostikaYesButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_diagnostika_yes);
                                                                                        // A null here reports rb_display_diagnostika_yes,
                                                                                        // the 21st id.
                                                                                        if (diagnostikaYesButton != null) {
                                                                                            i = R.id.rb_display_etd_hradla_a_hlasky_no;
                                                                                            // The value found here becomes
                                                                                            // rbDisplayEtdHradlaAHlaskyNo and is later also
                                                                                            // returned by getEtdHradlaAHlaskyNoButton.
                                                                                            RadioButton rbDisplayEtdHradlaAHlaskyNo = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_etd_hradla_a_hlasky_no);
                                                                                            // A null here reports
                                                                                            // rb_display_etd_hradla_a_hlasky_no, the 22nd id.
                                                                                            if (rbDisplayEtdHradlaAHlaskyNo != null) {
                                                                                                i = R.id.rb_display_etd_hradla_a_hlasky_yes;
                                                                                                RadioButton rbDisplayEtdHradlaAHlaskyYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_etd_hradla_a_hlasky_yes);
                                                                                                // A null here reports
                                                                                                // rb_display_etd_hradla_a_hlasky_yes, the 23rd id.
                                                                                                if (rbDisplayEtdHradlaAHlaskyYes != null) {
                                                                                                    i = R.id.rb_display_etd_zastavky_no;
                                                                                                    RadioButton rbDisplayEtdZastavkyNo = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_etd_zastavky_no);
                                                                                                    // A null here reports rb_display_etd_zastavky_no,
                                                                                                    // the 24th id.
                                                                                                    if (rbDisplayEtdZastavkyNo != null) {
                                                                                                        i = R.id.rb_display_etd_zastavky_yes;
                                                                                                        RadioButton rbDisplayEtdZastavkyYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_etd_zastavky_yes);
                                                                                                        // A null here reports rb_display_etd_zastavky_yes,
                                                                                                        // the 25th id.
                                                                                                        if (rbDisplayEtdZastavkyYes != null) {
                                                                                                            i = R.id.rb_display_hranice_pro_navrat_no;
                                                                                                            // The local uses the field's spelling, HranicePr,
                                                                                                            // while the id spells hranice_pro_navrat.
                                                                                                            RadioButton rbDisplayHranicePrNavratNo = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_hranice_pro_navrat_no);
                                                                                                            // A null here reports
                                                                                                            // rb_display_hranice_pro_navrat_no, the 26th id.
                                                                                                            if (rbDisplayHranicePrNavratNo != null) {
                                                                                                                i = R.id.rb_display_hranice_pro_navrat_yes;
                                                                                                                RadioButton rbDisplayHranicePrNavratYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_hranice_pro_navrat_yes);
                                                                                                                // A null here reports
                                                                                                                // rb_display_hranice_pro_navrat_yes, the 27th id.
                                                                                                                if (rbDisplayHranicePrNavratYes != null) {
                                                                                                                    i = R.id.rb_display_konec_nastupist_a_mista_zastaveni_no;
                                                                                                                    RadioButton rbDisplayKonecNastupistANoButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_konec_nastupist_a_mista_zastaveni_no);
                                                                                                                    // A null here reports
                                                                                                                    // rb_display_konec_nastupist_a_mista_zastaveni_no,
                                                                                                                    // the 28th id.
                                                                                                                    if (rbDisplayKonecNastupistANoButton != null) {
                                                                                                                        i = R.id.rb_display_konec_nastupist_a_mista_zastaveni_yes;
                                                                                                                        RadioButton rbDisplayKonecNastupistAYesButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_konec_nastupist_a_mista_zastaveni_yes);
                                                                                                                        // A null here reports
                                                                                                                        // rb_display_konec_nastupist_a_mista_zastaveni_yes,
                                                                                                                        // the 29th id.
                                                                                                                        if (rbDisplayKonecNastupistAYesButton != null) {
                                                                                                                            i = R.id.rb_display_navestidla_autobloku_no;
                                                                                                                            // The _no button lands in a local with no No suffix,
                                                                                                                            // and that local is passed as the 13th constructor
                                                                                                                            // argument.
                                                                                                                            RadioButton rbDisplayNavestidlaAutobloku = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_autobloku_no);
                                                                                                                            // A null here reports
                                                                                                                            // rb_display_navestidla_autobloku_no, the 30th id.
                                                                                                                            if (rbDisplayNavestidlaAutobloku != null) {
                                                                                                                                i = R.id.rb_display_navestidla_autobloku_yes;
                                                                                                                                RadioButton rbDisplayNavestidlaAutoblokuYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_autobloku_yes);
                                                                                                                                // A null here reports
                                                                                                                                // rb_display_navestidla_autobloku_yes, the 31st id.
                                                                                                                                if (rbDisplayNavestidlaAutoblokuYes != null) {
                                                                                                                                    i = R.id.rb_display_navestidla_pro_elektricky_provoz_no;
                                                                                                                                    RadioButton rbDisplayNavestidlaProElektrProvNo = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_pro_elektricky_provoz_no);
                                                                                                                                    // A null here reports
                                                                                                                                    // rb_display_navestidla_pro_elektricky_provoz_no,
                                                                                                                                    // the 32nd id.
                                                                                                                                    if (rbDisplayNavestidlaProElektrProvNo != null) {
                                                                                                                                        i = R.id.rb_display_navestidla_pro_elektricky_provoz_yes;
                                                                                                                                        RadioButton rbDisplayNavestidlaProElektrProvYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_pro_elektricky_provoz_yes);
                                                                                                                                        // A null here reports
                                                                                                                                        // rb_display_navestidla_pro_elektricky_provoz_yes,
                                                                                                                                        // the 33rd id.
                                                                                                                                        if (rbDisplayNavestidlaProElektrProvYes != null) {
                                                                                                                                            i = R.id.rb_display_navestidla_radiospojeni_no;
                                                                                                                                            RadioButton rbDisplayNavestidlaRadiospojeniNo = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_radiospojeni_no);
                                                                                                                                            // A null here reports
                                                                                                                                            // rb_display_navestidla_radiospojeni_no, the 34th
                                                                                                                                            // id.
                                                                                                                                            if (rbDisplayNavestidlaRadiospojeniNo != null) {
                                                                                                                                                i = R.id.rb_display_navestidla_radiospojeni_yes;
                                                                                                                                                RadioButton rbDisplayNavestidlaRadiospojeniYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_radiospojeni_yes);
                                                                                                                                                // A null here reports
                                                                                                                                                // rb_display_navestidla_radiospojeni_yes, the 35th
                                                                                                                                                // id.
                                                                                                                                                if (rbDisplayNavestidlaRadiospojeniYes != null) {
                                                                                                                                                    i = R.id.rb_display_navestidla_rizeni_dopravy_no;
                                                                                                                                                    RadioButton rbDisplayNavestidlaRizeniDopravyNo = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_rizeni_dopravy_no);
                                                                                                                                                    // A null here reports
                                                                                                                                                    // rb_display_navestidla_rizeni_dopravy_no, the 36th
                                                                                                                                                    // id.
                                                                                                                                                    if (rbDisplayNavestidlaRizeniDopravyNo != null) {
                                                                                                                                                        i = R.id.rb_display_navestidla_rizeni_dopravy_yes;
                                                                                                                                                        RadioButton rbDisplayNavestidlaRizeniDopravyYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_rizeni_dopravy_yes);
                                                                                                                                                        // A null here reports
                                                                                                                                                        // rb_display_navestidla_rizeni_dopravy_yes, the 37th
                                                                                                                                                        // id.
                                                                                                                                                        if (rbDisplayNavestidlaRizeniDopravyYes != null) {
                                                                                                                                                            i = R.id.rb_display_navestidla_vz_no;
                                                                                                                                                            RadioButton rbDisplayNavestidlaVzNo = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_vz_no);
                                                                                                                                                            // A null here reports rb_display_navestidla_vz_no,
                                                                                                                                                            // the 38th id.
                                                                                                                                                            if (rbDisplayNavestidlaVzNo != null) {
                                                                                                                                                                i = R.id.rb_display_navestidla_vz_yes;
                                                                                                                                                                RadioButton rbDisplayNavestidlaVzYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_navestidla_vz_yes);
                                                                                                                                                                // A null here reports rb_display_navestidla_vz_yes,
                                                                                                                                                                // the 39th id.
                                                                                                                                                                if (rbDisplayNavestidlaVzYes != null) {
                                                                                                                                                                    i = R.id.rb_display_prejezdy_no;
                                                                                                                                                                    RadioButton rbDisplayPrejezdyNo = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_prejezdy_no);
                                                                                                                                                                    // A null here reports rb_display_prejezdy_no, the
                                                                                                                                                                    // 40th id.
                                                                                                                                                                    if (rbDisplayPrejezdyNo != null) {
                                                                                                                                                                        i = R.id.rb_display_prejezdy_yes;
                                                                                                                                                                        RadioButton rbDisplayPrejezdyYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_prejezdy_yes);
                                                                                                                                                                        // A null here reports rb_display_prejezdy_yes, the
                                                                                                                                                                        // 41st id. For example, if a layout lacks only this
                                                                                                                                                                        // button, all 40 earlier checks pass and the message
                                                                                                                                                                        // ends in id/rb_display_prejezdy_yes.
                                                                                                                                                                        if (rbDisplayPrejezdyYes != null) {
                                                                                                                                                                            i = R.id.rb_display_preklenuti_zachranne_brzdy_no;
                                                                                                                                                                            RadioButton rbDisplayPreklenutiZachrBrzdyNo = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_preklenuti_zachranne_brzdy_no);
                                                                                                                                                                            // A null here reports
                                                                                                                                                                            // rb_display_preklenuti_zachranne_brzdy_no, the 42nd
                                                                                                                                                                            // id.
                                                                                                                                                                            if (rbDisplayPreklenutiZachrBrzdyNo != null) {
                                                                                                                                                                                i = R.id.rb_display_preklenuti_zachranne_brzdy_yes;
                                                                                                                                                                                RadioButton rbDisplayPreklenutiZachrBrzdyYes = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_preklenuti_zachranne_brzdy_yes);
                                                                                                                                                                                // A null here reports
                                                                                                                                                                                // rb_display_preklenuti_zachranne_brzdy_yes, the
                                                                                                                                                                                // 43rd id.
                                                                                                                                                                                if (rbDisplayPreklenutiZachrBrzdyYes != null) {
                                                                                                                                                                                    i = R.id.rb_display_protismerne_navestidlo_no;
                                                                                                                                                                                    RadioButton protismerneNavestidloNoButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_protismerne_navestidlo_no);
                                                                                                                                                                                    // A null here reports
                                                                                                                                                                                    // rb_display_protismerne_navestidlo_no, the 44th id.
                                                                                                                                                                                    if (protismerneNavestidloNoButton != null) {
                                                                                                                                                                                        i = R.id.rb_display_protismerne_navestidlo_yes;
                                                                                                                                                                                        RadioButton protismerneNavestidloYesButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_protismerne_navestidlo_yes);
                                                                                                                                                                                        // A null here reports
                                                                                                                                                                                        // rb_display_protismerne_navestidlo_yes, the 45th
                                                                                                                                                                                        // id.
                                                                                                                                                                                        if (protismerneNavestidloYesButton != null) {
                                                                                                                                                                                            i = R.id.rb_display_rychlostniky_no;
                                                                                                                                                                                            RadioButton rychlostnikyNoButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_rychlostniky_no);
                                                                                                                                                                                            // A null here reports rb_display_rychlostniky_no,
                                                                                                                                                                                            // the 46th id.
                                                                                                                                                                                            if (rychlostnikyNoButton != null) {
                                                                                                                                                                                                i = R.id.rb_display_rychlostniky_yes;
                                                                                                                                                                                                RadioButton rychlostnikyYesButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_rychlostniky_yes);
                                                                                                                                                                                                // A null here reports rb_display_rychlostniky_yes,
                                                                                                                                                                                                // the 47th id.
                                                                                                                                                                                                if (rychlostnikyYesButton != null) {
                                                                                                                                                                                                    i = R.id.rb_display_usekovy_delic_no;
                                                                                                                                                                                                    RadioButton usekovyDelicNoButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_usekovy_delic_no);
                                                                                                                                                                                                    // A null here reports rb_display_usekovy_delic_no,
                                                                                                                                                                                                    // the 48th id.
                                                                                                                                                                                                    if (usekovyDelicNoButton != null) {
                                                                                                                                                                                                        i = R.id.rb_display_usekovy_delic_yes;
                                                                                                                                                                                                        RadioButton usekovyDelicYesButton = (RadioButton) SpoUiUtils.findDescendantView(view, R.id.rb_display_usekovy_delic_yes);
                                                                                                                                                                                                        // Passing here means all 32 buttons are in hand; the
                                                                                                                                                                                                        // groups are checked next, in the same option order
                                                                                                                                                                                                        // as the buttons.
                                                                                                                                                                                                        if (usekovyDelicYesButton != null) {
                                                                                                                                                                                                            i = R.id.rg_display_cistici_pritlak;
                                                                                                                                                                                                            // Groups are looked up from the root just like the
                                                                                                                                                                                                            // buttons, not as parents of them. Finding a group
                                                                                                                                                                                                            // therefore says nothing about which buttons it
                                                                                                                                                                                                            // contains.
                                                                                                                                                                                                            RadioGroup cisticiPritlakGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_cistici_pritlak);
                                                                                                                                                                                                            // A null here reports rg_display_cistici_pritlak,
                                                                                                                                                                                                            // the 50th id.
                                                                                                                                                                                                            if (cisticiPritlakGroup != null) {
                                                                                                                                                                                                                i = R.id.rg_display_diagnostika;
                                                                                                                                                                                                                RadioGroup diagnostikaGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_diagnostika);
                                                                                                                                                                                                                // A null here reports rg_display_diagnostika, the
                                                                                                                                                                                                                // 51st id.
                                                                                                                                                                                                                if (diagnostikaGroup != null) {
                                                                                                                                                                                                                    i = R.id.rg_display_etd_hradla_a_hlasky;
                                                                                                                                                                                                                    RadioGroup etdHradlaAHlaskyGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_etd_hradla_a_hlasky);
                                                                                                                                                                                                                    // A null here reports
                                                                                                                                                                                                                    // rg_display_etd_hradla_a_hlasky, the 52nd id.
                                                                                                                                                                                                                    if (etdHradlaAHlaskyGroup != null) {
                                                                                                                                                                                                                        i = R.id.rg_display_etd_zastavky;
                                                                                                                                                                                                                        RadioGroup etdZastavkyGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_etd_zastavky);
                                                                                                                                                                                                                        // A null here reports rg_display_etd_zastavky, the
                                                                                                                                                                                                                        // 53rd id.
                                                                                                                                                                                                                        if (etdZastavkyGroup != null) {
                                                                                                                                                                                                                            i = R.id.rg_display_hranice_pro_navrat;
                                                                                                                                                                                                                            RadioGroup hranicProNavratGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_hranice_pro_navrat);
                                                                                                                                                                                                                            // A null here reports rg_display_hranice_pro_navrat,
                                                                                                                                                                                                                            // the 54th id.
                                                                                                                                                                                                                            if (hranicProNavratGroup != null) {
                                                                                                                                                                                                                                i = R.id.rg_display_konec_nastupist_a_mista_zastaveni;
                                                                                                                                                                                                                                RadioGroup konecNastupistGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_konec_nastupist_a_mista_zastaveni);
                                                                                                                                                                                                                                // A null here reports
                                                                                                                                                                                                                                // rg_display_konec_nastupist_a_mista_zastaveni, the
                                                                                                                                                                                                                                // 55th id.
                                                                                                                                                                                                                                if (konecNastupistGroup != null) {
                                                                                                                                                                                                                                    i = R.id.rg_display_konec_navestidla_autobloku;
                                                                                                                                                                                                                                    RadioGroup konecNavestidlaAutoblokuGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_konec_navestidla_autobloku);
                                                                                                                                                                                                                                    // A null here reports
                                                                                                                                                                                                                                    // rg_display_konec_navestidla_autobloku, the 56th
                                                                                                                                                                                                                                    // id.
                                                                                                                                                                                                                                    if (konecNavestidlaAutoblokuGroup != null) {
                                                                                                                                                                                                                                        i = R.id.rg_display_navestidla_pro_elektricky_provoz;
                                                                                                                                                                                                                                        RadioGroup navestidlaProElektrickyProvozGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_navestidla_pro_elektricky_provoz);
                                                                                                                                                                                                                                        // A null here reports
                                                                                                                                                                                                                                        // rg_display_navestidla_pro_elektricky_provoz, the
                                                                                                                                                                                                                                        // 57th id.
                                                                                                                                                                                                                                        if (navestidlaProElektrickyProvozGroup != null) {
                                                                                                                                                                                                                                            i = R.id.rg_display_navestidla_radiospojeni;
                                                                                                                                                                                                                                            RadioGroup navestidlaRadiospojeniGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_navestidla_radiospojeni);
                                                                                                                                                                                                                                            // A null here reports
                                                                                                                                                                                                                                            // rg_display_navestidla_radiospojeni, the 58th id.
                                                                                                                                                                                                                                            if (navestidlaRadiospojeniGroup != null) {
                                                                                                                                                                                                                                                i = R.id.rg_display_navestidla_rizeni_dopravy;
                                                                                                                                                                                                                                                RadioGroup navestidlaRizeniDopravyGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_navestidla_rizeni_dopravy);
                                                                                                                                                                                                                                                // A null here reports
                                                                                                                                                                                                                                                // rg_display_navestidla_rizeni_dopravy, the 59th id.
                                                                                                                                                                                                                                                if (navestidlaRizeniDopravyGroup != null) {
                                                                                                                                                                                                                                                    i = R.id.rg_display_navestidla_vz;
                                                                                                                                                                                                                                                    RadioGroup navestidlaVzGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_navestidla_vz);
                                                                                                                                                                                                                                                    // A null here reports rg_display_navestidla_vz, the
                                                                                                                                                                                                                                                    // 60th id.
                                                                                                                                                                                                                                                    if (navestidlaVzGroup != null) {
                                                                                                                                                                                                                                                        i = R.id.rg_display_prejezdy;
                                                                                                                                                                                                                                                        RadioGroup prejezdyGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_prejezdy);
                                                                                                                                                                                                                                                        // A null here reports rg_display_prejezdy, the 61st
                                                                                                                                                                                                                                                        // id.
                                                                                                                                                                                                                                                        if (prejezdyGroup != null) {
                                                                                                                                                                                                                                                            i = R.id.rg_display_preklenuti_zachranne_brzdy;
                                                                                                                                                                                                                                                            RadioGroup preklenutiZachranneBrzdyGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_preklenuti_zachranne_brzdy);
                                                                                                                                                                                                                                                            // A null here reports
                                                                                                                                                                                                                                                            // rg_display_preklenuti_zachranne_brzdy, the 62nd
                                                                                                                                                                                                                                                            // id.
                                                                                                                                                                                                                                                            if (preklenutiZachranneBrzdyGroup != null) {
                                                                                                                                                                                                                                                                i = R.id.rg_display_protismerne_navestidlo;
                                                                                                                                                                                                                                                                RadioGroup protismerneNavestidloGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_protismerne_navestidlo);
                                                                                                                                                                                                                                                                // A null here reports
                                                                                                                                                                                                                                                                // rg_display_protismerne_navestidlo, the 63rd id.
                                                                                                                                                                                                                                                                if (protismerneNavestidloGroup != null) {
                                                                                                                                                                                                                                                                    i = R.id.rg_display_rychlostniky;
                                                                                                                                                                                                                                                                    RadioGroup rychlostnikyGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_rychlostniky);
                                                                                                                                                                                                                                                                    // A null here reports rg_display_rychlostniky, the
                                                                                                                                                                                                                                                                    // 64th id.
                                                                                                                                                                                                                                                                    if (rychlostnikyGroup != null) {
                                                                                                                                                                                                                                                                        i = R.id.rg_display_usekovy_delic;
                                                                                                                                                                                                                                                                        RadioGroup usekovyDelicGroup = (RadioGroup) SpoUiUtils.findDescendantView(view, R.id.rg_display_usekovy_delic);
                                                                                                                                                                                                                                                                        // All 48 kept views are now known to be non-null.
                                                                                                                                                                                                                                                                        // What follows are presence checks whose results are
                                                                                                                                                                                                                                                                        // not stored.
                                                                                                                                                                                                                                                                        if (usekovyDelicGroup != null) {
                                                                                                                                                                                                                                                                            i = R.id.textSorting;
                                                                                                                                                                                                                                                                            // First of 17 TextView checks, textSorting, the 66th
                                                                                                                                                                                                                                                                            // id. The cast rejects a view of another type, but
                                                                                                                                                                                                                                                                            // the result is then discarded, so the binding
                                                                                                                                                                                                                                                                            // exposes no text view.
                                                                                                                                                                                                                                                                            if ((TextView) SpoUiUtils.findDescendantView(view, R.id.textSorting) != null) {
                                                                                                                                                                                                                                                                                i = R.id.tvSearchHistory;
                                                                                                                                                                                                                                                                                // A null here reports tvSearchHistory, the 67th id.
                                                                                                                                                                                                                                                                                if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tvSearchHistory) != null) {
                                                                                                                                                                                                                                                                                    i = R.id.tv_settings_display_10;
                                                                                                                                                                                                                                                                                    // Lexical order puts tv_settings_display_10 through
                                                                                                                                                                                                                                                                                    // tv_settings_display_14 (ids 68 to 72) ahead of
                                                                                                                                                                                                                                                                                    // tv_settings_display_4.
                                                                                                                                                                                                                                                                                    if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_10) != null) {
                                                                                                                                                                                                                                                                                        i = R.id.tv_settings_display_11;
                                                                                                                                                                                                                                                                                        // A null here reports tv_settings_display_11, the
                                                                                                                                                                                                                                                                                        // 69th id.
                                                                                                                                                                                                                                                                                        if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_11) != null) {
                                                                                                                                                                                                                                                                                            i = R.id.tv_settings_display_12;
                                                                                                                                                                                                                                                                                            // A null here reports tv_settings_display_12, the
                                                                                                                                                                                                                                                                                            // 70th id.
                                                                                                                                                                                                                                                                                            if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_12) != null) {
                                                                                                                                                                                                                                                                                                i = R.id.tv_settings_display_13;
                                                                                                                                                                                                                                                                                                // A null here reports tv_settings_display_13, the
                                                                                                                                                                                                                                                                                                // 71st id.
                                                                                                                                                                                                                                                                                                if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_13) != null) {
                                                                                                                                                                                                                                                                                                    i = R.id.tv_settings_display_14;
                                                                                                                                                                                                                                                                                                    // A null here reports tv_settings_display_14, the
                                                                                                                                                                                                                                                                                                    // 72nd id.
                                                                                                                                                                                                                                                                                                    if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_14) != null) {
                                                                                                                                                                                                                                                                                                        i = R.id.tv_settings_display_4;
                                                                                                                                                                                                                                                                                                        // tv_settings_display_4 is the 73rd id, checked only
                                                                                                                                                                                                                                                                                                        // after the two-digit ones.
                                                                                                                                                                                                                                                                                                        if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_4) != null) {
                                                                                                                                                                                                                                                                                                            i = R.id.tv_settings_display_5;
                                                                                                                                                                                                                                                                                                            // A null here reports tv_settings_display_5, the
                                                                                                                                                                                                                                                                                                            // 74th id.
                                                                                                                                                                                                                                                                                                            if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_5) != null) {
                                                                                                                                                                                                                                                                                                                i = R.id.tv_settings_display_5_2;
                                                                                                                                                                                                                                                                                                                // tv_settings_display_5_2 and
                                                                                                                                                                                                                                                                                                                // tv_settings_display_5_3 fall between _5 and _6 in
                                                                                                                                                                                                                                                                                                                // this order, as ids 75 and 76.
                                                                                                                                                                                                                                                                                                                if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_5_2) != null) {
                                                                                                                                                                                                                                                                                                                    i = R.id.tv_settings_display_5_3;
                                                                                                                                                                                                                                                                                                                    // A null here reports tv_settings_display_5_3, the
                                                                                                                                                                                                                                                                                                                    // 76th id.
                                                                                                                                                                                                                                                                                                                    if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_5_3) != null) {
                                                                                                                                                                                                                                                                                                                        i = R.id.tv_settings_display_6;
                                                                                                                                                                                                                                                                                                                        // A null here reports tv_settings_display_6, the
                                                                                                                                                                                                                                                                                                                        // 77th id.
                                                                                                                                                                                                                                                                                                                        if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_6) != null) {
                                                                                                                                                                                                                                                                                                                            i = R.id.tv_settings_display_7;
                                                                                                                                                                                                                                                                                                                            // A null here reports tv_settings_display_7, the
                                                                                                                                                                                                                                                                                                                            // 78th id.
                                                                                                                                                                                                                                                                                                                            if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_7) != null) {
                                                                                                                                                                                                                                                                                                                                i = R.id.tv_settings_display_8;
                                                                                                                                                                                                                                                                                                                                // A null here reports tv_settings_display_8, the
                                                                                                                                                                                                                                                                                                                                // 79th id.
                                                                                                                                                                                                                                                                                                                                if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_8) != null) {
                                                                                                                                                                                                                                                                                                                                    i = R.id.tv_settings_display_8_2;
                                                                                                                                                                                                                                                                                                                                    // A null here reports tv_settings_display_8_2, the
                                                                                                                                                                                                                                                                                                                                    // 80th id, which sits between _8 and _9.
                                                                                                                                                                                                                                                                                                                                    if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_8_2) != null) {
                                                                                                                                                                                                                                                                                                                                        i = R.id.tv_settings_display_9;
                                                                                                                                                                                                                                                                                                                                        // A null here reports tv_settings_display_9, the
                                                                                                                                                                                                                                                                                                                                        // 81st id.
                                                                                                                                                                                                                                                                                                                                        if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tv_settings_display_9) != null) {
                                                                                                                                                                                                                                                                                                                                            i = R.id.tvSettingsHeader;
                                                                                                                                                                                                                                                                                                                                            // tvSettingsHeader is the 82nd id and the last
                                                                                                                                                                                                                                                                                                                                            // TextView check.
                                                                                                                                                                                                                                                                                                                                            if ((TextView) SpoUiUtils.findDescendantView(view, R.id.tvSettingsHeader) != null) {
                                                                                                                                                                                                                                                                                                                                                i = R.id.view_apps_;
                                                                                                                                                                                                                                                                                                                                                // The last 16 checks cast nothing, so a view of any
                                                                                                                                                                                                                                                                                                                                                // type under these ids is accepted and only presence
                                                                                                                                                                                                                                                                                                                                                // matters. view_apps_, with its trailing underscore,
                                                                                                                                                                                                                                                                                                                                                // sorts first as the 83rd id.
                                                                                                                                                                                                                                                                                                                                                if (SpoUiUtils.findDescendantView(view, R.id.view_apps_) != null) {
                                                                                                                                                                                                                                                                                                                                                    i = R.id.view_apps_1;
                                                                                                                                                                                                                                                                                                                                                    // A null here reports view_apps_1, the 84th id.
                                                                                                                                                                                                                                                                                                                                                    if (SpoUiUtils.findDescendantView(view, R.id.view_apps_1) != null) {
                                                                                                                                                                                                                                                                                                                                                        i = R.id.view_apps_10;
                                                                                                                                                                                                                                                                                                                                                        // As with the guidelines, view_apps_10 through
                                                                                                                                                                                                                                                                                                                                                        // view_apps_15 (ids 85 to 90) come before
                                                                                                                                                                                                                                                                                                                                                        // view_apps_2.
                                                                                                                                                                                                                                                                                                                                                        if (SpoUiUtils.findDescendantView(view, R.id.view_apps_10) != null) {
                                                                                                                                                                                                                                                                                                                                                            i = R.id.view_apps_11;
                                                                                                                                                                                                                                                                                                                                                            // A null here reports view_apps_11, the 86th id.
                                                                                                                                                                                                                                                                                                                                                            if (SpoUiUtils.findDescendantView(view, R.id.view_apps_11) != null) {
                                                                                                                                                                                                                                                                                                                                                                i = R.id.view_apps_12;
                                                                                                                                                                                                                                                                                                                                                                // A null here reports view_apps_12, the 87th id.
                                                                                                                                                                                                                                                                                                                                                                if (SpoUiUtils.findDescendantView(view, R.id.view_apps_12) != null) {
                                                                                                                                                                                                                                                                                                                                                                    i = R.id.view_apps_13;
                                                                                                                                                                                                                                                                                                                                                                    // A null here reports view_apps_13, the 88th id.
                                                                                                                                                                                                                                                                                                                                                                    if (SpoUiUtils.findDescendantView(view, R.id.view_apps_13) != null) {
                                                                                                                                                                                                                                                                                                                                                                        i = R.id.view_apps_14;
                                                                                                                                                                                                                                                                                                                                                                        // A null here reports view_apps_14, the 89th id.
                                                                                                                                                                                                                                                                                                                                                                        if (SpoUiUtils.findDescendantView(view, R.id.view_apps_14) != null) {
                                                                                                                                                                                                                                                                                                                                                                            i = R.id.view_apps_15;
                                                                                                                                                                                                                                                                                                                                                                            // A null here reports view_apps_15, the 90th id.
                                                                                                                                                                                                                                                                                                                                                                            if (SpoUiUtils.findDescendantView(view, R.id.view_apps_15) != null) {
                                                                                                                                                                                                                                                                                                                                                                                i = R.id.view_apps_2;
                                                                                                                                                                                                                                                                                                                                                                                // view_apps_2 is the 91st id, reached after
                                                                                                                                                                                                                                                                                                                                                                                // view_apps_15.
                                                                                                                                                                                                                                                                                                                                                                                if (SpoUiUtils.findDescendantView(view, R.id.view_apps_2) != null) {
                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.view_apps_4;
                                                                                                                                                                                                                                                                                                                                                                                    // A null here reports view_apps_4, the 92nd id.
                                                                                                                                                                                                                                                                                                                                                                                    if (SpoUiUtils.findDescendantView(view, R.id.view_apps_4) != null) {
                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.view_apps_5;
                                                                                                                                                                                                                                                                                                                                                                                        // A null here reports view_apps_5, the 93rd id.
                                                                                                                                                                                                                                                                                                                                                                                        if (SpoUiUtils.findDescendantView(view, R.id.view_apps_5) != null) {
                                                                                                                                                                                                                                                                                                                                                                                            i = R.id.view_apps_5_2;
                                                                                                                                                                                                                                                                                                                                                                                            // A null here reports view_apps_5_2, the 94th id.
                                                                                                                                                                                                                                                                                                                                                                                            if (SpoUiUtils.findDescendantView(view, R.id.view_apps_5_2) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                i = R.id.view_apps_6;
                                                                                                                                                                                                                                                                                                                                                                                                // A null here reports view_apps_6, the 95th id.
                                                                                                                                                                                                                                                                                                                                                                                                if (SpoUiUtils.findDescendantView(view, R.id.view_apps_6) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.view_apps_7;
                                                                                                                                                                                                                                                                                                                                                                                                    // A null here reports view_apps_7, the 96th id.
                                                                                                                                                                                                                                                                                                                                                                                                    if (SpoUiUtils.findDescendantView(view, R.id.view_apps_7) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.view_apps_8;
                                                                                                                                                                                                                                                                                                                                                                                                        // A null here reports view_apps_8, the 97th id.
                                                                                                                                                                                                                                                                                                                                                                                                        if (SpoUiUtils.findDescendantView(view, R.id.view_apps_8) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            i = R.id.view_apps_9;
                                                                                                                                                                                                                                                                                                                                                                                                            // view_apps_9 is the 98th and last check. If it
                                                                                                                                                                                                                                                                                                                                                                                                            // passes, control reaches the only return in bind.
                                                                                                                                                                                                                                                                                                                                                                                                            if (SpoUiUtils.findDescendantView(view, R.id.view_apps_9) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                // Reached only when all 98 lookups succeeded. The 48
                                                                                                                                                                                                                                                                                                                                                                                                                // locals are passed by position in the constructor's
                                                                                                                                                                                                                                                                                                                                                                                                                // order, so reordering either list moves views into
                                                                                                                                                                                                                                                                                                                                                                                                                // the wrong fields without a compile error.
                                                                                                                                                                                                                                                                                                                                                                                                                return new SettingsDisplayBinding(cisticiPritlakNoButton, cisticiPritlakYesButton, diagnostikaNoButton, diagnostikaYesButton, rbDisplayEtdHradlaAHlaskyNo, rbDisplayEtdHradlaAHlaskyYes, rbDisplayEtdZastavkyNo, rbDisplayEtdZastavkyYes, rbDisplayHranicePrNavratNo, rbDisplayHranicePrNavratYes, rbDisplayKonecNastupistANoButton, rbDisplayKonecNastupistAYesButton, rbDisplayNavestidlaAutobloku, rbDisplayNavestidlaAutoblokuYes, rbDisplayNavestidlaProElektrProvNo, rbDisplayNavestidlaProElektrProvYes, rbDisplayNavestidlaRadiospojeniNo, rbDisplayNavestidlaRadiospojeniYes, rbDisplayNavestidlaRizeniDopravyNo, rbDisplayNavestidlaRizeniDopravyYes, rbDisplayNavestidlaVzNo, rbDisplayNavestidlaVzYes, rbDisplayPrejezdyNo, rbDisplayPrejezdyYes, rbDisplayPreklenutiZachrBrzdyNo, rbDisplayPreklenutiZachrBrzdyYes, protismerneNavestidloNoButton, protismerneNavestidloYesButton, rychlostnikyNoButton, rychlostnikyYesButton, usekovyDelicNoButton, usekovyDelicYesButton, cisticiPritlakGroup, diagnostikaGroup, etdHradlaAHlaskyGroup, etdZastavkyGroup, hranicProNavratGroup, konecNastupistGroup, konecNavestidlaAutoblokuGroup, navestidlaProElektrickyProvozGroup, navestidlaRadiospojeniGroup, navestidlaRizeniDopravyGroup, navestidlaVzGroup, prejezdyGroup, preklenutiZachranneBrzdyGroup, protismerneNavestidloGroup, rychlostnikyGroup, usekovyDelicGroup);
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
            }
        }
        // Reached only when some lookup returned null, and i then holds that lookup's id.
        // getResourceName turns the integer into a package:type/entry string. For example, a
        // missing rb_display_prejezdy_yes, the 41st check, yields a name ending in
        // id/rb_display_prejezdy_yes.
        String missingId = view.getResources().getResourceName(i);
        // Throwing here makes a missing view fail at bind time, with its id in the message,
        // instead of surfacing later when a field is first used. Only the first missing id is
        // reported; if several are absent, adding one back can expose the next on the following
        // run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The settings screen's option binders read these buttons under these names.
    public RadioButton getEtdHradlaAHlaskyNoButton() { return rbDisplayEtdHradlaAHlaskyNo; }
    /**
     * Returns the same object as the public field, so code using the getter and code using the
     * field see the same button and its state.
     */
    public RadioButton getEtdHradlaAHlaskyYesButton() { return rbDisplayEtdHradlaAHlaskyYes; }
    /**
     * Returns the button bind found under rb_display_etd_zastavky_no, its 24th lookup.
     */
    public RadioButton getEtdZastavkyNoButton() { return rbDisplayEtdZastavkyNo; }
    /**
     * Returns the button bind found under rb_display_etd_zastavky_yes, its 25th lookup.
     */
    public RadioButton getEtdZastavkyYesButton() { return rbDisplayEtdZastavkyYes; }
    /**
     * Returns rbDisplayHranicePrNavratNo, found under rb_display_hranice_pro_navrat_no; the
     * getter's spelling of the name differs from the field's.
     */
    public RadioButton getHraniceProNavratNoButton() { return rbDisplayHranicePrNavratNo; }
    /**
     * Returns rbDisplayHranicePrNavratYes, found under rb_display_hranice_pro_navrat_yes.
     */
    public RadioButton getHraniceProNavratYesButton() { return rbDisplayHranicePrNavratYes; }
    /**
     * Returns the button found under rb_display_konec_nastupist_a_mista_zastaveni_no; the getter
     * name drops the field's A and the Button suffix becomes part of the getter name.
     */
    public RadioButton getKonecNastupistNoButton() { return rbDisplayKonecNastupistANoButton; }
    /**
     * Returns the button found under rb_display_konec_nastupist_a_mista_zastaveni_yes, bind's 29th
     * lookup.
     */
    public RadioButton getKonecNastupistYesButton() { return rbDisplayKonecNastupistAYesButton; }
    /**
     * Returns the field without a No suffix, rbDisplayNavestidlaAutobloku, which holds the view
     * found under rb_display_navestidla_autobloku_no, bind's 30th lookup.
     */
    public RadioButton getNavestidlaAutoblokuNoButton() { return rbDisplayNavestidlaAutobloku; }
    /**
     * Returns the button found under rb_display_navestidla_autobloku_yes. The ten getters cover
     * five options; the other eleven button pairs are reached only through their fields.
     */
    public RadioButton getNavestidlaAutoblokuYesButton() { return rbDisplayNavestidlaAutoblokuYes; }
}
