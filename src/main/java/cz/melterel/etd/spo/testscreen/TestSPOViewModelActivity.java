/*
 * A test-screen ViewModel that publishes a fixed list of six SPO records through a
 * MutableStateFlow. The list starts empty and is replaced once, in the constructor. Each record
 * gets the same track and text fields and its own validity range. The range is built from
 * ValidityKtKt.dayOffsetToMillis day offsets and passed to buildValidityList.
 */
package cz.melterel.etd.spo.testscreen;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModel;

import cz.melterel.etd.xmlttp.model.SpoRecordXmlItem;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.validity.ValidityKtKt;

public final class TestSPOViewModelActivity extends ViewModel {
    /**
     * Observers see the empty list until the constructor finishes, and then the six built records.
     */
    public final MutableStateFlow spoRecords;

    public TestSPOViewModelActivity() {
        MutableStateFlow records = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.spoRecords = records;
        // These are six (from, to) pairs, one per record. The second pair is the 0-to-1 pair
        // narrowed by adding 10800000 to its start and subtracting 14400000 from its end. The
        // others widen or shift the day offsets, such as -1 to 2 and 1 to 10.
        List validityRanges = ArraysKt.asList(new Pair[]{new Pair(Long.valueOf(ValidityKtKt.dayOffsetToMillis(0)), Long.valueOf(ValidityKtKt.dayOffsetToMillis(1))), new Pair(Long.valueOf(ValidityKtKt.dayOffsetToMillis(0) + 10800000), Long.valueOf(ValidityKtKt.dayOffsetToMillis(1) - 14400000)), new Pair(Long.valueOf(ValidityKtKt.dayOffsetToMillis(-1)), Long.valueOf(ValidityKtKt.dayOffsetToMillis(2))), new Pair(Long.valueOf(ValidityKtKt.dayOffsetToMillis(-2)), Long.valueOf(ValidityKtKt.dayOffsetToMillis(3))), new Pair(Long.valueOf(ValidityKtKt.dayOffsetToMillis(1)), Long.valueOf(ValidityKtKt.dayOffsetToMillis(10))), new Pair(Long.valueOf(ValidityKtKt.dayOffsetToMillis(-3)), Long.valueOf(ValidityKtKt.dayOffsetToMillis(4)))});
        // collectionSizeOrDefault returns the list's own size here, so the list is presized to 6;
        // the 10 applies only to inputs that are not collections.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(validityRanges, 10));
        int i = 0;
        for (Object obj : validityRanges) {
            int nextIndex = i + 1;
            // i can only go negative after an int overflow, which cannot happen with six entries.
            // The explicit throw null is never reached, because throwIndexOverflow always throws.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair drawableWithFlag = (Pair) obj;
            SpoRecordXmlItem spoRecordXmlItem;
            // only the last record gets the boolean flag set to false
            if (validityRanges.size() - 1 == i) {
                long validFrom = ((Number) drawableWithFlag.getFirst()).longValue();
                long validTo = ((Number) drawableWithFlag.getSecond()).longValue();
                spoRecordXmlItem = new SpoRecordXmlItem();
                // Appending the index gives record ids 0000-0000 through 0000-0005; an index of 10
                // or more would give a longer id.
                spoRecordXmlItem.setRecordId("0000-000" + i);
                spoRecordXmlItem.setTrackSectionName("Main");
                spoRecordXmlItem.setFirstTrackSectionNumber("100");
                spoRecordXmlItem.setFirstTrackSectionName("Section A");
                spoRecordXmlItem.setSecondTrackSectionNumber("101");
                spoRecordXmlItem.setSecondTrackSectionName("Section B");
                spoRecordXmlItem.setTrackName("501");
                spoRecordXmlItem.setSymbol("S1");
                spoRecordXmlItem.setSpeed("100");
                spoRecordXmlItem.setKmFrom("0.000");
                spoRecordXmlItem.setKmTo("10.000");
                spoRecordXmlItem.setText("Default SPO Text");
                // Unlike the other branch, this one passes false to buildValidityList.
                spoRecordXmlItem.setSpoValidity(ValidityKtKt.buildValidityList(validFrom, validTo, false));
            } else {
                long validFrom = ((Number) drawableWithFlag.getFirst()).longValue();
                long validTo = ((Number) drawableWithFlag.getSecond()).longValue();
                spoRecordXmlItem = new SpoRecordXmlItem();
                spoRecordXmlItem.setRecordId("0000-000" + i);
                spoRecordXmlItem.setTrackSectionName("Main");
                spoRecordXmlItem.setFirstTrackSectionNumber("100");
                spoRecordXmlItem.setFirstTrackSectionName("Section A");
                spoRecordXmlItem.setSecondTrackSectionNumber("101");
                spoRecordXmlItem.setSecondTrackSectionName("Section B");
                spoRecordXmlItem.setTrackName("501");
                spoRecordXmlItem.setSymbol("S1");
                spoRecordXmlItem.setSpeed("100");
                spoRecordXmlItem.setKmFrom("0.000");
                spoRecordXmlItem.setKmTo("10.000");
                spoRecordXmlItem.setText("Default SPO Text");
                spoRecordXmlItem.setSpoValidity(ValidityKtKt.buildValidityList(validFrom, validTo, true));
            }
            // The index advances before the add, but the record was already built with the old
            // value of i, so ids and positions stay in step.
            i = nextIndex;
            items.add(spoRecordXmlItem);
        }
        // One assignment publishes the whole list, so collectors never see a list that is only
        // partly built.
        records.setValue(items);
    }
}
