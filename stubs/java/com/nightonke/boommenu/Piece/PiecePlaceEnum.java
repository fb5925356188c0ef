package com.nightonke.boommenu.Piece;

/**
 * Stand-in for BoomMenu's PiecePlaceEnum (library not served): how many dots the closed menu button
 * shows (DOT_2_1: two dots in a row).
 */
public enum PiecePlaceEnum {
    DOT_2_1(2);

    private final int pieceCount;

    PiecePlaceEnum(int pieceCount) {
        this.pieceCount = pieceCount;
    }

    public int getPieceCount() {
        return pieceCount;
    }
}
