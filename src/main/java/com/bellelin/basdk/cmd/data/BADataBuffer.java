/*
 * Keeps a growable byte array with a read position and a write position, and the unread bytes
 * between them are the buffer's data. Writers append big-endian ints and shorts, single bytes or
 * other buffers, growing the array when needed, while readers consume from the front; both
 * positions reset to zero once everything is read. checkCommand and readFirstCmd frame commands by
 * peeking the leading 4-byte length, and BABaseCommand splits a body into lines with findNextChar,
 * read and skip.
 */
package com.bellelin.basdk.cmd.data;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class BADataBuffer {
    public static final String TAG = "BADataBuffer";

    /**
     * Starts empty, so the first write always allocates.
     */
    private byte[] buffer = new byte[0];
    private int readPos = 0;
    private int writePos = 0;

    public BADataBuffer() {}

    public void clear() {
        // Starts over with a fresh 512-byte array and discards all data.
        buffer = new byte[512];
        readPos = 0;
        writePos = 0;
    }

    /**
     * 获得有效数据的长度
     */
    public int getLength() {
        if (readPos >= writePos)
            return 0;

        return writePos - readPos;
    }

    /**
     * 检查是否为一个完整的命令
     */
    public boolean checkCommand() {
        if (buffer.length == 0 || getLength() < 16) {
            return false;
        }

        // Peeks without consuming, so after a false result the caller can append more bytes and
        // check again; the length counts the whole command, head included.
        int size = peekInt();

        // For example, 40 unread bytes whose first int is 56 mean the command is still incomplete.
        if (size > 0 && size <= getLength()) {
            return true;
        }

        return false;
    }

    private int peekInt() {
        if (buffer.length < Integer.SIZE / Byte.SIZE)
            return -1;

        int size = Integer.SIZE / Byte.SIZE;
        byte[] temp = new byte[size];

        peek(temp, size);

        return byteArrayToInt(temp);
    }

    /**
     * Returns exactly one command's bytes, head included, and leaves any following bytes for the
     * next call; returns null while the command is incomplete.
     */
    public BADataBuffer readFirstCmd() {
        if (!checkCommand()) {
            return null;
        }

        int size = peekInt();

        if (size <= 0) {
            return null;
        }

        return read(size);
    }

    /**
     * A non-positive length means all unread bytes; when fewer than length bytes are unread,
     * nothing is copied and the result is 0.
     */
    private int peek(byte[] dest, int length) {
        if (length <= 0) {
            length = getLength();
        }

        if (dest == null || getLength() < length) {
            return 0;
        }

        System.arraycopy(buffer, readPos, dest, 0, length);
        return length;
    }

    public void read(byte[] dest, int length) {
        // Advances only by what peek copied, so a short read consumes nothing and leaves dest
        // zero-filled.
        int len = peek(dest, length);
        offsetBuffer(len);
    }

    private void offsetBuffer(int len) {
        // Once all data is consumed, both positions return to 0 and the array is reused from its
        // start.
        if (readPos + len >= writePos) {
            readPos = 0;
            writePos = 0;
        } else {
            readPos += len;
        }
    }

    public BADataBuffer read(int length) {
        // A negative length takes everything, and zero gives an empty buffer.
        if (length < 0) {
            length = getLength();
        }

        if (length <= 0) {
            BADataBuffer buffer = new BADataBuffer();
            return buffer;
        }

        // If fewer than length bytes remain, nothing is consumed and the result holds length zero
        // bytes.
        byte[] dest = new byte[length];
        read(dest, length);

        BADataBuffer returnBuffer = new BADataBuffer();

        returnBuffer.writeByteArray(dest);

        return returnBuffer;
    }

    /**
     * Big-endian; when fewer than 4 bytes remain it returns 0 without consuming, and readShort and
     * readByte behave the same way.
     */
    public int readInt() {
        int size = Integer.SIZE / Byte.SIZE;
        byte[] temp = new byte[size];

        read(temp, size);

        return byteArrayToInt(temp);
    }

    public short readShort() {
        int size = Short.SIZE / Byte.SIZE;
        byte[] temp = new byte[size];

        read(temp, size);

        return byteArrayToShort(temp);
    }

    public byte readByte() {
        int size = Byte.SIZE / Byte.SIZE;
        byte[] temp = new byte[size];

        read(temp, size);

        return byteArrayToByte(temp);
    }

    /**
     * Decodes the unread bytes as UTF-8 without moving readPos.
     */
    public String getDataString() {
        return (buffer != null) ? new String(getBytes(), Charset.forName("UTF8")) : "";
    }

    public byte[] getBytes() {
        int size = getLength();
        if (size > 0) {
            byte[] data = new byte[size];
            System.arraycopy(buffer, readPos, data, 0, size);
            return data;
        } else {
            return new byte[0];
        }
    }

    /**
     * Returns a separate copy of the unread bytes.
     */
    public BADataBuffer getData() {
        byte[] temp = getBytes();
        BADataBuffer cmdData = new BADataBuffer();

        cmdData.buffer = temp;
        cmdData.readPos = 0;
        cmdData.writePos = temp.length;

        return cmdData;
    }

    /**
     * Does not advance readPos, and neither does readBufferToByteArray.
     */
    public InputStream readBufferByStream () {
        return new ByteArrayInputStream(getBytes());
    }

    public byte[] readBufferToByteArray () {
        return getBytes();
    }

    private void allocateBuffer(int size) {
        // Grows only when size exceeds the room from readPos to the end, then to exactly size,
        // with the unread bytes moved to the front. With a 10-byte array, readPos 4 and writePos
        // 10, a 3-byte write needs 9 > 6, so a new 9-byte array receives the 6 unread bytes and
        // writePos becomes 6.
        if (buffer.length == 0 || size > (buffer.length - readPos)) {
            byte[] newData = new byte[size];
            int length = getLength();

            if (getLength() > 0) {
                System.arraycopy(buffer, readPos, newData, 0, length);
            }

            buffer = newData;

            readPos = 0;
            writePos = length;
        }
    }

    public void write(BADataBuffer data, int offset, int len) {
        // A len of -1 means all of data's unread bytes after offset; data itself is not consumed.
        if (len == -1) {
            len = data.getLength() - offset;
        }

        if (len > 0)
            writeByteArray(data.buffer, data.readPos + offset, len);
    }

    public void write(BADataBuffer data, int len) {
        write(data,0, len);
    }

    public void writeByteArray(byte[] byteArr) {
        allocateBuffer(getLength() + byteArr.length);
        System.arraycopy(byteArr, 0, buffer, writePos, byteArr.length);
        writePos += byteArr.length;
    }

    public void writeByteArray(byte[] byteArr, int offset, int len) {
        if (len == 0) return;

        allocateBuffer(getLength() + len);
        System.arraycopy(byteArr, offset, buffer, writePos, len);
        writePos += len;
    }

    public void writeUTF8(String str) {
        byte[] temp;
        try {
            temp = str.getBytes("UTF8"); //防止getBytes出现乱码
        } catch (UnsupportedEncodingException e) {
            temp = str.getBytes();
            e.printStackTrace();
        }
        writeByteArray(temp);
    }

    public void write(BADataBuffer data) {
        writeByteArray(data.buffer, data.readPos, data.getLength());
    }

    public void write(int value) {
        allocateBuffer(getLength() + 4);
        // Most significant byte first, so 0x01020304 is written as 01 02 03 04.
        buffer[writePos++] = (byte) (value >> 24);
        buffer[writePos++] = (byte) (value >> 16);
        buffer[writePos++] = (byte) (value >> 8);
        buffer[writePos++] = (byte) (value >> 0);
    }

    public void write(short value) {
        allocateBuffer(getLength() + 2);
        buffer[writePos++] = (byte) (value >> 8);
        buffer[writePos++] = (byte) (value >> 0);
    }

    public void write(byte value) {
        allocateBuffer(getLength() + 1);
        buffer[writePos++] = value;
    }

    private static int byteArrayToInt(byte[] b) {
        // Each byte is masked with 0xFF to stop sign extension, so 00 00 01 F0 gives 496 rather
        // than a negative value.
        return (b != null && b.length == Integer.SIZE / Byte.SIZE) ?
                (b[3] & 0xFF) |
                        (b[2] & 0xFF) << 8 |
                        (b[1] & 0xFF) << 16 |
                        (b[0] & 0xFF) << 24
                : 0;
    }

    private static short byteArrayToShort(byte[] b) {
        return (b != null && b.length == Short.SIZE / Byte.SIZE) ?
                (short) ((b[1] & 0xFF) |
                        (b[0] & 0xFF) << 8
                ) : 0;
    }

    private static byte byteArrayToByte(byte[] b) {
        return (b != null && b.length == Byte.SIZE / Byte.SIZE) ?
                (byte) (b[0] & 0xFF) : 0;
    }

    public int findNextChar(char ch) {
        // The result is an offset from readPos, not an array index; bytes are compared with a
        // char, so only chars below 128 can match.
        int len = getLength();
        for (int i = 0; i < len; i++) {
            if (buffer[readPos + i] == ch) {
                return i;
            }
        }

        return -1;
    }

    public void skip(int n) {
        // n is clamped to the array length, and if fewer than n bytes are unread, nothing is
        // skipped.
        n = n > buffer.length ? buffer.length : n;
        byte[] temp = new byte[n];

        read(temp, n);
    }

    @Override
    public String toString() {
        // Decodes the whole backing array, including consumed bytes and unused capacity, not just
        // the unread data.
        String str = new String(buffer, Charset.forName("UTF-8"));
        return str;
    }
}
