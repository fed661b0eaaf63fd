/*
 * Holds three untyped slots whose meaning depends on the method called. d() detaches an entry from
 * a map of lists in an f0.m_2. createCipher sets up a Cipher for decryption from an algorithm
 * identifier and its optional encoded parameters. buildGcmKey and buildCmacKey check parameters
 * against key material and an ID requirement before assembling a key with its output prefix. Each
 * method casts the fields to different types, so an object must be built with the values that fit
 * the one method it will serve.
 */
package app.evmerio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public final class KeyBuilder implements f0.k_2 {
    /**
     * An Integer ID in the key builders, the Wa.a_2 entry in d(), the wc.c_2 provider registry in
     * createCipher.
     */
    public Object idRequirement;
    /**
     * f0.m_2 in d(), rc.a_2 in createCipher, n5.x_2 or t5.e_2 in the key builders.
     */
    public Object parameters;
    /**
     * The String map key in d(), the Key in createCipher, the I3.l_2 holding key bytes in the key
     * builders.
     */
    public Object keyMaterial;

    public KeyBuilder() {
    }

    public KeyBuilder(Object idRequirement, Object parameters, Object keyMaterial) {
        this.idRequirement = idRequirement;
        this.parameters = parameters;
        this.keyMaterial = keyMaterial;
    }

    public KeyBuilder(Runnable runnable) {
        this.keyMaterial = new CopyOnWriteArrayList();
        this.idRequirement = new HashMap();
        this.parameters = runnable;
    }

    // Removes this provider from its key's list and drops the key once the list is empty
    public void d() {
        // parameters is the f0.m_2 whose map c is edited, keyMaterial the String key and
        // idRequirement the entry to take out; a key with no list leaves the map unchanged.
        f0.m_2 registryHolder = (f0.m_2) parameters;
        Map map = registryHolder.c;
        String str = (String) keyMaterial;
        List list = (List) map.remove(str);
        if (list != null) {
            list.remove((Wa.a_2) idRequirement);
        }
        if (list != null && !list.isEmpty()) {
            registryHolder.c.put(str, list);
        }
    }

    /**
     * Returns a Cipher in mode 2 (Cipher.DECRYPT_MODE) for the algorithm named by the identifier's
     * d string. It is initialised in one of three ways: with AlgorithmParameters decoded from the
     * encoded parameters, with an IvParameterSpec, or with the key alone.
     */
    public Cipher createCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, vc.c_2 {
        Cipher cipher;
        IvParameterSpec ivParameterSpec;
        rc.a_2 cipherSpecInfo = (rc.a_2) this.parameters;
        Vb.C_2 digest = cipherSpecInfo.d;
        wc.c_2 providerRegistry = (wc.c_2) this.idRequirement;
        Cipher cipher2 = providerRegistry.a(digest);
        Vb.i_2 encodableParams = cipherSpecInfo.e;
        Vb.C_2 digest2 = cipherSpecInfo.d;
        String str = digest2.d;
        Key key = (Key) this.keyMaterial;
        // Parameters count as present only when non-null and not a Vb.y_2 instance; otherwise the
        // else branches below run.
        if (encodableParams != null && !(encodableParams instanceof Vb.y_2)) {
            try {
                try {
                    // The parameters name comes from the static wc.c_2.b map when it has an entry
                    // and the provider knows it; otherwise the identifier string is tried, and its
                    // NoSuchAlgorithmException reaches the catch below.
                    String str2 = (String) wc.c_2.b.get(digest2);
                    wc.b_2 providerHelper = providerRegistry.a;
                    AlgorithmParameters algorithmParameters = null;
                    if (str2 != null) {
                        try {
                            providerHelper.getClass();
                            algorithmParameters = AlgorithmParameters.getInstance(str2);
                        } catch (NoSuchAlgorithmException unused) {
                        }
                    }
                    if (algorithmParameters == null) {
                        str2 = digest2.d;
                        providerHelper.getClass();
                        algorithmParameters = AlgorithmParameters.getInstance(str2);
                    }
                    try {
                        // ASN.1 decoding is tried first; any failure retries with the default
                        // encoding, and an IOException from that retry is wrapped in vc.c_2.
                        algorithmParameters.init(encodableParams.d().getEncoded(), "ASN.1");
                        cipher = cipher2;
                    } catch (Exception unused2) {
                        cipher = cipher2;
                        try {
                            algorithmParameters.init(encodableParams.d().getEncoded());
                        } catch (IOException e) {
                            throw new vc.c_2("error encoding algorithm parameters.", e);
                        }
                    }
                    cipher = cipher2;
                    cipher.init(2, key, algorithmParameters);
                    return cipher;
                } catch (NoSuchAlgorithmException e2) {
                    // Without provider support for the parameters, these algorithms take the octet string as IV
                    if (str.equals(vc.a_2.a.d) || str.equals(vc.b_2.a) || str.equals("1.3.6.1.4.1.188.7.1.1.2") || str.equals(vc.b_2.b) || str.equals(vc.b_2.c) || str.equals(vc.b_2.d)) {
                        cipher = cipher2;
                        // The d bytes of Vb.E_2.x(encodableParams) become the IV; control then
                        // falls through to the init at the end.
                        ivParameterSpec = new IvParameterSpec(Vb.E_2.x(encodableParams).d);
                    } else {
                        // Identifiers outside the list rethrow the same exception.
                        throw e2;
                    }
                }
            } catch (NoSuchAlgorithmException e3) {
                throw e3;
            }
        } else if (str.equals(vc.a_2.a.d) || str.equals(vc.b_2.a) || str.equals("1.3.6.1.4.1.188.7.1.1.2") || str.equals("1.2.840.113533.7.66.10")) {
            // These algorithms get an all-zero IV when no parameters are given
            cipher = cipher2;
            ivParameterSpec = new IvParameterSpec(new byte[8]);
        } else {
            cipher = cipher2;
            // With no usable parameters and no fixed IV rule for the identifier, the cipher is
            // initialised from the key alone.
            cipher.init(2, key);
            return cipher;
        }
        // Shared exit for both IV branches.
        cipher.init(2, key, ivParameterSpec);
        return cipher;
    }

    /**
     * Rules: parameters and key material non-null; the key's byte length equals parameters.b;
     * variant n5.w_2.e requires idRequirement null, and any other variant requires it set.
     */
    public n5.s_2 buildGcmKey() throws GeneralSecurityException {
        n5.x_2 aesGcmParameters = (n5.x_2) this.parameters;
        if (aesGcmParameters == null || this.keyMaterial == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        // Key length is read from the byte array inside the key material's z5.a_2; 16 key bytes
        // pass only if parameters.b is 16.
        int length = ((z5.a_2) ((I3.l_2) this.keyMaterial).e).a.length;
        if (aesGcmParameters.b != length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        n5.w_2 variant = n5.w_2.e;
        n5.w_2 variant2 = aesGcmParameters.e;
        if (variant2 != variant && this.idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (variant2 == variant && this.idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        // The prefix is empty for variant e. For d and c it is five bytes: a marker (0 for d, 1
        // for c), then the ID as a big-endian int, so ID 258 under d gives 00 00 00 01 02. Any
        // other variant leaves null and reaches the IllegalStateException.
        z5.a_2 copyFrom = variant2 == variant ? z5.a_2.a(new byte[0]) : variant2 == n5.w_2.d ? z5.a_2.a(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.idRequirement).intValue()).array()) : variant2 == n5.w_2.c ? z5.a_2.a(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.idRequirement).intValue()).array()) : null;
        if (copyFrom != null) {
            return new n5.s_2((n5.x_2) this.parameters, (I3.l_2) this.keyMaterial, copyFrom, (Integer) this.idRequirement);
        }
        throw new IllegalStateException("Unknown AesGcmParameters.Variant: " + ((n5.x_2) this.parameters).e);
    }

    /**
     * Same checks as buildGcmKey, using t5.e_2 parameters with variant field d, producing t5.a_2.
     */
    public t5.a_2 buildCmacKey() throws GeneralSecurityException {
        t5.e_2 aesCmacParameters = (t5.e_2) this.parameters;
        if (aesCmacParameters == null || this.keyMaterial == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        int length = ((z5.a_2) ((I3.l_2) this.keyMaterial).e).a.length;
        if (aesCmacParameters.b != length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        t5.d_2 variant = t5.d_2.e;
        t5.d_2 variant2 = aesCmacParameters.d;
        if (variant2 != variant && this.idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (variant2 == variant && this.idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        // Variants d and c both take marker 0 and b takes marker 1, so ID 7 under c gives 00 00 00
        // 00 07; variant e gives an empty prefix.
        z5.a_2 copyFrom = variant2 == variant ? z5.a_2.a(new byte[0]) : (variant2 == t5.d_2.d || variant2 == t5.d_2.c) ? z5.a_2.a(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.idRequirement).intValue()).array()) : variant2 == t5.d_2.b ? z5.a_2.a(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.idRequirement).intValue()).array()) : null;
        if (copyFrom != null) {
            return new t5.a_2((t5.e_2) this.parameters, (I3.l_2) this.keyMaterial, copyFrom, (Integer) this.idRequirement);
        }
        throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + ((t5.e_2) this.parameters).d);
    }
}
