/*
 * Converts between bytes and standard Base64 text with '+', '/' and '=' padding, using two lookup
 * tables that the static block fills once. encode packs each 3 bytes into 4 alphabet characters
 * and pads the last group. decode strips spaces, tabs and line breaks in place, then turns each
 * group of 4 characters back into up to 3 bytes. decode returns null rather than throwing on
 * malformed input, and both methods return null for null input.
 */
package com.pelvario.ttb.pay;

/**
 * Base64 编码与解码
 */
public final class Base64 {
    private static final int DECODE_TABLE_SIZE = 128;
    private static final int ENCODE_ALPHABET_SIZE = 64;
    private static final int BASE64_BITS = 24;
    private static final int BYTE_BITS = 8;
    private static final int TWO_BYTE_BITS = 16;
    private static final int FOUR = 4;
    private static final int NEGATIVE = -128;
    /**
     * Maps an ASCII character to its 6-bit value, or to -1 for any character outside the alphabet,
     * including '='.
     */
    private static byte[] DECODE_TABLE = new byte[DECODE_TABLE_SIZE];
    /**
     * Maps a 6-bit value to its alphabet character.
     */
    private static char[] ENCODE_TABLE = new char[ENCODE_ALPHABET_SIZE];
    private static char PAD = '=';

    private static boolean isPad(char octect) {
        return (octect == PAD);
    }

    private static boolean isBase64(char c) {
        // The range test comes first so that a character at or above 128 never indexes past the
        // table.
        return (c < DECODE_TABLE_SIZE && DECODE_TABLE[c] != -1);
    }

