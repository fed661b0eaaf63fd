package keys;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;

import org.bouncycastle.util.Arrays;

/**
 * Each key goes through Arrays.clone both when stored and when returned, and new accessors
 * should do the same. Getters exist only for the third, fourth and fifth keys.
 */
public final class KeyMaterialSet extends MLKEMKeyParameters {
    public final byte[] firstKey;
    public final byte[] secondKey;
    public final byte[] thirdKey;
    public final byte[] fourthKey;
    public final byte[] fifthKey;

    public KeyMaterialSet(MLKEMParameters clearDataType, byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        super(true, clearDataType);
        this.firstKey = Arrays.clone(first);
        this.secondKey = Arrays.clone(second);
        this.thirdKey = Arrays.clone(third);
        this.fourthKey = Arrays.clone(fourth);
        this.fifthKey = Arrays.clone(fifth);
    }

    public final byte[] getFifthKey() {
        return Arrays.clone(this.fifthKey);
    }

    public final byte[] getFourthKey() {
        return Arrays.clone(this.fourthKey);
    }

    public final byte[] getThirdKey() {
        return Arrays.clone(this.thirdKey);
    }
}
