/*
 * Encodes bytes to text and decodes text to bytes with the standard Base64 alphabet and '='
 * padding. A static block fills ENCODE_TABLE with the 64 output characters and DECODE_TABLE with
 * each ASCII character's 6-bit value, or -1. encode turns every 3 bytes into 4 characters and pads
 * a trailing 1 or 2 bytes. decode strips whitespace, turns every 4 characters back into 3 bytes,
 * and returns null on malformed input.
 */
package lib.pay.codec;

public final class Base64 {
    private static final boolean STRICT_MODE = false;
    private static final int ASCII_SIZE = 128;
    private static final int BASE64_SIZE = 64;
    private static final int GROUP_BITS = 24;
    private static final int BYTE_BITS = 8;
    private static final int DOUBLE_BYTE_BITS = 16;
    private static final int NIBBLE_BITS = 4;
    private static final char PAD_CHAR = '=';
    /**
     * Marks a byte's sign bit; a negative byte needs its sign-extended high bits cleared after a
     * right shift.
     */
    private static final int SIGN_BIT_MASK = -128;
    /**
     * Maps an ASCII code to its 6-bit value, or to -1 for characters outside the alphabet.
     */
    private static final byte[] DECODE_TABLE = new byte[ASCII_SIZE];
    private static final char[] ENCODE_TABLE = new char[BASE64_SIZE];

    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    private static boolean isPad(char ch) {
        return ch == PAD_CHAR;
    }

    /**
     * The range check runs first, so a character of 128 or above never indexes past DECODE_TABLE;
     * '=' maps to -1 and is not counted as Base64.
     */
    private static boolean isBase64Char(char ch) {
        return ch < ASCII_SIZE && DECODE_TABLE[ch] != -1;
    }

