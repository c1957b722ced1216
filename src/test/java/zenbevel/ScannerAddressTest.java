/*
 * Plain JUnit tests of ScannerAddress's constructors, its table and its toString layout. The
 * timeouts make a test fail instead of hang if a constructor's or table()'s state machine never
 * reaches its return state.
 */
package zenbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScannerAddressTest {

    @Test(timeout = 10000)
    public void constructorsAndTableReturnInAnyOrder() {
        // Three rounds check that repeated construction and table() calls give the same results
        // each time.
        for (int i = 0; i < 3; i++) {
            ScannerAddress full = new ScannerAddress(0x7f00beefL, "42");
            assertEquals(0x7f00beefL, full.address);
            assertEquals("42", full.value);

            ScannerAddress empty = new ScannerAddress();
            assertEquals(0, empty.address);
            assertNull(empty.value);

            assertEquals(27, ScannerAddress.table().length);
            // table() returns the same array each time rather than building a new one.
            assertSame(ScannerAddress.table(), ScannerAddress.table());
        }
    }

    @Test(timeout = 10000)
    public void toStringJoinsObjectLabelsAddressAndValue() {
        ScannerAddress address = new ScannerAddress(0x7f00beefL, "42");
        String text = address.toString();
        String object = ScannerAddress.class.getName() + "@" + Integer.toHexString(address.hashCode());

        assertTrue(text, text.startsWith(object));
        assertTrue(text, text.endsWith("42"));
        // Labels of 1, 15 and 11 characters, the table's three slices, stand around the address.
        assertEquals(object.length() + 1 + 15 + "7f00beef".length() + 11 + 2, text.length());
        // The hex address starts after the object text, the 1-character label and the 15-character
        // label.
        assertEquals("7f00beef", text.substring(object.length() + 16, object.length() + 24));
    }
}
