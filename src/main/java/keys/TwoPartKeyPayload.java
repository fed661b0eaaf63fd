package keys;

import Uc.KeyMaterialBase;

import z0.BindingHelper;

public final class TwoPartKeyPayload extends KeyMaterialBase {
    public final byte[] firstPart;
    public final byte[] secondPart;

    // The last 32 bytes form the second part, everything before them the first.
    public TwoPartKeyPayload(ClearDataType clearDataType, byte[] encoded) {
        super(clearDataType);
        // Input must hold at least 32 bytes. A 48-byte input gives a 16-byte first part; exactly
        // 32 bytes give an empty first part.
        this.firstPart = BindingHelper.O(0, encoded.length - 32, encoded);
        this.secondPart = BindingHelper.O(encoded.length - 32, encoded.length, encoded);
    }

    public TwoPartKeyPayload(ClearDataType clearDataType, byte[] first, byte[] second) {
        super(clearDataType);
        this.firstPart = BindingHelper.J(first);
        this.secondPart = BindingHelper.J(second);
    }
}
