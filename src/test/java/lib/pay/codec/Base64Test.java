/*
 * Compares Base64's encode and decode with java.util.Base64, and checks that decode skips
 * whitespace and answers null to malformed input.
 */
package lib.pay.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Base64Test {

    @Test
    public void roundTripMatchesTheStandardCodecForEveryPadding() {
        // Lengths 0 to 7 cover every remainder mod 3, so the encodings have no, one and two pad
        // characters.
        for (int n = 0; n <= 7; n++) {
            byte[] raw = new byte[n];
            for (int i = 0; i < n; i++) {
                // Steps of 97 from -128 spread the bytes over the signed byte range.
                raw[i] = (byte) (i * 97 - 128);
            }
            String encoded = Base64.encode(raw);
            assertEquals(java.util.Base64.getEncoder().encodeToString(raw), encoded);
            assertArrayEquals(raw, Base64.decode(encoded));
        }
        assertNull(Base64.encode(null));
    }

    @Test
    public void decodeSkipsWhitespace() {
        assertArrayEquals("hello".getBytes(), Base64.decode(" aGVs\r\nbG8=\t"));
        // Input that is only whitespace decodes to an empty array, not null.
        assertEquals(0, Base64.decode(" \n").length);
    }

    @Test
    public void malformedInputGivesNull() {
        assertNull(Base64.decode(null));
        assertNull(Base64.decode("abc"));
        assertNull(Base64.decode("ab=c"));
        assertNull(Base64.decode("a*cd"));
        assertNull(Base64.decode("=AAAAAAA"));
        // "aGVsbG8=" above is hello; "9" differs from "8" in the last data character's two low
        // bits, which a single pad character requires to be zero.
        assertNull(Base64.decode("aGVsbG9="));
    }
}
