/*
 * Immutable value holding three station flags (arrival, passage, departure). Equality, hashing and
 * text all use every flag, so two instances with the same flags act as the same key in hash-based
 * collections.
 */
package app.model.rows;


public final class AdditionalStationType {
    public final boolean isArrival;
    public final boolean isDeparture;
    public final boolean isPassage;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdditionalStationType)) {
            return false;
        }
        AdditionalStationType additionalStationType = (AdditionalStationType) obj;
        return this.isArrival == additionalStationType.isArrival && this.isPassage == additionalStationType.isPassage && this.isDeparture == additionalStationType.isDeparture;
    }

    @Override
    public final int hashCode() {
        // Combines isArrival, then isPassage, then isDeparture with multiplier 31, using the same
        // fields that equals compares.
        return Boolean.hashCode(this.isDeparture) + (Boolean.hashCode(this.isArrival) * 31 + Boolean.hashCode(this.isPassage)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdditionalStationType(isArrival=");
        sb.append(this.isArrival);
        sb.append(", isPassage=");
        sb.append(this.isPassage);
        sb.append(", isDeparture=");
        return sb.append(this.isDeparture).append(")").toString();
    }

    /**
     * Arguments come in the order arrival, passage, departure, which differs from the field
     * declaration order, so a caller passing departure second sets isPassage instead.
     */
    public AdditionalStationType(boolean z, boolean z2, boolean z3) {
        this.isArrival = z;
        this.isPassage = z2;
        this.isDeparture = z3;
    }
}
