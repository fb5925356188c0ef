/*
 * Holds the fixed 16-byte command head and converts it to and from a BADataBuffer. getCmdHead
 * writes the fields big-endian in declaration order, and parseHead reads them back in that same
 * order, so the two must change together.
 */
package com.bellelin.basdk.cmd.data;

import com.bellelin.basdk.utilites.BACmdCode;

/**
 * 命令头
 */
public class BACmdHead {

    public static final String TAG = "BACmdHead";

    /**
     * Values for encryptType; BABaseCommand picks the cipher from them when parsing and sets them
     * when it encrypts.
     */
    public static final int ENCRYPT_TYPE_AES256 = 1;
    public static final int ENCRYPT_TYPE_SM4 = 2;

    private int cmdLength = 0; // 命令长度，包括16字节自身长度
    private int cmdOrder = 0; // 命令序号
    private byte encryptKey1 = 0; // 加密KEY1
    private byte encryptKey2 = 0; // 加密KEY2
    private short cmdCode = 0; // 命令代码
    private byte cmdStatus = 0; // 命令状态
    private byte encryptType = 0; // 加密类型，见ENCRYPT_TYPE常量
    private byte reserve1 = 0; // 保留字段
    private byte reserve2 = 0; // 保留字段

    public BACmdHead() {}

    /**
     * Byte layout: length 4, order 4, key1 1, key2 1, code 2, status 1, encryptType 1, reserve1 1,
     * reserve2 1, which totals 16. Each field's Java type selects the write overload, so changing
     * a field's type changes its width on the wire.
     */
    public BADataBuffer getCmdHead() {
        BADataBuffer buffer = new BADataBuffer();

        buffer.write(cmdLength);
        buffer.write(cmdOrder);
        buffer.write(encryptKey1);
        buffer.write(encryptKey2);
        buffer.write(cmdCode);
        buffer.write(cmdStatus);
        buffer.write(encryptType);
        buffer.write(reserve1);
        buffer.write(reserve2);

        return buffer;
    }

    /**
     * Expects at least 16 unread bytes; any single read that lacks enough bytes returns 0 without
     * consuming anything.
     */
    public void parseHead(BADataBuffer buffer) {
        cmdLength = buffer.readInt();
        cmdOrder = buffer.readInt();
        encryptKey1 = buffer.readByte();
        encryptKey2 = buffer.readByte();
        cmdCode = buffer.readShort();
        cmdStatus = buffer.readByte();
        encryptType = buffer.readByte();
        reserve1 = buffer.readByte();
        reserve2 = buffer.readByte();
    }

    public int getCmdLength() {
        return cmdLength;
    }

    public void setCmdLength(int cmdLength) {
        this.cmdLength = cmdLength;
    }

    public int getCmdOrder() {
        return cmdOrder;
    }

    public void setCmdOrder(int cmdOrder) {
        this.cmdOrder = cmdOrder;
    }

    public byte getEncryptKey1() {
        return encryptKey1;
    }

    public void setEncryptKey1(byte encryptKey1) {
        this.encryptKey1 = encryptKey1;
    }

    public byte getEncryptKey2() {
        return encryptKey2;
    }

    public void setEncryptKey2(byte encryptKey2) {
        this.encryptKey2 = encryptKey2;
    }

    public short getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(short cmdCode) {
        this.cmdCode = cmdCode;
    }

    public byte getCmdStatus() {
        return cmdStatus;
    }

    public void setCmdStatus(byte cmdStatus) {
        this.cmdStatus = cmdStatus;
    }

    public byte getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(byte encryptType) {
        this.encryptType = encryptType;
    }

    public byte getReserve1() {
        return reserve1;
    }

    public void setReserve1(byte reserve1) {
        this.reserve1 = reserve1;
    }

    public byte getReserve2() {
        return reserve2;
    }

    public void setReserve2(byte reserve2) {
        this.reserve2 = reserve2;
    }

    @Override
    public String toString() {
        // The code is printed in hex after widening to long, so 0x0271 prints as 0x271 and a
        // negative code such as -1 prints as 0xffffffffffffffff.
        return BACmdCode.getCmdName(cmdCode) + "\n" + cmdLength + " " + cmdOrder + " " + encryptKey1 + " " + encryptKey2 + " " +
            "0x" + Long.toHexString(cmdCode) + " " + cmdStatus + " " + encryptType + " " + reserve1 + " " + reserve2;
    }
}