    public static String encode(byte[] binaryData) {

        if (binaryData == null) {
            return null;
        }

        int lengthDataBits = binaryData.length * BYTE_BITS;
        if (lengthDataBits == 0) {
            return "";
        }

        // The bits left after whole 3-byte groups are 0, 8 or 16. For example, 5 bytes give 40
        // bits: one triplet, a 16-bit remainder, so 2 quartets and 8 characters.
        int fewerThan24bits = lengthDataBits % BASE64_BITS;
        int numberTriplets = lengthDataBits / BASE64_BITS;
        int numberQuartet;
        if (fewerThan24bits != 0) {
            numberQuartet = numberTriplets + 1;
        } else {
            numberQuartet = numberTriplets;
        }
        char encodedData[] = null;

        encodedData = new char[numberQuartet * FOUR];

        byte k = 0;
        byte l = 0;
        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        byte b5 = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        int i = 0;

        for (i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];

            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);
            // Shifting a negative byte fills the high bits with ones, and XOR with 0xc0 clears
            // them. For 0xFF, -1 >> 2 ^ 0xc0 casts to 63. The b2 and b3 lines do the same with
            // 0xf0 and 0xfc.
            b4 = ((b1 & NEGATIVE) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0));
            b5 = ((b2 & NEGATIVE) == 0 ? (byte) (b2 >> 4)
                    : (byte) ((b2) >> 4 ^ 0xf0));
            byte val1 = ((b3 & NEGATIVE) == 0 ? (byte) (b3 >> 6)
                    : (byte) ((b3) >> 6 ^ 0xfc));
            byte val2 = (byte) (b3 & 0x3f);
            encodedData[encodedIndex++] = ENCODE_TABLE[b4];
            // Joins the low 2 bits of the first byte with the high 4 bits of the second. The next
            // line joins the low 4 bits of the second with the high 2 bits of the third.
            encodedData[encodedIndex++] = ENCODE_TABLE[b5 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2];
        }

        // One leftover byte gives two characters and two pads; two leftover bytes give three
        // characters and one pad.
        if (fewerThan24bits == BYTE_BITS) {
            b1 = binaryData[dataIndex++];
            k = (byte) (b1 & 0x03);
            b4 = ((b1 & NEGATIVE) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0));
            encodedData[encodedIndex++] = ENCODE_TABLE[b4];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = PAD;
            encodedData[encodedIndex++] = PAD;
        } else if (fewerThan24bits == TWO_BYTE_BITS) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);
            b4 = ((b1 & NEGATIVE) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0));
            b5 = ((b2 & NEGATIVE) == 0 ? (byte) (b2 >> 4)
                    : (byte) ((b2) >> 4 ^ 0xf0));
            encodedData[encodedIndex++] = ENCODE_TABLE[b4];
            encodedData[encodedIndex++] = ENCODE_TABLE[b5 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex++] = PAD;
        }
        return new String(encodedData);
    }

    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }

        char base64Data[] = encoded.toCharArray();
        // Whitespace is removed before the length check, so wrapped input still decodes.
        int len = removeWhiteSpace(base64Data);

        // Text whose length without whitespace is not a multiple of 4 returns null; text with
        // nothing left returns an empty array.
        if (len % FOUR != 0) {
            return null;
        }

        int numberQuadruple = (len / FOUR);

        if (numberQuadruple == 0) {
            return new byte[0];
        }
        byte decodedData[] = null;
        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        char d1 = 0;
        char d2 = 0;
        char d3 = 0;
        char d4 = 0;

        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        // Sized for full groups; the padded cases below copy into a shorter array.
        decodedData = new byte[(numberQuadruple) * 3];

        // Every group except the last must be four alphabet characters, so a '=' before the final
        // group returns null.
        for (; i < numberQuadruple - 1; i++) {
            if (!isBase64((d1 = base64Data[dataIndex++]))
                    || !isBase64((d2 = base64Data[dataIndex++]))
                    || !isBase64((d3 = base64Data[dataIndex++]))
                    || !isBase64((d4 = base64Data[dataIndex++]))) {
                return null;
            }
            b1 = DECODE_TABLE[d1];
            b2 = DECODE_TABLE[d2];
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            // b1 to b4 are 0 to 63, so they never sign-extend here; the casts drop any bits above
            // the eighth.
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) ((b2 & 0x0f) << 4
                    | ((b3 >> 2) & 0x0f));
            decodedData[encodedIndex++] = (byte) (b4 | (b3 << 6));
        }
        if (!isBase64((d1 = base64Data[dataIndex++])) || !isBase64((d2 = base64Data[dataIndex++]))) {
            return null;
        }
        b1 = DECODE_TABLE[d1];
        b2 = DECODE_TABLE[d2];
        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        // The last group decides the output length: "xx==" adds one byte, "xxx=" adds two, and
        // four alphabet characters add three. Any other mix of pads returns null.
        if (!isBase64(d3) || !isBase64(d4)) {
            if (isPad(d3) && isPad(d4)) {
                // The bits of the second character that would fall past the single byte must be
                // zero, or null is returned. The "xxx=" case checks the low 2 bits of the third
                // character in the same way.
                if ((b2 & 0x0f) != 0) {
                    return null;
                }
                byte tmp[] = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            } else if (!isPad(d3) && isPad(d4)) {
                b3 = DECODE_TABLE[d3];
                if ((b3 & 0x03) != 0) {
                    return null;
                }
                // Here i equals numberQuadruple - 1 and encodedIndex equals i * 3, so a single
                // 4-character input ending in one pad gives i = 0 and a 2-byte result.
                byte tmp[] = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                tmp[encodedIndex] = (byte) (((b2 & 0x0f) << 4) | ((b3 >> 2) & 0x0f));
                return tmp;
            } else {
                return null;
            }
        } else {
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) ((b2 & 0x0f) << 4
                    | ((b3 >> 2) & 0x0f));
            decodedData[encodedIndex++] = (byte) (b4 | (b3 << 6));
            return decodedData;
        }
    }

    /**
     * Moves the non-whitespace characters to the front of the same array and returns their count.
     * Characters past that count are left stale, and decode never reads them.
     */
    private static int removeWhiteSpace(char[] data) {
        if (data == null) {
            return 0;
        }
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhiteSpace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    private static boolean isWhiteSpace(char octect) {
        return (octect == ' ' || octect == '\r' || octect == '\n'
                || octect == '\t');
    }

    static {

        // Every slot starts at -1, so any character not set below is rejected by isBase64.
        for (int idx = 0; idx < DECODE_TABLE_SIZE; ++idx) {
            DECODE_TABLE[idx] = -1;
        }
        for (int idx = 'Z'; idx >= 'A'; --idx) {
            DECODE_TABLE[idx] = (byte) (idx - 'A');
        }
        for (int idx = 'z'; idx >= 'a'; --idx) {
            DECODE_TABLE[idx] = (byte) (idx - 'a' + 26);
        }
        for (int idx = '9'; idx >= '0'; --idx) {
            DECODE_TABLE[idx] = (byte) (idx - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int idx = 0; idx <= 25; ++idx) {
            ENCODE_TABLE[idx] = (char) ('A' + idx);
        }
        for (int idx = 26, offset = 0; idx <= 51; ++idx, ++offset) {
            ENCODE_TABLE[idx] = (char) ('a' + offset);
        }
        for (int idx = 52, offset = 0; idx <= 61; ++idx, ++offset) {
            ENCODE_TABLE[idx] = (char) ('0' + offset);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

}
