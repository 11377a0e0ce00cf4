package app.frame.listeners;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.ads.am;
import com.google.android.gms.internal.ads.do1;
import com.google.android.gms.internal.ads.ep1;
import com.google.android.gms.internal.ads.fs1;
import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.je0;
import com.google.android.gms.internal.ads.ki1;
import com.google.android.gms.internal.ads.nx1;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.t30;
import com.google.android.gms.internal.ads.tx1;
import com.google.android.gms.internal.ads.w82;
import com.google.android.gms.internal.ads.zn1;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import adsutil.DebugSettingsTask;

/**
 * Static helpers. titles, links and imageUrls are parallel lists that AdAdapter and AdItemClick
 * read by the same position.
 */
public class MiscUtils {
    public static ArrayList<String> titles;
    public static ArrayList<String> links;
    public static ArrayList<String> imageUrls;

    /** Waits up to 50 seconds for a result, falling back to a default one when none arrives. */
    public static ep1 awaitResult(Context context, int kind, String primary, String secondary, zn1 eventLogger) {
        // A timeout or an interrupt leaves result null, which falls back to new ep1(null, 1, 1).
        do1 connection = new do1(context, kind, primary, secondary, eventLogger);
        ep1 result;
        try {
            result = connection.d.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // The interrupt is reported through b and then handled like a timeout; it is not
            // rethrown.
            connection.b(2009, connection.g, e);
            result = null;
        }
        // This is reported whether or not a result arrived.
        connection.b(3004, connection.g, null);
        if (result != null) {
            // zn1.e is static and shared by every caller. It is set only when a result arrived and
            // otherwise keeps its previous value.
            zn1.e = result.k == 7 ? 3 : 2;
        }
        return result == null ? new ep1(null, 1, 1) : result;
    }

    /**
     * Escapes the given bytes: control characters, quotes and backslashes get backslash escapes,
     * other non-printable bytes become three-digit octal escapes.
     */
    public static String escapeBytes(w82 bytes) {
        // The capacity is the input length; escapes only make the output longer.
        StringBuilder builder = new StringBuilder(bytes.k());
        for (int i = 0; i < bytes.k(); i++) {
            // The masks below use only the low 8 bits, so 200 and its signed form -56 both give
            // "\310": 3, 1, 0.
            int b = bytes.h(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Printable ASCII, 32 through 126, is copied unchanged.
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        builder.append((char) ((b >>> 6 & 3) + '0'));
                        builder.append((char) ((b >>> 3 & 7) + '0'));
                        builder.append((char) ((b & 7) + '0'));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /** Cast a long to an integer, throwing an exception if there is an overflow. */
    public static int toIntExact(long value) {
        // The round trip detects loss. For example, 2147483648L casts to -2147483648, which
        // differs from the input, so it throws.
        if ((int) value != value) {
            throw new IllegalArgumentException(fs1.a("Out of range: %s", value));
        }
        return (int) value;
    }

    /**
     * Concatenates byte arrays.
     *
     * @throws GeneralSecurityException if the size of the output does not fit into an
     *     integer
     */
    public static byte[] concat(byte[]... arrays) throws GeneralSecurityException {
        // Compute length of the result
        int length = 0;
        // With no arrays the result is an empty array. A null element throws when its length is
        // read.
        for (int i = 0; i < arrays.length; i++) {
            // Comparing against MAX_VALUE minus the next length keeps the check itself from
            // overflowing, as length + arrays[i].length could.
            if (length > Integer.MAX_VALUE - arrays[i].length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            length += arrays[i].length;
        }
        // Copy all elements into result.
        byte[] result = new byte[length];
        int pos = 0;
        for (int i = 0; i < arrays.length; i++) {
            System.arraycopy(arrays[i], 0, result, pos, arrays[i].length);
            pos += arrays[i].length;
        }
        return result;
    }

    /**
     * XORs two ByteBuffers. The result of xor is written into the given output buffer.
     */
    public static final void xorBuffers(
            ByteBuffer output, ByteBuffer buffer1, ByteBuffer buffer2, int length) {
        // Checked up front, so on failure no buffer is read or written.
        if (length < 0
                || buffer1.remaining() < length
                || buffer2.remaining() < length
                || output.remaining() < length) {
            throw new IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor "
                            + "result in out-of-bond accesses.");
        }

        // Relative get and put start at each buffer's current position and advance all three by
        // length.
        for (int j = 0; j < length; j++) {
            byte b1 = buffer1.get();
            byte b2 = buffer2.get();
            output.put((byte) (b1 ^ b2));
        }
    }

    /**
     * Returns the xor of {@code length} bytes of the two arrays, starting at the given offsets.
     */
    public static final byte[] xorBytes(
            byte[] buffer1, int offset1, byte[] buffer2, int offset2, int length) {
        // Subtracting length rather than adding it to the offset keeps the check from overflowing.
        // For example, 16-byte arrays with length 10 allow offsets up to 6.
        if ((buffer1.length - length < offset1)
                || (buffer2.length - length < offset2)) {
            throw new IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor "
                            + "result in out-of-bond accesses.");
        }

        byte[] xorBuffer = new byte[length];
        for (int j = 0; j < length; j++) {
            xorBuffer[j] = (byte) (buffer1[j + offset1] ^ buffer2[j + offset2]);
        }
        return xorBuffer;
    }

    /**
     * Doubles a 16-byte block in GF(2^128): shifts it left by one bit and, if the highest bit of
     * the first byte was set, xors 0x87 into the last byte.
     *
     * @throws IllegalArgumentException if value is not a block.
     */
    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }

        // left shift value by one bit.
        byte[] ret = new byte[16];
        // Each output byte is its own bits shifted left, plus the top bit of the next byte. The
        // last byte has no next byte to borrow from.
        for (int i = 0; i < 16; i++) {
            ret[i] = (byte) (value[i] << 1 & 0xfe);
            if (i < 16 - 1) {
                ret[i] = (byte) (ret[i] | (value[i + 1] >> 7 & 0x01));
            }
        }

        // If the highest bit of value[0] is 1, 0x87 is xor-ed into the last byte.
        ret[16 - 1] =
                (byte) (ret[16 - 1] ^ ((value[0] >> 7) & 0x87));
        // The xor above relies on sign extension: value[0] >> 7 is 0 or -1, so the mask gives 0 or
        // 0x87 without a branch.
        return ret;
    }

