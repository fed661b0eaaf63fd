package app.databinding;

/**
 * The calls of the timetable row bindings whose binding adapters wait in
 * app/stations/RowViewBindingsPending.kt (the white and crossing
 * backgrounds, squiggle, precautions, text and SPO segments: row state that no row model of the build
 * holds). Moved out unchanged, each from the place named above it; not in the build. Each line goes
 * back once its adapter is in RowViewBindings, under that adapter's name: setHighlightBackground =
 * setWhiteBackground, setDayNightPictogram = setPictogram, setInfoIconVisibility =
 * setExtraInfoVisibility, setSquiggleIcon = setPictogramWithSquiggle, Bindings = RowViewBindings
 * (the row backgrounds setRowBackground/setScrollBackground/setTrainRowBackground went back as
 * setStationBackground/setRailBackground/setPointBackground).
 */
final class RowBindingsPending {

    // TimetableRowBinding.executeBindings, in the (mask & 9L) block:
    void timetableRowBinding() {
            RowViewBindings.setHighlightBackground(this.speedPanel, model);
            RowViewBindings.setInfoIconVisibility(this.alertIcon, model);
    }

    // StationInXmlCol6Binding.executeBindings, in the (j & 34) block:
    void stationInXmlCol6Binding() {
            RowViewBindings.fillPrecautions(this.linearTwo, xmlStateHolder);
            RowViewBindings.fillPrecautions(this.linearThree, xmlStateHolder);
    }

    // BrakeInfoBinding2.executeBindings (Kotlin), in the (j and 9L) block:
    void brakeInfoBinding2() {
            RowViewBindings.setSquiggle(this.iconImage, railSignal2)
    }

    // XmlFragmentBinding8.executeBindings, in the second (dirtyFlags & 0x9L) block:
    void xmlFragmentBinding8() {
            Bindings.fillTextSegments(mContainer, item, displaySettings);
            Bindings.setSquiggle(mSpeedIcon, item);
    }

    // MultipleImagesBinding.executeBindings, in the (dirtyFlags & 0x22) block:
    void multipleImagesBinding() {
            RowViewBindings.fillPrecautions(this.topContainer, mStateModel);
            RowViewBindings.fillPrecautions(this.bottomContainer, mStateModel);
    }

    // BrakeInfoBinding.executeBindings, in the second (rowDirty != 0) block:
    void brakeInfoBinding() {
            RowViewBindings.setSquiggle(this.iconView, viewModel);
    }

    // XmlFragmentBindingImpl.executeBindings, in the (dirtyFlags & 0x22L) block ("Both boxes are filled from the same row, even when it is null."):
    void xmlFragmentBindingImpl() {
			RowViewBindings.fillPrecautions(contentBox, equalTo);
			RowViewBindings.fillPrecautions(footerBox, equalTo);
    }

    // TrainXmlBinding (Kotlin; the crossing row) imports and, in the second (dirtyFlags and 0x9L)
    // block, the first call and the three before setKmText (setBasicBackground =
    // setRailCrossBackground, setDisplayText = setRailCrossText; setStateImage exists nowhere):
    void trainXmlBinding() {
import app.adapter.setBasicBackground
import app.adapter.setDisplayText
import app.adapter.setSquiggle
import app.adapter.setStateImage
            setSquiggle(group, trainInfoState)
            setStateImage(stateImage, trainInfoState)
            setBasicBackground(rootLayout, trainInfoState)
            setDisplayText(displayTextView, trainSpeedAsString, displaySettings, trainInfoState)
    }

    // RailCrossingBinding.executeBindings, at the end of the (0x22L & dirtyFlags) block (no adapter
    // of this name exists; RowViewBindings.fillPrecautions fills the same two layouts of the other
    // rows):
    void railCrossingBinding() {
         RowViewBindings.bindRailCrossing(this.layoutStart, imagesData);
         RowViewBindings.bindRailCrossing(this.layoutEnd, imagesData);
    }

