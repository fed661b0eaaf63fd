/*
 * Holds a row's reporting flags: whether it has a report obligation, a manual obligation and a
 * departure confirmation. Equality, hash and text cover all three flags. isDepartureConfirm is
 * both mutable and included in the hash, so changing it alters the hash of an instance already
 * held in a hash set or map.
 */
package app.model.rows;


public final class RowXmlObligationStatus {
    public boolean isDepartureConfirm;
    public final boolean isManuallyReportObligation;
    public final boolean isReportObligation;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowXmlObligationStatus)) {
            return false;
        }
        RowXmlObligationStatus rowXmlObligationStatus = (RowXmlObligationStatus) obj;
        return this.isReportObligation == rowXmlObligationStatus.isReportObligation && this.isManuallyReportObligation == rowXmlObligationStatus.isManuallyReportObligation && this.isDepartureConfirm == rowXmlObligationStatus.isDepartureConfirm;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isDepartureConfirm) + (Boolean.hashCode(this.isReportObligation) * 31 + Boolean.hashCode(this.isManuallyReportObligation)) * 31;
    }

    @Override
    public final String toString() {
        boolean z = this.isReportObligation;
        boolean z2 = this.isManuallyReportObligation;
        boolean z3 = this.isDepartureConfirm;
        StringBuilder sb = new StringBuilder("RowXmlObligationStatus(isReportObligation=");
        sb.append(z);
        sb.append(", isManuallyReportObligation=");
        sb.append(z2);
        sb.append(", isDepartureConfirm=");
        sb.append(z3);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The only constructor takes just the report flag, so the manual flag is false for every
     * instance. Departure confirmation starts false until the public field is set.
     */
    public RowXmlObligationStatus(boolean z) {
        this.isReportObligation = z;
        this.isManuallyReportObligation = false;
        this.isDepartureConfirm = false;
    }
}
