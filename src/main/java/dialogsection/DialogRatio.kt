package dialogsection

/**
 * How the timetable screen splits its width between the timetable and the side panel; [percent]
 * is the split guideline's position (stored by name under "layout_ratio" in shared_pref_2).
 */
enum class DialogRatio(val percent: Float) {
    RATIO_50_50(0.5f),
    RATIO_60_40(0.6f)
}
