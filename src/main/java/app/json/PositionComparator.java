package app.json;

import java.util.Comparator;

/**
 * Kind 0 compares values by their natural order; any other kind orders {@code B} entries.
 */
public final class PositionComparator implements Comparator {

    public final int kind;

    /**
     * The kind is fixed at construction and selects one ordering for the comparator's whole life.
     */
    public PositionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Kind 0 casts both arguments to Comparable, and other kinds cast to B, so elements of the
        // wrong type throw ClassCastException.
        switch (this.kind) {
            case 0:
                return ((Comparable) o1).compareTo((Comparable) o2);
            default:
                androidx.recyclerview.widget.B b1 = (androidx.recyclerview.widget.B) o1;
                androidx.recyclerview.widget.B b2 = (androidx.recyclerview.widget.B) o2;

                // entries without a RecyclerView go last
                if ((b1.d == null) != (b2.d == null)) {
                    return b1.d == null ? 1 : -1;
                }
                // flagged entries go first
                if (b1.a != b2.a) {
                    return b1.a ? -1 : 1;
                }
                // then the higher b first
                int delta = b2.b - b1.b;
                if (delta != 0) {
                    return delta;
                }
                // then the lower c first
                delta = b1.c - b2.c;
                if (delta != 0) {
                    return delta;
                }
                // Entries equal on all four keys compare as equal.
                return 0;
        }
	  }

				
}
