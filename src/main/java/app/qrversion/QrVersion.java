/*
 * Holds a fixed table of 30 size versions and derives each version's total codeword count from its
 * error-correction block groups when it is constructed. Callers look a version up in VERSIONS and
 * read its module sizes, data-region sizes and totalCodewords. Every field is final, so an entry
 * never changes after the static table is built.
 */
package app.qrversion;

import androidx.recyclerview.widget.y2_2;

import app.gradient.ECB;

public final class QrVersion {
    public final int dataHeight;
    public final int dataWidth;
    public final y2_2 ecBlocks;
    public final int height;
    public final int number;
    public final int totalCodewords;
    public final int width;
    /**
     * Entry n sits at index n-1, because the numbers run 1 to 30 in order. Entries 1 to 24 have
     * equal width and height, and entries 25 to 30 do not. Entry 24 is the only one that passes
     * two ECB groups instead of a count plus a single group.
     */
    public static final QrVersion[] VERSIONS = {new QrVersion(1, 10, 10, 8, 8, new y2_2(5, new ECB(1, 3, 11))), new QrVersion(2, 12, 12, 10, 10, new y2_2(7, new ECB(1, 5, 11))), new QrVersion(3, 14, 14, 12, 12, new y2_2(10, new ECB(1, 8, 11))), new QrVersion(4, 16, 16, 14, 14, new y2_2(12, new ECB(1, 12, 11))), new QrVersion(5, 18, 18, 16, 16, new y2_2(14, new ECB(1, 18, 11))), new QrVersion(6, 20, 20, 18, 18, new y2_2(18, new ECB(1, 22, 11))), new QrVersion(7, 22, 22, 20, 20, new y2_2(20, new ECB(1, 30, 11))), new QrVersion(8, 24, 24, 22, 22, new y2_2(24, new ECB(1, 36, 11))), new QrVersion(9, 26, 26, 24, 24, new y2_2(28, new ECB(1, 44, 11))), new QrVersion(10, 32, 32, 14, 14, new y2_2(36, new ECB(1, 62, 11))), new QrVersion(11, 36, 36, 16, 16, new y2_2(42, new ECB(1, 86, 11))), new QrVersion(12, 40, 40, 18, 18, new y2_2(48, new ECB(1, 114, 11))), new QrVersion(13, 44, 44, 20, 20, new y2_2(56, new ECB(1, 144, 11))), new QrVersion(14, 48, 48, 22, 22, new y2_2(68, new ECB(1, 174, 11))), new QrVersion(15, 52, 52, 24, 24, new y2_2(42, new ECB(2, 102, 11))), new QrVersion(16, 64, 64, 14, 14, new y2_2(56, new ECB(2, 140, 11))), new QrVersion(17, 72, 72, 16, 16, new y2_2(36, new ECB(4, 92, 11))), new QrVersion(18, 80, 80, 18, 18, new y2_2(48, new ECB(4, 114, 11))), new QrVersion(19, 88, 88, 20, 20, new y2_2(56, new ECB(4, 144, 11))), new QrVersion(20, 96, 96, 22, 22, new y2_2(68, new ECB(4, 174, 11))), new QrVersion(21, 104, 104, 24, 24, new y2_2(56, new ECB(6, 136, 11))), new QrVersion(22, 120, 120, 18, 18, new y2_2(68, new ECB(6, 175, 11))), new QrVersion(23, 132, 132, 20, 20, new y2_2(62, new ECB(8, 163, 11))), new QrVersion(24, 144, 144, 22, 22, new y2_2(new ECB(8, 156, 11), new ECB(2, 155, 11))), new QrVersion(25, 8, 18, 6, 16, new y2_2(7, new ECB(1, 5, 11))), new QrVersion(26, 8, 32, 6, 14, new y2_2(11, new ECB(1, 10, 11))), new QrVersion(27, 12, 26, 10, 24, new y2_2(14, new ECB(1, 16, 11))), new QrVersion(28, 12, 36, 10, 16, new y2_2(18, new ECB(1, 22, 11))), new QrVersion(29, 16, 36, 14, 16, new y2_2(24, new ECB(1, 32, 11))), new QrVersion(30, 16, 48, 14, 22, new y2_2(28, new ECB(1, 49, 11)))};

    public QrVersion(int number, int width, int height, int dataWidth, int dataHeight, y2_2 ecBlocks) {
        this.number = number;
        this.width = width;
        this.height = height;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;
        // The per-block figure is added to every group's data codewords before that sum is
        // multiplied by the group's count. For example, a group with count 2 and 10 data
        // codewords, together with a per-block figure of 7, contributes (10 + 7) * 2 = 34.
        int eCCodewordsPerBlock = ecBlocks.b;
        ECB[] blocks = (ECB[]) ecBlocks.c;
        int total = 0;
        for (ECB ecBlock : blocks) {
            int count = ecBlock.count;
            total += (ecBlock.dataCodewords + eCCodewordsPerBlock) * count;
        }
        this.totalCodewords = total;
    }

    @Override
    public final String toString() {
        // Prints only the number, so version 7 shows as "7".
        return String.valueOf(this.number);
    }
}
