/*
 * Builds and parses BER-TLV style tag-length-value records. The constructor encodes tag, length
 * and value into one byte array and records where the value starts. decode reads one record from a
 * ByteBuffer and re-encodes it through the constructor. getValue and getEncoded return copies of
 * slices of that array.
 */
package app.tlv;

import com.yubico.yubikit.core.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;

public final class Tlv {
    public final byte[] encoded;
    public final int tag;
    public final int length;
    public final int valueOffset;

    public Tlv(byte[] data, int tag) {
        this.tag = tag;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // The tag is written as minimal big-endian bytes: for 0x9F, toByteArray gives 0x00 0x9F,
        // the sign byte is dropped and only 0x9F is written.
        byte[] tagBytes = BigInteger.valueOf(tag).toByteArray();
        int tagOffset = 0;
        if (tagBytes[0] == 0) {
            tagOffset = 1;
        }
        int tagLen = tagBytes.length - tagOffset;
        out.write(tagBytes, tagOffset, tagLen);

        // Null data is treated as empty: the length is 0 and no value bytes are written.
        this.length = data == null ? 0 : data.length;
        if (this.length < 128) {
            out.write(this.length);
        } else {
            // long form: 0x80 | number of length bytes, followed by the length bytes
            byte[] lengthBytes = BigInteger.valueOf(this.length).toByteArray();
            // For example, a length of 200 gives bytes 0x00 0xC8, so 0x81 0xC8 is written.
            int lenOffset = 0;
            if (lengthBytes[0] == 0) {
                lenOffset = 1;
            }
            int lenLen = lengthBytes.length - lenOffset;
            out.write(0x80 | lenLen);
            out.write(lengthBytes, lenOffset, lenLen);
        }

        // valueOffset equals the header size, so getValue copies encoded from valueOffset up to
        // valueOffset + length.
        this.valueOffset = out.size();
        if (data != null) {
            out.write(data, 0, this.length);
        }

        this.encoded = out.toByteArray();
    }

    public static Tlv decode(ByteBuffer buf) {
        // For example, bytes 0x5F 0x2D give tag 0x5F2D, and the loop stops because 0x2D has its
        // high bit clear.
        int tag = buf.get() & 0xFF;
        // multi-byte tag: read further bytes while the last one has its high bit set
        if ((tag & 0x1F) == 0x1F) {
            tag = (tag << 8) | (buf.get() & 0xFF);
            while ((tag & 0x80) == 0x80) {
                tag = (tag << 8) | (buf.get() & 0xFF);
            }
        }

        int length = buf.get() & 0xFF;
        if (length == 0x80) {
            throw new IllegalArgumentException("Indefinite length not supported");
        } else if (length > 0x80) {
            // For example, 0x82 0x01 0x00 gives a length of 256.
            int lengthOfLength = length - 0x80;
            int newLength = 0;
            for (int i = 0; i < lengthOfLength; i++) {
                newLength = (newLength << 8) | (buf.get() & 0xFF);
            }
            length = newLength;
        }

        byte[] value = new byte[length];
        // Throws BufferUnderflowException if fewer than length bytes remain; otherwise the buffer
        // is left positioned just after the value.
        buf.get(value);
        // Because the record is re-encoded, a longer-than-needed length form in the input comes
        // out in minimal form in encoded.
        return new Tlv(value, tag);
    }

    public final byte[] getEncoded() {
        // Returns a copy, so callers cannot change the stored bytes.
        return Arrays.copyOf(this.encoded, this.encoded.length);
    }

    public final byte[] getValue() {
        int strt = this.valueOffset;
        return Arrays.copyOfRange(this.encoded, strt, this.length + strt);
    }

    @Override
    public final String toString() {
        Locale locale = Locale.ROOT;
        byte[] value = getValue();
        Object[] args = new Object[] { this.tag, this.length, StringUtils.bytesToHex(value, 0, value.length) };
        return String.format(locale, "Tlv(0x%x, %d, %s)", args);
    }
}
