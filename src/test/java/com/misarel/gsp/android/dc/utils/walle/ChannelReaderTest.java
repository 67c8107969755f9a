/*
 * Checks ChannelReader against files built in memory. apk writes a signing block with chosen
 * id/value pairs, followed by an empty central directory and an EOCD record. The tests read the
 * pairs back directly, through the application's sourceDir, and through the fallback order of
 * getByteDanceRaw. A plain zip and a file that does not exist must both read as null.
 */
package com.misarel.gsp.android.dc.utils.walle;

import static com.misarel.gsp.android.dc.utils.walle.ChannelReader.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An APK-shaped file: signing block with the given (id, value) pairs, empty central directory, EOCD. */
    private File apk(Object... idValues) throws IOException {
        // 4096 bytes bounds the total pair bytes one call can hold. More would throw
        // BufferOverflowException.
        ByteBuffer pairs = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < idValues.length; i += 2) {
            byte[] value = ((String) idValues[i + 1]).getBytes(StandardCharsets.UTF_8);
            // Each pair is written as len, id, value, where len counts the 4-byte id plus the
            // value bytes, the layout PayloadReader walks.
            pairs.putLong(4 + value.length).putInt((Integer) idValues[i]).put(value);
        }
        // The size field counts the pairs plus the trailing size (8 bytes) and magic (16 bytes).
        // With one pair holding the 6-byte "mt-raw", the pair is 18 bytes and size is 42.
        long size = pairs.position() + 24;
        // The file holds the leading size field (8 bytes), the rest of the block (size bytes) and
        // the 22-byte EOCD: 72 bytes in the one-pair example.
        ByteBuffer file = ByteBuffer.allocate((int) size + 8 + 22).order(ByteOrder.LITTLE_ENDIAN);
        file.putLong(size).put(pairs.array(), 0, pairs.position()).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The EOCD is the signature, eight zero bytes for the disk and entry counts, a zero
        // central directory size, the offset size + 8, and a zero comment length. That offset is
        // where the EOCD itself begins, so the directory is empty.
        file.putInt(0x06054b50).putLong(0).putInt(0).putInt((int) size + 8).putShort((short) 0);
        File f = tmp.newFile();
        Files.write(f.toPath(), file.array());
        return f;
    }

    @Test
    public void readsBlocksDirectlyAndThroughSourceDir() throws IOException {
        // MT holds plain text while TT holds JSON, and getTTChannelID is expected to return the
        // hume_channel_id value, not the raw text.
        File apk = apk(APK_CHANNEL_BLOCK_ID_MT, "mt-raw", APK_CHANNEL_BLOCK_ID_TX, "tx-raw",
                APK_CHANNEL_BLOCK_ID_TT, "{\"hume_channel_id\":\"tt-1\"}", APK_CHANNEL_BLOCK_ID, "plain");
        assertEquals("mt-raw", getRaw(apk));
        assertEquals("tx-raw", getTencentRaw(apk));

        Application app = RuntimeEnvironment.getApplication();
        // Pointing sourceDir at the built file lets the Context-based readers find it as the app's
        // own APK.
        app.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("mt-raw", getApkV2ChannelInfo(app));
        assertEquals("tt-1", getTTChannelID(app));
        assertEquals(apk, getBaseFile(app));

        File zip = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
        }
        // A zip from ZipOutputStream has no signing block before its central directory, so the
        // magic check fails.
        assertNull(getRaw(zip));
        // Opening a missing file throws, and that also comes back as null.
        assertNull(getRaw(new File(tmp.getRoot(), "missing.apk")));
    }

    @Test
    public void byteDanceIdTakesTtThenMtThenDefaultBlock() throws IOException {
        // When the TT block carries hume_channel_id, that value wins over MT.
        assertEquals("tt", getByteDanceRaw(apk(APK_CHANNEL_BLOCK_ID_TT, "{\"hume_channel_id\":\"tt\"}",
                APK_CHANNEL_BLOCK_ID_MT, "{\"hume_channel_id\":\"mt\"}")));
        // TT JSON without the key falls through to MT.
        assertEquals("mt", getByteDanceRaw(apk(APK_CHANNEL_BLOCK_ID_TT, "{\"other\":1}",
                APK_CHANNEL_BLOCK_ID_MT, "{\"hume_channel_id\":\"mt\"}")));
        // Unparsable TT text and MT JSON without the key both fall through to the default block.
        assertEquals("base", getByteDanceRaw(apk(APK_CHANNEL_BLOCK_ID_TT, "not json",
                APK_CHANNEL_BLOCK_ID_MT, "{\"x\":\"y\"}", APK_CHANNEL_BLOCK_ID, "{\"hume_channel_id\":\"base\"}")));
        // A TX block is not among the sources, so with no other block the result is the empty
        // string.
        assertEquals("", getByteDanceRaw(apk(APK_CHANNEL_BLOCK_ID_TX, "{\"hume_channel_id\":\"tx\"}")));
    }
}