    // FragmentBrakeBinding.executeBindings (the D3 point row), in the (dirtyFlags & 0x11L) block,
    // second and sixth calls (bindContentLayout = fillTextSegments, bindIcon = setSquiggle):
    void fragmentBrakeBinding() {
         RowViewBindings.bindContentLayout(this.contentLayout, row, visualData);
         RowViewBindings.bindIcon(this.iconView, row);
    }

    // MultipleImagesBinding2.executeBindings, at the end of the (dirtyFlags & 0x22L) block:
    void multipleImagesBinding2() {
            RowViewBindings.fillPrecautions(containerFirst, filter);
            RowViewBindings.fillPrecautions(containerSecond, filter);
    }

    // RailCrossingItemBinding.executeBindings, at the end of the (dirtyFlags & 0x22) block:
    void railCrossingItemBinding() {
            RowViewBindings.fillPrecautions(this.containerFirst, filter);
            RowViewBindings.fillPrecautions(this.containerSecond, filter);
    }

    // BrakeDetailBinding.executeBindings (the D3 crossing row), in the (0x11L & dirtyFlags) block,
    // fourth, seventh and eighth calls (bindRowIcon = setSquiggle, setItemBackgroundIfNotLoadingPoint
    // = setRailCrossBackground, setTextAccessibility = setRailCrossText):
    void brakeDetailBinding() {
            RowViewBindings.bindRowIcon(rowIcon, sideEffects);
            RowViewBindings.setItemBackgroundIfNotLoadingPoint(rootLayout, sideEffects);
            RowViewBindings.setTextAccessibility(labelExtra, trainNumber, options, sideEffects);
    }

    // StationD3Col6Binding.executeBindings, in the (j & 34) block after fillNotes:
    void stationD3Col6Binding() {
            RowViewBindings.fillPrecautions(this.linearTwo, xmlStateHolder);
            RowViewBindings.fillPrecautions(this.linearThree, xmlStateHolder);
    }

    // TrainRowBinding.executeBindings (the D3 station row), in the (j & 9) block (the 1st, 6th-8th,
    // 10th-11th calls: setHighlightBackground = setWhiteBackground, setPictogram, bindWarningIcon =
    // setExtraInfoVisibility, setPictogramList = fillPrecautionPictograms) and the last call of the
    // (j2 != 0) block (setNamePictogram = setPictogramWithSquiggle):
    void trainRowBinding() {
            RowViewBindings.setHighlightBackground(this.topDivider, xmlStateHolder);
            RowViewBindings.bindWarningIcon(this.warningIcon, xmlStateHolder);
    }

    // StationsXmlBinding.executeBindings (the side-panel station row): in its first block after
    // fillNotes (setBasicBackground: the root here is a LinearLayout, setStationBackground takes a
    // ConstraintLayout)
    // and the (dirtyFlags & 38L) block (fillSpoLayout; "38 is 32|4|2. The SPO layouts are refilled from
    // the train info also when only bit 2 is raised."):
    void stationsXmlBinding() {
            RowViewBindings.setBasicBackground(this.rowLayout, stateHolder);
            RowViewBindings.fillPrecautions(this.panelLeft, stateHolder);
            RowViewBindings.fillPrecautions(this.panelRight, stateHolder);
            RowViewBindings.fillSpoLayout(this.panelMiddle, stateHolder);
            RowViewBindings.fillSpoLayout(this.panelBottom, stateHolder);
    }

    // TrainInfoRowBinding.executeBindings (the side-panel station row's include), in the
    // (vDirtyFlags & 9L) block (1st, 6th-8th, 10th-11th calls) and the last block, which reads
    // detailCallbacks ("This is the only binding that reads detailCallbacks. It runs under the
    // wider 0xB mask, so a change in bit 2 alone still reaches it."):
    void trainInfoRowBinding() {
            RowViewBindings.setHighlightBackground(this.highlight_area, stationItem);
            RowViewBindings.setInfoIconVisibility(this.row_fifth_info_icon, stationItem);
    }
}
