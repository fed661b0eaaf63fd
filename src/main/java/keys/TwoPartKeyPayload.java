/*
 * Holds a key as two byte arrays and passes false as the private flag to MLKEMKeyParameters.
 */
package keys;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;

import org.bouncycastle.util.Arrays;

public final class TwoPartKeyPayload extends MLKEMKeyParameters {
    public final byte[] firstPart;
    public final byte[] secondPart;

    // The last 32 bytes form the second part, everything before them the first.
    public TwoPartKeyPayload(MLKEMParameters clearDataType, byte[] encoded) {
        super(false, clearDataType);
        // For an 800-byte input, bytes 0 to 767 become the first part and bytes 768 to 799 the
        // second. Input shorter than 32 bytes gives an invalid range.
        this.firstPart = Arrays.copyOfRange(encoded, 0, encoded.length - 32);
        this.secondPart = Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length);
    }

    public TwoPartKeyPayload(MLKEMParameters clearDataType, byte[] first, byte[] second) {
        super(false, clearDataType);
        // The arrays are cloned, so later changes to the caller's arrays do not reach this key.
        this.firstPart = Arrays.clone(first);
        this.secondPart = Arrays.clone(second);
    }
}
