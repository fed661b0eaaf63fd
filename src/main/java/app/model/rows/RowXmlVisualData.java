package app.model.rows;



/**
 * isFocused and isHovered take no part in equals, hashCode or toString.
 */
public final class RowXmlVisualData {
    public boolean isFocused;
    public boolean isHovered;
    public boolean isHighLight = false;
    public boolean isHighlightManually = false;
    public boolean isDepartureHighLight = false;
    /** Drawn purple (set by nothing but a row's own state); not part of equals. */
    public boolean isPurple = false;
    /** Drawn with the zebra border; not part of equals. */
    public boolean isBordered = false;

    /** The row's top border (RowFactory.markTopBorders marks it as focused). */
    public boolean getHasBorder() {
        return this.isFocused;
    }

    /** The blinking departure shows as a white patch on the row. */
    public boolean isWhiteBackground() {
        return this.isDepartureHighLight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowXmlVisualData)) {
            return false;
        }
        RowXmlVisualData rowXmlVisualData = (RowXmlVisualData) obj;
        // Two instances that differ only in focus or hover compare equal.
        return this.isHighLight == rowXmlVisualData.isHighLight && this.isHighlightManually == rowXmlVisualData.isHighlightManually && this.isDepartureHighLight == rowXmlVisualData.isDepartureHighLight;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isDepartureHighLight) + (Boolean.hashCode(this.isHighLight) * 31 + Boolean.hashCode(this.isHighlightManually)) * 31;
    }

    @Override
    public final String toString() {
        boolean z = this.isHighLight;
        boolean z2 = this.isHighlightManually;
        boolean z3 = this.isDepartureHighLight;
        // The labels drop the "is" prefix of the field names.
        StringBuilder sb = new StringBuilder("RowXmlVisualData(highLight=");
        sb.append(z);
        sb.append(", highlightManually=");
        sb.append(z2);
        sb.append(", departureHighLight=");
        return sb.append(z3).append(")").toString();
    }
}