    /**
     * Returns null for null input and "" for an empty array. The output has 4 characters per
     * started 3-byte group: 4 bytes are 32 bits, one full group plus 8 leftover bits, so 8
     * characters.
     */
    public static String encode(byte[] raw) {
        String str = null;
        if (raw != null) {
            int totalBits = raw.length * BYTE_BITS;
            if (totalBits == 0) {
                str = "";
            } else {
                int leftover = totalBits % GROUP_BITS;
                int index = 0;
                int quad = totalBits / GROUP_BITS;
                char[] out = new char[(leftover != 0 ? quad + 1 : quad) * 4];
                int outIndex = 0;
                for (int i = 0; i < quad; i++) {
                    byte b1 = raw[index++];
                    byte b2 = raw[index++];
                    byte b3 = raw[index++];
                    byte l = (byte) (b2 & 0x0f);
                    byte k = (byte) (b1 & 0x03);
                    // A right shift sign-extends a negative byte, and the XOR clears the copied-in
                    // high bits: for b1 = -1, b1 >> 2 is still all ones, and ^ 0xc0 leaves 0x3F,
                    // which is 63. val2 keeps the top 4 bits of b2, and val3 keeps the top 2 bits
                    // of b3.
                    byte val1 = (b1 & SIGN_BIT_MASK) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
                    byte val2 = (b2 & SIGN_BIT_MASK) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 0xf0);
                    byte val3 = (b3 & SIGN_BIT_MASK) == 0 ? (byte) (b3 >> 6) : (byte) ((b3 >> 6) ^ 0xfc);
                    // The four values are b1's top 6 bits, b1's low 2 bits above b2's top 4, b2's
                    // low 4 above b3's top 2, and b3's low 6. For "Man" (0x4D 0x61 0x6E) they are
                    // 19, 22, 5 and 46, which gives "TWFu".
                    out[outIndex++] = ENCODE_TABLE[val1];
                    out[outIndex++] = ENCODE_TABLE[val2 | (k << 4)];
                    out[outIndex++] = ENCODE_TABLE[(l << 2) | val3];
                    out[outIndex++] = ENCODE_TABLE[b3 & 0x3f];
                }
                // remaining one or two bytes are padded with '='
                if (leftover == BYTE_BITS) {
                    // "M" gives 19, then its low 2 bits shifted to 16, so "TQ==".
                    byte b1 = raw[index];
                    byte k = (byte) (b1 & 0x03);
                    byte val1 = (b1 & SIGN_BIT_MASK) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
                    out[outIndex++] = ENCODE_TABLE[val1];
                    out[outIndex++] = ENCODE_TABLE[k << 4];
                    out[outIndex++] = PAD_CHAR;
                    out[outIndex] = PAD_CHAR;
                } else if (leftover == DOUBLE_BYTE_BITS) {
                    // "Ma" gives 19, 22 and 1 << 2 = 4, so "TWE=".
                    byte b1 = raw[index];
                    byte b2 = raw[index + 1];
                    byte l = (byte) (b2 & 0x0f);
                    byte k = (byte) (b1 & 0x03);
                    byte val1 = (b1 & SIGN_BIT_MASK) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
                    byte val2 = (b2 & SIGN_BIT_MASK) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 0xf0);
                    out[outIndex++] = ENCODE_TABLE[val1];
                    out[outIndex++] = ENCODE_TABLE[val2 | (k << 4)];
                    out[outIndex++] = ENCODE_TABLE[l << 2];
                    out[outIndex] = PAD_CHAR;
                }
                str = new String(out);
            }
        }
        return str;
    }

    /**
     * Returns null for null input, for a stripped length not divisible by 4, for a character
     * outside the alphabet, and for misplaced padding. Input that is empty or only whitespace
     * gives an empty array. Whitespace anywhere is ignored, so "TW Fu" decodes like "TWFu".
     */
    public static byte[] decode(String src) {
        byte[] result = null;
        if (src != null) {
            // toCharArray returns a new array, so the in-place compaction leaves src unchanged;
            // afterwards only the first len characters count.
            char[] ascii = src.toCharArray();
            int len = stripWhitespace(ascii);
            if (len % 4 == 0) {
                int quad = len / 4;
                if (quad != 0) {
                    byte[] temp = new byte[quad * 3];
                    int inIndex = 0;
                    int outIndex = 0;
                    int i;
                    // Every group but the last must be four alphabet characters; padding here
                    // counts as invalid and gives null.
                    for (i = 0; i < quad - 1; i++) {
                        char char0 = ascii[inIndex++];
                        if (!isBase64Char(char0)) {
                            return result;
                        }
                        char char1 = ascii[inIndex++];
                        if (!isBase64Char(char1)) {
                            return result;
                        }
                        char char2 = ascii[inIndex++];
                        if (!isBase64Char(char2)) {
                            return result;
                        }
                        char char3 = ascii[inIndex++];
                        if (!isBase64Char(char3)) {
                            return result;
                        }
                        byte byte0 = DECODE_TABLE[char0];
                        byte byte1 = DECODE_TABLE[char1];
                        byte byte2 = DECODE_TABLE[char2];
                        byte byte3 = DECODE_TABLE[char3];
                        // Rebuilds 3 bytes from four 6-bit values; by precedence, byte2 >> 2 & 0xf
                        // reads as (byte2 >> 2) & 0xf. Values 19, 22, 5 and 46 give 0x4D, 0x61 and
                        // 0x6E, which is "Man".
                        temp[outIndex++] = (byte) (byte0 << 2 | byte1 >> 4);
                        temp[outIndex++] = (byte) ((byte1 & 0xf) << 4 | byte2 >> 2 & 0xf);
                        temp[outIndex++] = (byte) (byte2 << 6 | byte3);
                    }
                    // the last quantum may carry padding
                    char char0 = ascii[inIndex++];
                    if (isBase64Char(char0)) {
                        char char1 = ascii[inIndex++];
                        if (isBase64Char(char1)) {
                            byte byte0 = DECODE_TABLE[char0];
                            byte byte1 = DECODE_TABLE[char1];
                            char char2 = ascii[inIndex++];
                            char char3 = ascii[inIndex];
                            // A full last group fills temp, which is already exactly quad * 3
                            // bytes, so temp is returned whole.
                            if (isBase64Char(char2) && isBase64Char(char3)) {
                                byte byte2 = DECODE_TABLE[char2];
                                byte byte3 = DECODE_TABLE[char3];
                                temp[outIndex++] = (byte) (byte0 << 2 | byte1 >> 4);
                                temp[outIndex++] = (byte) ((byte1 & 0xf) << 4 | byte2 >> 2 & 0xf);
                                temp[outIndex] = (byte) (byte2 << 6 | byte3);
                                return temp;
                            }
                            // Two pads mean one final byte, and the low 4 bits of the second value
                            // must be zero: "TQ==" (19, 16) gives 0x4D, while "TR==" (17) gives
                            // null.
                            if (isPad(char2) && isPad(char3)) {
                                if ((byte1 & 0xf) == 0) {
                                    // outIndex equals i * 3 here, because each earlier group wrote
                                    // three bytes, so the last byte lands right after the copied
                                    // ones.
                                    result = new byte[i * 3 + 1];
                                    System.arraycopy(temp, 0, result, 0, i * 3);
                                    result[outIndex] = (byte) (byte0 << 2 | byte1 >> 4);
                                }
                                return result;
                            }
                            // One pad means two final bytes, accepted only when the low 2 bits of
                            // the third value are zero.
                            if (isBase64Char(char2) && isPad(char3)) {
                                byte byte2 = DECODE_TABLE[char2];
                                if ((byte2 & 3) == 0) {
                                    result = new byte[i * 3 + 2];
                                    System.arraycopy(temp, 0, result, 0, i * 3);
                                    result[outIndex] = (byte) (byte0 << 2 | byte1 >> 4);
                                    result[outIndex + 1] = (byte) ((byte1 & 0xf) << 4 | byte2 >> 2 & 0xf);
                                    return result;
                                }
                            }
                            // Any other ending gives null, such as a pad followed by a data
                            // character, or a single pad with non-zero leftover bits.
                            return result;
                        }
                    }
                    // Reached when the first or second character of the last group is not in the
                    // alphabet.
                    return result;
                }
                // A stripped length of 0 gives an empty array, not null.
                result = new byte[0];
            }
        }
        return result;
    }

    /**
     * Moves each non-whitespace character forward in the same array and returns how many were
     * kept: " a b" becomes "ab b" and the method returns 2. Characters past that count keep their
     * old values.
     */
    private static int stripWhitespace(char[] chars) {
        int out = 0;
        if (chars != null) {
            int i = 0;
            int length = chars.length;
            while (i < length) {
                int out2;
                if (isWhitespace(chars[i])) {
                    out2 = out;
                } else {
                    out2 = out + 1;
                    chars[out] = chars[i];
                }
                i++;
                out = out2;
            }
        }
        return out;
    }

    static {
        // Every entry starts at -1, so any character not set below is rejected by isBase64Char.
        for (int i = 0; i < ASCII_SIZE; i++) {
            DECODE_TABLE[i] = -1;
        }
        // 'A' to 'Z' map to 0 to 25, 'a' to 'z' to 26 to 51, '0' to '9' to 52 to 61, '+' to 62 and
        // '/' to 63; ENCODE_TABLE is filled as the inverse.
        for (int i = 90; i >= 65; i--) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (int i = 122; i >= 97; i--) {
            DECODE_TABLE[i] = (byte) ((i - 97) + 26);
        }
        for (int i = 57; i >= 48; i--) {
            DECODE_TABLE[i] = (byte) ((i - 48) + 52);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (i + 65);
        }
        int charI = 0;
        for (int i = 26; i <= 51; i++) {
            ENCODE_TABLE[i] = (char) (charI + 97);
            charI++;
        }
        charI = 0;
        for (int i = 52; i <= 61; i++) {
            ENCODE_TABLE[i] = (char) (charI + 48);
            charI++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}
