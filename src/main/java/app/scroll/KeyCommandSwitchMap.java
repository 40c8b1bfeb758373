/*
 * Fills, once during class initialization, a table that gives each position in KeyCommand.values()
 * a case label. The blocks below write labels 1 through 49 into slots 0 through 48. Each slot is
 * written exactly once, in a fixed order that is not sequential. Any slots past 48 keep 0. Each
 * write sits in its own try, so a NoSuchFieldError skips only that block and class initialization
 * goes on.
 */
package app.scroll;

// Maps KeyCommand constants to the case labels of a switch over KeyCommand.
public abstract class KeyCommandSwitchMap {
    /**
     * Its length equals KeyCommand.values().length, so it is indexed by position in that array.
     */
    public static final int[] $SwitchMap$textfield$KeyCommand;

    static {
        // KeyCommand must have at least 49 values, because slot 48 is written below. Only
        // NoSuchFieldError is caught, so a shorter enum would fail class initialization with
        // ArrayIndexOutOfBoundsException.
        int[] switchMap = new int[KeyCommand.values().length];
        try {
            // Every block first reads KeyCommand.LEFT_CHAR. If that field cannot be resolved, the
            // write is skipped and the slot stays 0.
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Labels follow block order, not slot number: slots 17, 18 and 19 take labels 1, 2 and
            // 3.
            switchMap[17] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[18] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[19] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Slot numbering restarts here: slot 0 gets label 4 and slot 1 gets label 5.
            switchMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Slot 3 is written before slot 2, giving labels 6 and 7; slots 5 and 4 below follow
            // the same pattern with labels 8 and 9.
            switchMap[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[5] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Slots 10, 11, 13 and 14 take labels 10 to 13. Slot 12 is held back for the last
            // block.
            switchMap[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[13] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[14] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Slots 6 through 9 are filled only now, with labels 14 to 17.
            switchMap[6] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[7] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[8] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[9] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[15] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[16] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Slots 20 through 25 take equal labels 20 to 25.
            switchMap[20] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[21] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[22] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[23] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[24] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[25] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Slots 44 and 45 jump ahead with labels 26 and 27; slots 26 to 28 then follow with
            // labels 28 to 30.
            switchMap[44] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[45] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[26] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[27] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[28] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[35] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[36] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Slot 38 comes before slot 37, taking labels 33 and 34.
            switchMap[38] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[37] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[39] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[40] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[41] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[42] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Slots 29 to 34 get labels 39 to 44 only after slots 35 to 42 are done.
            switchMap[29] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[30] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[31] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[32] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[33] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[34] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[43] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[46] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[47] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            switchMap[48] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            KeyCommand command = KeyCommand.LEFT_CHAR;
            // Slot 12 closes the table with the top label, 49. After this block every slot from 0
            // to 48 holds a distinct label from 1 to 49.
            switchMap[12] = 49;
        } catch (NoSuchFieldError e) {}
        // The field is set only after every write has run, so it holds the finished array.
        $SwitchMap$textfield$KeyCommand = switchMap;
    }
}
