/*
 * Mutable pair of integer positions, one for ascending order and one for descending order.
 * Equality and hash use both fields, so changing either field after storing the object as a hash
 * key breaks lookups.
 */
package app.model.rows;

public final class PositionInList {
    public int ascentPosition;
    public int descentPosition;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionInList)) {
            return false;
        }
        PositionInList positionInList = (PositionInList) obj;
        return this.ascentPosition == positionInList.ascentPosition && this.descentPosition == positionInList.descentPosition;
    }

    @Override
    public final int hashCode() {
        // The + 0 leaves the value unchanged, so the result is ascentPosition*31 +
        // descentPosition; for example, (2, 5) gives 67.
        return Integer.hashCode(this.descentPosition) + ((Integer.hashCode(this.ascentPosition) + 0) * 31);
    }

    @Override
    public final String toString() {
        return "PositionInList(ascentPosition=" + this.ascentPosition + ", descentPosition=" + this.descentPosition + ")";
    }

    public PositionInList(int i, int i2) {
        this.ascentPosition = i;
        this.descentPosition = i2;
    }
}
