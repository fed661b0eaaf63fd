/*
 * Maps a rail-signal code string to an ImageId through one stateless shared instance. Only the
 * exact strings in the switch are recognised, and anything else, including null, yields
 * ImageId.ID_UNSPECIFIED.
 */
package cz.melterel.etd.xmlttp.model;

import app.bitmap.ImageId;

public final class PointToIdConvertor {
    public static final int $stable = 0;
    /**
     * The shared instance. The private constructor makes this the only one.
     */
    public static final PointToIdConvertor INSTANCE = new PointToIdConvertor();

    private PointToIdConvertor() {
    }

    /**
     * Returns the image for a signal code. Several codes share an image: "12" and "13" both give
     * ID_33. Codes with no case, such as "11" or "14", fall through to ID_UNSPECIFIED.
     */
    public final ImageId getIdFromElRailSignalCode(String signalCode) {
        if (signalCode != null) {
            // Branches on String.hashCode and then confirms with equals, so a different string
            // with the same hash breaks out to the default. For example, "1" hashes to 49 and "10"
            // to 49*31+48 = 1567. Matching is exact, so "010" or " 10" also give ID_UNSPECIFIED.
            switch (signalCode.hashCode()) {
                case 1567:
                    if (signalCode.equals("10")) {
                        return ImageId.ID_DELICNIK;
                    }
                    break;
                case 1569:
                    if (signalCode.equals("12")) {
                        return ImageId.ID_33;
                    }
                    break;
                case 1570:
                    if (signalCode.equals("13")) {
                        return ImageId.ID_33;
                    }
                    break;
                case 1572:
                    if (signalCode.equals("15")) {
                        return ImageId.ID_28;
                    }
                    break;
                case 1573:
                    if (signalCode.equals("16")) {
                        return ImageId.ID_30;
                    }
                    break;
                case 1574:
                    if (signalCode.equals("17")) {
                        return ImageId.ID_31;
                    }
                    break;
                case 1575:
                    if (signalCode.equals("18")) {
                        return ImageId.ID_34;
                    }
                    break;
                case 1576:
                    if (signalCode.equals("19")) {
                        return ImageId.ID_37;
                    }
                    break;
                case 1598:
                    if (signalCode.equals("20")) {
                        return ImageId.ID_36;
                    }
                    break;
                case 1599:
                    if (signalCode.equals("21")) {
                        return ImageId.ID_35;
                    }
                    break;
                case 49:
                    if (signalCode.equals("1")) {
                        return ImageId.ID_38;
                    }
                    break;
                case 50:
                    if (signalCode.equals("2")) {
                        return ImageId.ID_39;
                    }
                    break;
            }
        }
        return ImageId.ID_UNSPECIFIED;
    }
}
