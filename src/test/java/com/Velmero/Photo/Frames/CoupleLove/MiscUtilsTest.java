/*
 * Checks MiscUtils helpers directly: int conversions, byte concatenation and XOR with their bounds
 * checks, doubleBlock, escapeBytes, parseSeekTable, awaitResult and updateAdDebugLogging. Most
 * cases feed boundary values and assert both the result and the exception on the first value past
 * a limit. The last two tests set static fields on other classes before calling, and the logging
 * test also waits for work that finishes off the test thread.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static com.Velmero.Photo.Frames.CoupleLove.TestSupport.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.frame.listeners.MiscUtils;

import com.google.android.gms.internal.ads.ep1;
import com.google.android.gms.internal.ads.ki1;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.w82;
import com.google.android.gms.internal.ads.z;
import com.google.android.gms.internal.ads.zn1;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsTest {

    private static byte[] hex(String hex) {
        // The leading 01 keeps leading zero bytes and stops BigInteger from adding a sign byte; it
        // is dropped again, e.g. 00ff becomes 0x0100ff and then {0x00, 0xff}.
        byte[] raw = new BigInteger("01" + hex, 16).toByteArray();
        return Arrays.copyOfRange(raw, 1, raw.length);
    }

    @Test
    public void longToIntConversionsCheckOrSaturate() {
        assertEquals(Integer.MIN_VALUE, MiscUtils.toIntExact(Integer.MIN_VALUE));
        // 1L << 31 is one past Integer.MAX_VALUE and the next value is one below
        // Integer.MIN_VALUE, so both must throw rather than wrap.
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.toIntExact(1L << 31));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.toIntExact(-(1L << 31) - 1));
        // 3,000,000,000 is out of range and clamps to the nearest limit, while an in-range value
        // passes through unchanged.
        assertEquals(Integer.MAX_VALUE, MiscUtils.saturatedToInt(3000000000L));
        assertEquals(Integer.MIN_VALUE, MiscUtils.saturatedToInt(-3000000000L));
        assertEquals(Integer.MIN_VALUE + 1, MiscUtils.saturatedToInt(Integer.MIN_VALUE + 1L));
    }

    @Test
    public void concatJoinsInOrderAndRefusesResultsPastTheIntLimit() throws Exception {
        assertArrayEquals(new byte[] {1, 2, 3, 4}, MiscUtils.concat(new byte[] {1}, new byte[0], new byte[] {2, 3},
                new byte[] {4}));
        // Calling with no arguments yields an empty array.
        assertArrayEquals(new byte[0], MiscUtils.concat());
        byte[][] parts = new byte[32][];
        // Every slot shares one 64 MiB array, so 32 of them total 2^31 bytes, one more than
        // Integer.MAX_VALUE, without allocating 2 GiB.
        Arrays.fill(parts, new byte[1 << 26]);
        assertThrows(GeneralSecurityException.class, () -> MiscUtils.concat(parts));
    }

    @Test
    public void xorOfBuffersAndArraysHonoursOffsetsAndBounds() {
        ByteBuffer out = ByteBuffer.allocate(3);
        ByteBuffer a = ByteBuffer.wrap(new byte[] {9, 0x0f, 0x55, 1});
        // Moving a to position 1 shows that the XOR starts at the buffer position: 0x0f^0xf0=0xff,
        // 0x55^0x55=0 and 1^0=1.
        a.get();
        MiscUtils.xorBuffers(out, a, ByteBuffer.wrap(new byte[] {(byte) 0xf0, 0x55, 0}), 3);
        assertArrayEquals(new byte[] {(byte) 0xff, 0, 1}, out.array());
        // a ends at position 4, so the inputs are consumed by the given length.
        assertEquals(4, a.position());
        ByteBuffer small = ByteBuffer.allocate(2);
        assertThrows(IllegalArgumentException.class,
                () -> MiscUtils.xorBuffers(small, ByteBuffer.allocate(3), ByteBuffer.allocate(3), 3));
        // An unchanged position after the failure means the size check runs before anything is
        // written.
        assertEquals(0, small.position());
        assertThrows(IllegalArgumentException.class,
                () -> MiscUtils.xorBuffers(small, small, small, -1));

        byte[] x = {1, 2, 3, 4};
        byte[] y = {0, 0, 7, 4};
        // x from index 1 is {2,3} and y from index 2 is {7,4}, giving 2^7=5 and 3^4=7.
        assertArrayEquals(new byte[] {5, 7}, MiscUtils.xorBytes(x, 1, y, 2, 2));
        // Offset 3 plus length 2 runs past the end of x, and offset 1 plus length 4 runs past the
        // end of y, so both must throw.
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.xorBytes(x, 3, y, 0, 2));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.xorBytes(x, 0, y, 1, 4));
    }

    @Test
    public void doubleBlockIsTheCmacSubkeyDoublingAndNeedsSixteenBytes() {
        byte[] l = hex("7df76b0c1ab899b33e42f047b91b546f");
        byte[] k1 = hex("fbeed618357133667c85e08f7236a8de");
        // doubleBlock is applied twice in a chain and compared with fixed expected values; a
        // 15-byte block is rejected.
        assertArrayEquals(k1, MiscUtils.doubleBlock(l));
        assertArrayEquals(hex("f7ddac306ae266ccf90bc11ee46d513b"), MiscUtils.doubleBlock(k1));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.doubleBlock(new byte[15]));
    }

    @Test
    public void escapeBytesEscapesControlQuotesBackslashAndOctal() {
        byte[] in = {'a', 7, 8, 9, 10, 11, 12, 13, '"', '\'', '\\', 0, (byte) 200, 127, '~'};
        // Bytes 7 to 13 become letter escapes, quotes and backslash are escaped, and 0, 200 and
        // 127 become three-digit octal, e.g. 200 is \310; a and ~ stay as they are.
        assertEquals("a\\a\\b\\t\\n\\v\\f\\r\\\"\\'\\\\\\000\\310\\177~", MiscUtils.escapeBytes(new w82(in)));
    }

    @Test
    public void parseSeekTableStopsAtMinusOneAndSkipsToTheTableEnd() {
        // Layout: a byte 3, a three-byte length 58, three 18-byte entries of long, long and short,
        // then an int and a byte 5; 1+3+58+2 reserves 64 bytes.
        ByteBuffer table = ByteBuffer.allocate(1 + 3 + 58 + 2).put((byte) 3).put(new byte[] {0, 0, 58});
        table.putLong(1000).putLong(50).putShort((short) 1).putLong(2000).putLong(60).putShort((short) 1);
        // The third entry's first long is -1, so only 1000 and 2000, with their 50 and 60, are
        // expected back.
        table.putLong(-1).putLong(99).putShort((short) 1).putInt(0x7f7f7f7f).put((byte) 5);
        ki1 input = new ki1(table.array());
        z seek = MiscUtils.parseSeekTable(input);
        assertArrayEquals(new long[] {1000, 2000}, seek.a);
        assertArrayEquals(new long[] {50, 60}, seek.b);
        // 62 is the 4 header bytes plus the declared 58, so reading skips the int after the
        // entries and stops before the byte 5.
        assertEquals(62, input.b);
    }

    @Test
    public void awaitResultFallsBackToADefaultAndKeepsTheSharedState() {
        // zn1.e is set to a known value so the test can check that awaitResult leaves it
        // unchanged.
        zn1.e = 42;
        ep1 result = MiscUtils.awaitResult(app(), 1, "a", "b", new zn1());
        assertNull(result.a);
        // b and k are both expected to be 1, matching the second argument, while a stays null.
        assertEquals(1, result.b);
        assertEquals(1, result.k);
        assertEquals(42, zn1.e);
    }

    @Test
    public void adDebugLoggingStartsOnlyWithDeveloperSettingsAndWhenNotYetOn() throws Exception {
        // s30.c is cleared first; the test expects it to become true once logging is enabled.
        s30.c = false;
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        MiscUtils.updateAdDebugLogging(app());
        // With developer settings off, nothing is logged under the Ads tag.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        MiscUtils.updateAdDebugLogging(app());
        assertEquals("Updating ad debug logging enablement.", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // The success message is logged by work that completes off the test thread, so this polls
        // up to 250 times 20 ms, about five seconds, for a second Ads log.
        for (int i = 0; i < 250 && ShadowLog.getLogsForTag("Ads").size() < 2; i++) {
            Thread.sleep(20);
        }
        assertTrue(s30.c);
        assertEquals("AdDebugLogUpdater.updateEnablement succeeded", ShadowLog.getLogsForTag("Ads").get(1).msg);
        ShadowLog.clear();
        // Once s30.c is true, a further call logs nothing.
        MiscUtils.updateAdDebugLogging(app());
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }
}
