/*
 * Builds two lists of SpoRecord sample rows. The rows share the same two station names, the same
 * two-line note text and the same trailing numeric values, and differ per item only in id, number,
 * direction text and creation time.
 */
package cz.melterel.etd.spo.model;

import collections.CollectionsKt;
import collections.IntIterator;

import random.Random;

import ranges.IntProgression;
import ranges.IntRange;

import spo.model.SpoRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FakedataKt {

    public static final List<SpoRecord> getFakeList() {
        // IntRange is inclusive at both ends, so this loop yields 11 records with ids "0" through
        // "10".
        IntProgression range = new IntRange(0, 10, 1);
        // The value only sets the list's initial capacity; it does not limit how many records are
        // added.
        int size = CollectionsKt.collectionSizeOrDefault(range, 10);
        ArrayList<SpoRecord> records = new ArrayList<>(size);
        Iterator iterator = range.iterator();

        while (iterator.hasNext()) {
            String id = String.valueOf(((IntIterator) iterator).nextInt());
            // Any int, including negative values, drawn anew for each record.
            int number = Random.defaultRandom.nextInt();
            // Read once per record, so later records carry equal or later times.
            long timestamp = System.currentTimeMillis();
            records.add(new SpoRecord(id, "Čelákovice", "Brandýs nad Labem", number, null,
                    "kolej č. 2\nnepřekročte rychlost 140 km/h", null, null, "501", 0, timestamp, 15296));
        }

        return records;
    }

    public static final List<SpoRecord> getAllList() {
        // 1 through 24 inclusive gives 24 records, and every one of them has id "1".
        IntProgression range = new IntRange(1, 24, 1);
        ArrayList<SpoRecord> records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();

        while (iterator.hasNext()) {
            int number = ((IntIterator) iterator).nextInt();
            // Numbers 11 to 24 get the Čelákovice-first text and 1 to 10 get the Brandýs-first
            // text; for example, 10 is not above 10, so it gets the Brandýs-first text.
            String direction = number > 10 ? "Čelákovice -> Brandýs nad Labem" : "Brandýs nad Labem -> Čelákovice";
            records.add(new SpoRecord("1", "Čelákovice", "Brandýs nad Labem", number, null,
                    "kolej č. 2\nnepřekročte rychlost 140 km/h", direction, null, null, 0,
                    System.currentTimeMillis(), 16256));
        }

        return records;
    }
}
