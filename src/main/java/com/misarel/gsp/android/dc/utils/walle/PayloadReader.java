/*
 * Finds the value stored under an integer id in the APK Signing Block. centralDirectoryOffset
 * locates the end-of-central-directory record to learn where the central directory starts.
 * getString then reads the block that ends just before that point, checks its sizes and magic, and
 * walks its length-prefixed pairs. read is the only file access and always returns little-endian
 * buffers. Any missing or malformed piece ends as null rather than an exception.
 */
package com.misarel.gsp.android.dc.utils.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 读取 APK Signing Block（v2 签名块）里的 ID-value 对。
 * 布局：... | 签名块 | 中央目录 | EOCD。签名块为 size(8) | (len(8) id(4) value)* | size(8) | "APK Sig Block 42"。
 */
final class PayloadReader {

    private static final int EOCD_SIG = 0x06054b50;
    /**
     * The EOCD record is 22 bytes when its comment is empty. A ZIP comment adds at most 0xFFFF
     * bytes after it.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    /**
     * 返回 id 对应的值（UTF-8），文件、签名块或 id 不存在或格式不对时返回 null
     */
    static String getString(File apkFile, int id) {
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            long cdOffset = centralDirectoryOffset(file);
            // An empty block takes 32 bytes (the 8-byte leading size plus the 24-byte footer), so
            // a smaller offset leaves no room for one.
            if (cdOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, cdOffset - 24, 24);
            long blockSize = footer.getLong();
            byte[] magic = new byte[16];
            footer.get(magic);
            // blockSize counts everything after the leading size field, so the block starts at
            // cdOffset - blockSize - 8. The upper bound keeps that start at or after 0.
            if (!Arrays.equals(magic, MAGIC) || blockSize < 24 || blockSize > cdOffset - 8) {
                return null;
            }
            // Reads the leading size and the pairs but not the footer, which is already checked.
            // Example: one pair holding the 3-byte value "abc" takes 8 + 4 + 3 = 15 bytes, so
            // blockSize is 39 and 23 bytes are read.
            ByteBuffer block = read(file, cdOffset - blockSize - 8, (int) blockSize - 16);
            // The leading size must match the size in the footer.
            if (block.getLong() != blockSize) {
                return null;
            }
            // Each pair needs at least an 8-byte length and a 4-byte id. Trailing bytes fewer than
            // that are ignored.
            while (block.remaining() >= 12) {
                long len = block.getLong();
                // len covers the 4-byte id plus the value, so it must be at least 4 and fit in
                // what is left of the block.
                if (len < 4 || len > block.remaining()) {
                    return null;
                }
                int pairId = block.getInt();
                byte[] value = new byte[(int) len - 4];
                block.get(value);
                // The first pair with the id wins. Later duplicates are never reached.
                if (pairId == id) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return null;
    }

    /**
     * 从文件尾向前找 EOCD（允许带注释），返回中央目录偏移，找不到返回 -1
     */
    private static long centralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        // Searches at most the last record-plus-longest-comment bytes, or the whole file if it is
        // shorter.
        int tail = (int) Math.min(length, EOCD_MIN_SIZE + 0xFFFF);
        ByteBuffer buf = read(file, length - tail, tail);
        // Scans backwards from the last position where a 22-byte record fits, so the match nearest
        // the end of the file wins.
        for (int pos = tail - EOCD_MIN_SIZE; pos >= 0; pos--) {
            // The comment-length field must equal the bytes that follow the record. For a file
            // with no comment, the match is at pos = tail - 22 with length 0. This check also
            // rejects signature bytes that happen to sit inside a comment.
            if (buf.getInt(pos) == EOCD_SIG && (buf.getShort(pos + 20) & 0xFFFF) == tail - EOCD_MIN_SIZE - pos) {
                // The offset field is unsigned 32-bit, so it is masked into a long.
                return buf.getInt(pos + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] data = new byte[size];
        file.seek(offset);
        file.readFully(data);
        // ZIP and signing-block fields are little-endian. readFully throws if the file ends before
        // offset + size, and getString turns that into null.
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }
}