    /**
     * Parses a table of 18-byte seek points, stopping early at a point whose first value is -1,
     * and skips to the end of the table.
     */
    public static com.google.android.gms.internal.ads.z parseSeekTable(ki1 indexInput) {
        indexInput.f(1);
        int length = indexInput.n();
        long firstPosition = indexInput.b;
        // Integer division drops a trailing partial point. For example, length 40 gives 2 points
        // and 4 leftover bytes.
        int seekPointCount = length / 18; // Seek points are 18 bytes each.
        long[] timesUs = new long[seekPointCount];
        long[] offsets = new long[seekPointCount];
        for (int i = 0; i < seekPointCount; i++) {
            long timeUs = indexInput.s();
            // A first value of -1 ends the table, and its second value is not read.
            if (timeUs == -1) {
                // The arrays are cut to the i points already read, so the result may hold fewer
                // than seekPointCount points.
                timesUs = Arrays.copyOf(timesUs, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            timesUs[i] = timeUs;
            offsets[i] = indexInput.s();
            indexInput.f(2);
        }
        indexInput.f((int) (firstPosition + length - indexInput.b));
        return new com.google.android.gms.internal.ads.z(timesUs, offsets);
    }

    /**
     * Converts a {@code long} value to an {@code int} value, saturating at
     * {@link Integer#MAX_VALUE} and {@link Integer#MIN_VALUE}.
     */
    public static int saturatedToInt(long value) {
        // For example, 3000000000L returns 2147483647.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int) value;
        }
    }

    /** Attaches a callback tagged with {@code tag} to the given future. */
    public static void attachLogListener(tx1 future, String tag) {
        nx1.u(future,
                new je0(1, tag),
                g40.f);
    }

    /**
     * Updates ad debug logging when developer settings are enabled and logging is not yet on.
     */
    public static void updateAdDebugLogging(Context context) {
        // When this flag is false nothing is read, logged or started.
        if ((Boolean) am.a.f()) {
            int enabled;
            // Any failure while reading the setting is logged and ends the call without starting a
            // task.
            try {
                enabled =
                        Settings.Global.getInt(
                                context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            } catch (Exception e) {
                t30.h("Fail to determine debug setting.", e);
                return;
            }
            // A missing setting defaults to 0 and counts as disabled.
            if (enabled != 0) {
                boolean loggingEnabled;
                // s30.c is read while holding s30.b, and the lock is released before any task
                // starts.
                synchronized (s30.b) {
                    loggingEnabled = s30.c;
                }
                if (!loggingEnabled) {
                    tx1 future = new DebugSettingsTask(context).start();
                    t30.f("Updating ad debug logging enablement.");
                    attachLogListener(future, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }
}
