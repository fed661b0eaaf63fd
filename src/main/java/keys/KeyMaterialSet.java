package keys;

import Uc.KeyMaterialBase;

import z0.BindingHelper;

/**
 * Each key goes through BindingHelper.J both when stored and when returned, and new accessors
 * should do the same. Getters exist only for the third, fourth and fifth keys.
 */
public final class KeyMaterialSet extends KeyMaterialBase {
    public final byte[] firstKey;
    public final byte[] secondKey;
    public final byte[] thirdKey;
    public final byte[] fourthKey;
    public final byte[] fifthKey;

    public KeyMaterialSet(ClearDataType clearDataType, byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        super(clearDataType);
        this.firstKey = BindingHelper.J(first);
        this.secondKey = BindingHelper.J(second);
        this.thirdKey = BindingHelper.J(third);
        this.fourthKey = BindingHelper.J(fourth);
        this.fifthKey = BindingHelper.J(fifth);
    }

    public final byte[] getFifthKey() {
        return BindingHelper.J(this.fifthKey);
    }

    public final byte[] getFourthKey() {
        return BindingHelper.J(this.fourthKey);
    }

    public final byte[] getThirdKey() {
        return BindingHelper.J(this.thirdKey);
    }
}
