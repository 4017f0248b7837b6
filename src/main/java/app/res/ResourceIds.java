/*
 * Holds, as static tables, the integer id arrays that make up styleable attribute sets, plus int
 * positions that each pick one attribute out of such an array. An index constant is meaningful
 * only with the array its name points to: STYLEABLE_20[STYLEABLE_20_INDEX_k] reads entry k of
 * STYLEABLE_20. There are no methods and no instance state. All 143 arrays and every index int are
 * public static fields, set once in textual order when the class is first initialized and then
 * shared by all callers. None is final, so each use reads the field at run time rather than having
 * the value copied in at compile time.
 */
package app.res;

/**
 * Attribute id arrays of styleable resources and the positions of single attributes within them.
 * STYLEABLE_n_INDEX_i is the position i of an attribute within the array STYLEABLE_n.
 */
public abstract class ResourceIds {
    /**
     * Index fields are interleaved across many arrays rather than grouped, so to list the
     * positions defined for one array, search for its STYLEABLE_n_INDEX_ prefix. Each value equals
     * the number after INDEX_, and each lies inside its own array. For example, STYLEABLE_20 holds
     * 27 ids, so positions 0 to 26 are valid, and STYLEABLE_20[STYLEABLE_20_INDEX_6] yields
     * 2130968675.
     */
    public static int STYLEABLE_20_INDEX_6 = 6;
    /**
     * STYLEABLE_24 holds 24 ids, and position 15 resolves to 2130969406. Constants for that array
     * cover positions 0 to 21 and 23, its last valid position.
     */
    public static int STYLEABLE_24_INDEX_15 = 15;
    /**
     * STYLEABLE_30 holds 42 ids (valid positions 0 to 41), and position 39 resolves to 2130969680.
     * An id that occurs in several arrays sits at a different position in each, so an index taken
     * from one array must not be used on another.
     */
    public static int STYLEABLE_30_INDEX_39 = 39;
    /**
     * STYLEABLE_77 holds 11 ids, and its constants cover positions 1 to 5 and 7 to 10; this one
     * resolves to 2130969009. Reordering the ids in STYLEABLE_77 would mean updating every
     * STYLEABLE_77_INDEX_ value to match.
     */
    public static int STYLEABLE_77_INDEX_5 = 5;
    /**
     * Position 1 of the 10-id STYLEABLE_116 resolves to 2130968973. Constants exist for all ten of
     * its positions, 0 to 9, scattered through this list.
     */
    public static int STYLEABLE_116_INDEX_1 = 1;
    /**
     * Position 13 of the 27-id STYLEABLE_130 resolves to 2130969781. Valid positions for that
     * array run 0 to 26, and every one of them has a constant here.
     */
    public static int STYLEABLE_130_INDEX_13 = 13;
    /**
     * STYLEABLE_133 is the longest array that has index constants: 74 ids, valid positions 0 to
     * 73. Position 21 resolves to 2130968986.
     */
    public static int STYLEABLE_133_INDEX_21 = 21;
    /**
     * This field needs no initializer because a static int starts at 0, which is position 0. Every
     * INDEX_0 field in this class gets its value this way, and writing an explicit 0 would change
     * nothing.
     */
    public static int STYLEABLE_134_INDEX_0;
    /**
     * Position 7 of STYLEABLE_20 resolves to 2130968677, while position 6 gives 2130968675.
     * Neighbouring positions therefore do not hold neighbouring ids, so an id can only be found by
     * reading the array, never by adding an offset to another entry.
     */
    public static int STYLEABLE_20_INDEX_7 = 7;
    public static int STYLEABLE_24_INDEX_16 = 16;
    public static int STYLEABLE_30_INDEX_40 = 40;
    public static int STYLEABLE_77_INDEX_7 = 7;
    public static int STYLEABLE_116_INDEX_2 = 2;
    public static int STYLEABLE_130_INDEX_14 = 14;
    public static int STYLEABLE_133_INDEX_22 = 22;
    public static int STYLEABLE_134_INDEX_1 = 1;
    public static int STYLEABLE_20_INDEX_8 = 8;
    public static int STYLEABLE_24_INDEX_17 = 17;
    public static int STYLEABLE_30_INDEX_41 = 41;
    /**
     * STYLEABLE_70 has three ids, and constants for all three positions (0, 1 and 2) appear at
     * different points in this list. Position 0 resolves to 2130969224.
     */
    public static int STYLEABLE_70_INDEX_0;
    public static int STYLEABLE_77_INDEX_8 = 8;
    public static int STYLEABLE_116_INDEX_3 = 3;
    public static int STYLEABLE_130_INDEX_15 = 15;
    public static int STYLEABLE_133_INDEX_23 = 23;
    public static int STYLEABLE_134_INDEX_2 = 2;
    public static int STYLEABLE_20_INDEX_9 = 9;
    public static int STYLEABLE_24_INDEX_18 = 18;
    public static int STYLEABLE_70_INDEX_1 = 1;
    public static int STYLEABLE_77_INDEX_9 = 9;
    public static int STYLEABLE_116_INDEX_4 = 4;
    public static int STYLEABLE_130_INDEX_16 = 16;
    public static int STYLEABLE_133_INDEX_24 = 24;
    public static int STYLEABLE_20_INDEX_10 = 10;
    public static int STYLEABLE_24_INDEX_19 = 19;
    public static int STYLEABLE_70_INDEX_2 = 2;
    public static int STYLEABLE_77_INDEX_10 = 10;
    public static int STYLEABLE_116_INDEX_5 = 5;
    public static int STYLEABLE_130_INDEX_17 = 17;
    public static int STYLEABLE_133_INDEX_25 = 25;
    public static int STYLEABLE_20_INDEX_11 = 11;
    public static int STYLEABLE_24_INDEX_20 = 20;
    public static int STYLEABLE_116_INDEX_6 = 6;
    public static int STYLEABLE_130_INDEX_18 = 18;
    public static int STYLEABLE_133_INDEX_26 = 26;
    public static int STYLEABLE_20_INDEX_12 = 12;
    public static int STYLEABLE_24_INDEX_21 = 21;
    /**
     * STYLEABLE_33 holds two ids, so only positions 0 and 1 are valid, and both have constants.
     * Reading position 2 of it would throw ArrayIndexOutOfBoundsException.
     */
    public static int STYLEABLE_33_INDEX_0;
    /**
     * Position 0 of STYLEABLE_78 resolves to 16843191. The four ids that open STYLEABLE_78 also
     * fill positions 1 to 4 of STYLEABLE_75, one place later.
     */
    public static int STYLEABLE_78_INDEX_0;
    public static int STYLEABLE_116_INDEX_7 = 7;
    public static int STYLEABLE_130_INDEX_19 = 19;
    public static int STYLEABLE_133_INDEX_27 = 27;
    public static int STYLEABLE_20_INDEX_13 = 13;
    public static int STYLEABLE_24_INDEX_23 = 23;
    public static int STYLEABLE_33_INDEX_1 = 1;
    /**
     * STYLEABLE_72 holds five ids, covered by constants 0 to 4. Position 4 resolves to 2130968669,
     * an id that also sits at position 3 of STYLEABLE_24 and at position 1 of both STYLEABLE_77
     * and STYLEABLE_100.
     */
    public static int STYLEABLE_72_INDEX_0;
    public static int STYLEABLE_78_INDEX_1 = 1;
    public static int STYLEABLE_116_INDEX_8 = 8;
    public static int STYLEABLE_130_INDEX_20 = 20;
    public static int STYLEABLE_133_INDEX_28 = 28;
    public static int STYLEABLE_20_INDEX_14 = 14;
    public static int STYLEABLE_72_INDEX_1 = 1;
    public static int STYLEABLE_78_INDEX_2 = 2;
    public static int STYLEABLE_116_INDEX_9 = 9;
    public static int STYLEABLE_130_INDEX_21 = 21;
    public static int STYLEABLE_133_INDEX_29 = 29;
    public static int STYLEABLE_20_INDEX_15 = 15;
    public static int STYLEABLE_34_INDEX_0;
    public static int STYLEABLE_72_INDEX_2 = 2;
    public static int STYLEABLE_78_INDEX_3 = 3;
    public static int STYLEABLE_130_INDEX_22 = 22;
    public static int STYLEABLE_133_INDEX_30 = 30;
    public static int STYLEABLE_20_INDEX_16 = 16;
    public static int STYLEABLE_34_INDEX_1 = 1;
    public static int STYLEABLE_72_INDEX_3 = 3;
    public static int STYLEABLE_78_INDEX_4 = 4;
    public static int STYLEABLE_99_INDEX_0;
    public static int STYLEABLE_130_INDEX_23 = 23;
    public static int STYLEABLE_133_INDEX_31 = 31;
    public static int STYLEABLE_20_INDEX_17 = 17;
    public static int STYLEABLE_34_INDEX_2 = 2;
    public static int STYLEABLE_72_INDEX_4 = 4;
    public static int STYLEABLE_78_INDEX_5 = 5;
    public static int STYLEABLE_99_INDEX_1 = 1;
    public static int STYLEABLE_118_INDEX_2 = 2;
    public static int STYLEABLE_130_INDEX_24 = 24;
    public static int STYLEABLE_133_INDEX_32 = 32;
    public static int STYLEABLE_20_INDEX_18 = 18;
    /**
     * STYLEABLE_28 holds 11 ids, but this class declares a constant only for its position 0, which
     * resolves to 2130968767. Its ids rise by exactly one from 2130968767 to 2130968777 across all
     * 11 positions.
     */
    public static int STYLEABLE_28_INDEX_0;
    public static int STYLEABLE_78_INDEX_6 = 6;
    public static int STYLEABLE_99_INDEX_2 = 2;
    public static int STYLEABLE_118_INDEX_3 = 3;
    public static int STYLEABLE_130_INDEX_25 = 25;
    public static int STYLEABLE_133_INDEX_33 = 33;
    public static int STYLEABLE_20_INDEX_19 = 19;
    public static int STYLEABLE_78_INDEX_7 = 7;
    public static int STYLEABLE_99_INDEX_3 = 3;
    public static int STYLEABLE_118_INDEX_4 = 4;
    public static int STYLEABLE_130_INDEX_26 = 26;
    public static int STYLEABLE_133_INDEX_34 = 34;
    public static int STYLEABLE_20_INDEX_20 = 20;
    public static int STYLEABLE_74_INDEX_0;
    public static int STYLEABLE_78_INDEX_8 = 8;
    public static int STYLEABLE_99_INDEX_4 = 4;
    public static int STYLEABLE_118_INDEX_5 = 5;
    public static int STYLEABLE_133_INDEX_35 = 35;
    public static int STYLEABLE_20_INDEX_21 = 21;
    public static int STYLEABLE_30_INDEX_0;
    public static int STYLEABLE_74_INDEX_1 = 1;
    public static int STYLEABLE_78_INDEX_9 = 9;
    public static int STYLEABLE_118_INDEX_6 = 6;
    /**
     * Position 0 of STYLEABLE_131 resolves to 16842901. That array holds 16 ids, and its constants
     * cover positions 0 to 10, plus 12 and 14.
     */
    public static int STYLEABLE_131_INDEX_0;
    public static int STYLEABLE_133_INDEX_36 = 36;
    public static int STYLEABLE_20_INDEX_22 = 22;
    public static int STYLEABLE_30_INDEX_1 = 1;
    public static int STYLEABLE_74_INDEX_2 = 2;
    public static int STYLEABLE_100_INDEX_0;
    public static int STYLEABLE_131_INDEX_1 = 1;
    public static int STYLEABLE_133_INDEX_37 = 37;
    public static int STYLEABLE_20_INDEX_23 = 23;
    public static int STYLEABLE_30_INDEX_3 = 3;
    public static int STYLEABLE_74_INDEX_3 = 3;
    public static int STYLEABLE_100_INDEX_1 = 1;
    public static int STYLEABLE_131_INDEX_2 = 2;
    public static int STYLEABLE_133_INDEX_38 = 38;
    public static int STYLEABLE_20_INDEX_24 = 24;
    public static int STYLEABLE_30_INDEX_4 = 4;
    public static int STYLEABLE_74_INDEX_4 = 4;
    public static int STYLEABLE_80_INDEX_0;
    public static int STYLEABLE_100_INDEX_2 = 2;
    public static int STYLEABLE_131_INDEX_3 = 3;
    public static int STYLEABLE_133_INDEX_39 = 39;
    public static int STYLEABLE_20_INDEX_25 = 25;
    public static int STYLEABLE_30_INDEX_5 = 5;
    public static int STYLEABLE_74_INDEX_5 = 5;
    public static int STYLEABLE_80_INDEX_1 = 1;
    public static int STYLEABLE_100_INDEX_3 = 3;
    public static int STYLEABLE_121_INDEX_0;
    public static int STYLEABLE_131_INDEX_4 = 4;
    public static int STYLEABLE_133_INDEX_40 = 40;
    public static int STYLEABLE_20_INDEX_26 = 26;
    public static int STYLEABLE_30_INDEX_6 = 6;
    public static int STYLEABLE_74_INDEX_6 = 6;
    public static int STYLEABLE_80_INDEX_2 = 2;
    public static int STYLEABLE_100_INDEX_4 = 4;
    public static int STYLEABLE_121_INDEX_1 = 1;
    public static int STYLEABLE_131_INDEX_5 = 5;
    public static int STYLEABLE_133_INDEX_41 = 41;
    public static int STYLEABLE_30_INDEX_7 = 7;
    public static int STYLEABLE_80_INDEX_3 = 3;
    public static int STYLEABLE_100_INDEX_5 = 5;
    public static int STYLEABLE_121_INDEX_2 = 2;
    public static int STYLEABLE_131_INDEX_6 = 6;
    public static int STYLEABLE_133_INDEX_42 = 42;
    /**
     * Constants for STYLEABLE_21 start at position 1, which resolves to 2130969187, and run
     * through 9, the last of its 10 ids. Position 0 of that array holds 16843065.
     */
    public static int STYLEABLE_21_INDEX_1 = 1;
    public static int STYLEABLE_30_INDEX_8 = 8;
    public static int STYLEABLE_75_INDEX_0;
    public static int STYLEABLE_80_INDEX_4 = 4;
    public static int STYLEABLE_100_INDEX_6 = 6;
    public static int STYLEABLE_121_INDEX_3 = 3;
    public static int STYLEABLE_131_INDEX_7 = 7;
    public static int STYLEABLE_133_INDEX_43 = 43;
    public static int STYLEABLE_21_INDEX_2 = 2;
    public static int STYLEABLE_30_INDEX_9 = 9;
    public static int STYLEABLE_75_INDEX_1 = 1;
    public static int STYLEABLE_80_INDEX_6 = 6;
    public static int STYLEABLE_100_INDEX_7 = 7;
    public static int STYLEABLE_121_INDEX_4 = 4;
    public static int STYLEABLE_131_INDEX_8 = 8;
    public static int STYLEABLE_133_INDEX_44 = 44;
    public static int STYLEABLE_21_INDEX_3 = 3;
    public static int STYLEABLE_30_INDEX_10 = 10;
    public static int STYLEABLE_75_INDEX_2 = 2;
    public static int STYLEABLE_80_INDEX_7 = 7;
    public static int STYLEABLE_100_INDEX_8 = 8;
    public static int STYLEABLE_121_INDEX_5 = 5;
    public static int STYLEABLE_131_INDEX_9 = 9;
    public static int STYLEABLE_133_INDEX_45 = 45;
    public static int STYLEABLE_21_INDEX_4 = 4;
    public static int STYLEABLE_30_INDEX_11 = 11;
    public static int STYLEABLE_75_INDEX_3 = 3;
    public static int STYLEABLE_80_INDEX_8 = 8;
    public static int STYLEABLE_100_INDEX_9 = 9;
    public static int STYLEABLE_121_INDEX_6 = 6;
    public static int STYLEABLE_131_INDEX_10 = 10;
    public static int STYLEABLE_133_INDEX_46 = 46;
    public static int STYLEABLE_21_INDEX_5 = 5;
    public static int STYLEABLE_30_INDEX_12 = 12;
    public static int STYLEABLE_75_INDEX_4 = 4;
    public static int STYLEABLE_80_INDEX_9 = 9;
    public static int STYLEABLE_100_INDEX_10 = 10;
    public static int STYLEABLE_121_INDEX_7 = 7;
    /**
     * STYLEABLE_131 constants jump from 10 to 12 here. Position 12 resolves to 2130969158, and
     * STYLEABLE_131_INDEX_14 selects 2130969802.
     */
    public static int STYLEABLE_131_INDEX_12 = 12;
    public static int STYLEABLE_133_INDEX_47 = 47;
    public static int STYLEABLE_21_INDEX_6 = 6;
    public static int STYLEABLE_30_INDEX_13 = 13;
    public static int STYLEABLE_49_INDEX_0;
    public static int STYLEABLE_75_INDEX_5 = 5;
    public static int STYLEABLE_80_INDEX_10 = 10;
    public static int STYLEABLE_100_INDEX_11 = 11;
    public static int STYLEABLE_121_INDEX_8 = 8;
    public static int STYLEABLE_131_INDEX_14 = 14;
    public static int STYLEABLE_133_INDEX_48 = 48;
    public static int STYLEABLE_21_INDEX_7 = 7;
    public static int STYLEABLE_30_INDEX_14 = 14;
    public static int STYLEABLE_49_INDEX_1 = 1;
    public static int STYLEABLE_75_INDEX_6 = 6;
    public static int STYLEABLE_100_INDEX_12 = 12;
    public static int STYLEABLE_121_INDEX_9 = 9;
    public static int STYLEABLE_133_INDEX_49 = 49;
    public static int STYLEABLE_21_INDEX_8 = 8;
    public static int STYLEABLE_30_INDEX_15 = 15;
    public static int STYLEABLE_75_INDEX_7 = 7;
    public static int STYLEABLE_100_INDEX_13 = 13;
    /**
     * STYLEABLE_132 holds a single id, so 0 is its only valid position, and this constant selects
     * 2130969853.
     */
    public static int STYLEABLE_132_INDEX_0;
    public static int STYLEABLE_133_INDEX_50 = 50;
    public static int STYLEABLE_21_INDEX_9 = 9;
    public static int STYLEABLE_30_INDEX_16 = 16;
    public static int STYLEABLE_75_INDEX_8 = 8;
    public static int STYLEABLE_100_INDEX_14 = 14;
    public static int STYLEABLE_133_INDEX_51 = 51;
    public static int STYLEABLE_30_INDEX_17 = 17;
    public static int STYLEABLE_51_INDEX_0;
    public static int STYLEABLE_75_INDEX_9 = 9;
    public static int STYLEABLE_83_INDEX_0;
    public static int STYLEABLE_100_INDEX_15 = 15;
    /**
     * Position 0 of STYLEABLE_133 is declared long after that array's higher positions, and this
     * has no effect on any value. Static initializers run in textual order, but no field in this
     * class reads another, so moving any declaration leaves every value the same.
     */
    public static int STYLEABLE_133_INDEX_0;
    public static int STYLEABLE_133_INDEX_52 = 52;
    public static int STYLEABLE_30_INDEX_18 = 18;
    public static int STYLEABLE_75_INDEX_10 = 10;
    public static int STYLEABLE_83_INDEX_1 = 1;
    public static int STYLEABLE_133_INDEX_1 = 1;
    public static int STYLEABLE_133_INDEX_53 = 53;
    public static int STYLEABLE_23_INDEX_0;
    public static int STYLEABLE_30_INDEX_19 = 19;
    public static int STYLEABLE_75_INDEX_11 = 11;
    public static int STYLEABLE_133_INDEX_2 = 2;
    public static int STYLEABLE_133_INDEX_54 = 54;
    public static int STYLEABLE_23_INDEX_1 = 1;
    public static int STYLEABLE_30_INDEX_20 = 20;
    public static int STYLEABLE_75_INDEX_12 = 12;
    public static int STYLEABLE_84_INDEX_0;
    public static int STYLEABLE_133_INDEX_3 = 3;
    public static int STYLEABLE_133_INDEX_55 = 55;
    public static int STYLEABLE_23_INDEX_2 = 2;
    public static int STYLEABLE_30_INDEX_21 = 21;
    public static int STYLEABLE_75_INDEX_13 = 13;
    public static int STYLEABLE_84_INDEX_1 = 1;
    public static int STYLEABLE_133_INDEX_4 = 4;
    public static int STYLEABLE_133_INDEX_56 = 56;
    public static int STYLEABLE_30_INDEX_22 = 22;
    public static int STYLEABLE_55_INDEX_0;
    public static int STYLEABLE_75_INDEX_14 = 14;
    public static int STYLEABLE_128_INDEX_0;
    public static int STYLEABLE_133_INDEX_5 = 5;
    public static int STYLEABLE_133_INDEX_57 = 57;
    public static int STYLEABLE_24_INDEX_0;
    public static int STYLEABLE_30_INDEX_23 = 23;
    public static int STYLEABLE_55_INDEX_1 = 1;
    public static int STYLEABLE_75_INDEX_15 = 15;
    public static int STYLEABLE_133_INDEX_6 = 6;
    public static int STYLEABLE_133_INDEX_58 = 58;
    public static int STYLEABLE_24_INDEX_1 = 1;
    public static int STYLEABLE_30_INDEX_24 = 24;
    public static int STYLEABLE_55_INDEX_2 = 2;
    public static int STYLEABLE_75_INDEX_16 = 16;
    public static int STYLEABLE_86_INDEX_0;
    public static int STYLEABLE_133_INDEX_7 = 7;
    public static int STYLEABLE_133_INDEX_59 = 59;
    public static int STYLEABLE_24_INDEX_2 = 2;
    public static int STYLEABLE_30_INDEX_25 = 25;
    /**
     * STYLEABLE_75 holds 22 ids, and its constants cover positions 0 to 16 and 19 to 21. Position
     * 19 resolves to 2130969746; positions 17 and 18 hold 2130969661 and 2130969670.
     */
    public static int STYLEABLE_75_INDEX_19 = 19;
    public static int STYLEABLE_86_INDEX_1 = 1;
    public static int STYLEABLE_130_INDEX_0;
    public static int STYLEABLE_133_INDEX_8 = 8;
    public static int STYLEABLE_133_INDEX_60 = 60;
    public static int STYLEABLE_24_INDEX_3 = 3;
    public static int STYLEABLE_30_INDEX_26 = 26;
    public static int STYLEABLE_75_INDEX_20 = 20;
    public static int STYLEABLE_86_INDEX_2 = 2;
    public static int STYLEABLE_108_INDEX_0;
    public static int STYLEABLE_130_INDEX_1 = 1;
    public static int STYLEABLE_133_INDEX_9 = 9;
    public static int STYLEABLE_133_INDEX_61 = 61;
    public static int STYLEABLE_24_INDEX_4 = 4;
    public static int STYLEABLE_30_INDEX_27 = 27;
    public static int STYLEABLE_75_INDEX_21 = 21;
    public static int STYLEABLE_130_INDEX_2 = 2;
    public static int STYLEABLE_133_INDEX_10 = 10;
    /**
     * Position 64 of STYLEABLE_133 resolves to 2130969727. Constants for that array cover
     * positions 0 to 61 and 64 to 73; positions 62 and 63 hold 2130969661 and 2130969670.
     */
    public static int STYLEABLE_133_INDEX_64 = 64;
    public static int STYLEABLE_24_INDEX_5 = 5;
    public static int STYLEABLE_30_INDEX_28 = 28;
    public static int STYLEABLE_87_INDEX_0;
    public static int STYLEABLE_130_INDEX_3 = 3;
    public static int STYLEABLE_133_INDEX_11 = 11;
    public static int STYLEABLE_133_INDEX_65 = 65;
    public static int STYLEABLE_24_INDEX_6 = 6;
    public static int STYLEABLE_30_INDEX_29 = 29;
    public static int STYLEABLE_76_INDEX_0;
    public static int STYLEABLE_87_INDEX_1 = 1;
    public static int STYLEABLE_130_INDEX_4 = 4;
    public static int STYLEABLE_133_INDEX_12 = 12;
    public static int STYLEABLE_133_INDEX_66 = 66;
    public static int STYLEABLE_24_INDEX_7 = 7;
    public static int STYLEABLE_30_INDEX_30 = 30;
    public static int STYLEABLE_76_INDEX_1 = 1;
    public static int STYLEABLE_87_INDEX_2 = 2;
    public static int STYLEABLE_111_INDEX_0;
    public static int STYLEABLE_130_INDEX_5 = 5;
    public static int STYLEABLE_133_INDEX_13 = 13;
    public static int STYLEABLE_133_INDEX_67 = 67;
    public static int STYLEABLE_24_INDEX_8 = 8;
    public static int STYLEABLE_30_INDEX_31 = 31;
    public static int STYLEABLE_76_INDEX_2 = 2;
    public static int STYLEABLE_130_INDEX_6 = 6;
    public static int STYLEABLE_133_INDEX_14 = 14;
    public static int STYLEABLE_133_INDEX_68 = 68;
    /**
     * Position 0 of STYLEABLE_20 resolves to 2130968648. With this field, every position of that
     * array from 0 to 26 has a constant.
     */
    public static int STYLEABLE_20_INDEX_0;
    public static int STYLEABLE_24_INDEX_9 = 9;
    public static int STYLEABLE_30_INDEX_32 = 32;
    public static int STYLEABLE_76_INDEX_3 = 3;
    public static int STYLEABLE_130_INDEX_7 = 7;
    public static int STYLEABLE_133_INDEX_15 = 15;
    public static int STYLEABLE_133_INDEX_69 = 69;
    public static int STYLEABLE_20_INDEX_1 = 1;
    public static int STYLEABLE_24_INDEX_10 = 10;
    public static int STYLEABLE_30_INDEX_33 = 33;
    public static int STYLEABLE_89_INDEX_0;
    public static int STYLEABLE_113_INDEX_0;
    public static int STYLEABLE_130_INDEX_8 = 8;
    public static int STYLEABLE_133_INDEX_16 = 16;
    public static int STYLEABLE_133_INDEX_70 = 70;
    public static int STYLEABLE_20_INDEX_2 = 2;
    public static int STYLEABLE_24_INDEX_11 = 11;
    public static int STYLEABLE_30_INDEX_34 = 34;
    public static int STYLEABLE_77_INDEX_1 = 1;
    public static int STYLEABLE_89_INDEX_1 = 1;
    public static int STYLEABLE_130_INDEX_9 = 9;
    public static int STYLEABLE_133_INDEX_17 = 17;
    public static int STYLEABLE_133_INDEX_71 = 71;
    public static int STYLEABLE_20_INDEX_3 = 3;
    public static int STYLEABLE_24_INDEX_12 = 12;
    public static int STYLEABLE_30_INDEX_35 = 35;
    public static int STYLEABLE_77_INDEX_2 = 2;
    public static int STYLEABLE_89_INDEX_2 = 2;
    public static int STYLEABLE_130_INDEX_10 = 10;
    public static int STYLEABLE_133_INDEX_18 = 18;
    public static int STYLEABLE_133_INDEX_72 = 72;
    public static int STYLEABLE_20_INDEX_4 = 4;
    public static int STYLEABLE_24_INDEX_13 = 13;
    public static int STYLEABLE_30_INDEX_36 = 36;
    public static int STYLEABLE_77_INDEX_3 = 3;
    public static int STYLEABLE_89_INDEX_3 = 3;
    public static int STYLEABLE_130_INDEX_11 = 11;
    public static int STYLEABLE_133_INDEX_19 = 19;
    public static int STYLEABLE_133_INDEX_73 = 73;
    public static int STYLEABLE_20_INDEX_5 = 5;
    public static int STYLEABLE_24_INDEX_14 = 14;
    public static int STYLEABLE_30_INDEX_37 = 37;
    public static int STYLEABLE_77_INDEX_4 = 4;
    public static int STYLEABLE_89_INDEX_4 = 4;
    /**
     * This is the last index field, resolving to 2130968972, position 0 of STYLEABLE_116; the
     * arrays follow. The class is abstract, so it cannot be created with new, and every field is
     * reached through the class name.
     */
    public static int STYLEABLE_116_INDEX_0;
    public static int STYLEABLE_130_INDEX_12 = 12;
    public static int STYLEABLE_133_INDEX_20 = 20;
    /**
     * Holds 29 ids in ascending order, at positions 0 to 28. Each array literal below is built
     * during class initialization, so the first access to any field of this class creates all 143
     * arrays at once.
     */
    public static int[] STYLEABLE_1 = {2130968660, 2130968667, 2130968668, 2130968953, 2130968954, 2130968955, 2130968956,
            2130968957, 2130968958, 2130969000, 2130969025, 2130969026, 2130969058, 2130969182, 2130969190, 2130969198,
            2130969199, 2130969203, 2130969225, 2130969249, 2130969376, 2130969537, 2130969597, 2130969605, 2130969606,
            2130969754, 2130969758, 2130969898, 2130969912};
    /**
     * A one-id array, so only position 0 is valid. The same id, 16842931, also opens STYLEABLE_44,
     * STYLEABLE_69 and STYLEABLE_102, each a separate array object.
     */
    public static int[] STYLEABLE_2 = {16842931};
    /**
     * Holds a single id, 16843071, which also appears at position 3 of STYLEABLE_133 and at
     * position 11 of STYLEABLE_39. The index that finds a given id differs from array to array.
     */
    public static int[] STYLEABLE_3 = {16843071};
    /**
     * An empty array with length 0. A loop over it runs zero times, and any indexed read throws
     * ArrayIndexOutOfBoundsException, so no position constant can apply to it.
     */
    public static int[] STYLEABLE_4 = new int[0];
    public static int[] STYLEABLE_5 = {2130968660, 2130968667, 2130968837, 2130969182, 2130969758, 2130969912};
    public static int[] STYLEABLE_6 = {2130969087, 2130969232};
    public static int[] STYLEABLE_7 = {16842994, 2130968747, 2130968750, 2130969365, 2130969366, 2130969532, 2130969683,
            2130969701};
    /**
     * Holds the same six ids in the same order as STYLEABLE_124, but each literal creates its own
     * array. Arrays.equals on the two returns true while == returns false, and writing into one
     * leaves the other unchanged.
     */
    public static int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] STYLEABLE_9 = {16842960, 16843161};
    public static int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    public static int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130969058, 2130969088, 2130969354, 2130969355,
            2130969356, 2130969744};
    public static int[] STYLEABLE_12 = {2130969735, 2130969736, 2130969740, 2130969741};
    public static int[] STYLEABLE_13 = {2130969350, 2130969351, 2130969352};
    /**
     * Empty like STYLEABLE_4, yet a separate object, because each new int[0] allocates its own
     * array. Comparing the two with == gives false even though both have length 0.
     */
    public static int[] STYLEABLE_14 = new int[0];
    public static int[] STYLEABLE_15 = {16843033, 2130969723, 2130969895, 2130969896};
    public static int[] STYLEABLE_16 = {16843074, 2130969888, 2130969889, 2130969890};
    public static int[] STYLEABLE_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] STYLEABLE_18 = {16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969043, 2130969044, 2130969045, 2130969046, 2130969062, 2130969122,
            2130969158, 2130969167, 2130969278, 2130969358, 2130969802, 2130969858};
    /**
     * Holds 127 ids in ascending order, at positions 0 to 126. Its two smaller ids take positions
     * 0 and 1, and all larger ids follow from position 2.
     */
    public static int[] STYLEABLE_19 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
            2130968617, 2130968625, 2130968626, 2130968627, 2130968628, 2130968650, 2130968719, 2130968739, 2130968740,
            2130968741, 2130968742, 2130968743, 2130968752, 2130968753, 2130968783, 2130968794, 2130968850, 2130968855,
            2130968857, 2130968861, 2130968862, 2130968863, 2130968867, 2130968901, 2130968903, 2130968935, 2130968968,
            2130969021, 2130969022, 2130969023, 2130969028, 2130969033, 2130969051, 2130969052, 2130969055, 2130969056,
            2130969057, 2130969198, 2130969219, 2130969361, 2130969362, 2130969363, 2130969364, 2130969367, 2130969368,
            2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969565, 2130969566,
            2130969567, 2130969596, 2130969598, 2130969613, 2130969615, 2130969616, 2130969617, 2130969651, 2130969654,
            2130969655, 2130969656, 2130969711, 2130969712, 2130969766, 2130969825, 2130969827, 2130969828, 2130969829,
            2130969831, 2130969832, 2130969833, 2130969834, 2130969845, 2130969847, 2130969915, 2130969916, 2130969918,
            2130969919, 2130969970, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990,
            2130969991, 2130969992, 2130969993};
    /**
     * Holds 27 ids at positions 0 to 26, each covered by a STYLEABLE_20_INDEX_ constant. The first
     * 18 entries climb from 2130968648 to 2130968687, and the last nine start at 2130969200.
     */
    public static int[] STYLEABLE_20 = {2130968648, 2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675,
            2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685,
            2130968686, 2130968687, 2130969200, 2130969201, 2130969277, 2130969458, 2130969462, 2130969544, 2130969546,
            2130969968, 2130969969};
    /**
     * Holds 10 ids. Position 0 holds 16843065, and STYLEABLE_21_INDEX_1 through
     * STYLEABLE_21_INDEX_9 address the rest.
     */
    public static int[] STYLEABLE_21 = {16843065, 2130969187, 2130969226, 2130969231, 2130969474, 2130969675, 2130969677,
            2130969928, 2130969931, 2130969938};
    public static int[] STYLEABLE_22 = {2130968624, 2130968669, 2130969058, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969111, 2130969112, 2130969191, 2130969469, 2130969536, 2130969557, 2130969559, 2130969560,
            2130969627};
    public static int[] STYLEABLE_23 = {16843072, 2130968943, 2130969243, 2130969661, 2130969670};
    /**
     * Holds 24 ids, whose first five match the first five of STYLEABLE_118. The id 2130969661 sits
     * at position 21 here but at position 37 in STYLEABLE_30.
     */
    public static int[] STYLEABLE_24 = {16843039, 16843040, 16843840, 2130968669, 2130968705, 2130968706, 2130968707,
            2130968708, 2130968709, 2130968711, 2130968712, 2130968713, 2130968714, 2130969174, 2130969405, 2130969406,
            2130969407, 2130969557, 2130969559, 2130969560, 2130969564, 2130969661, 2130969670, 2130969674};
    public static int[] STYLEABLE_25 = {2130968629};
    public static int[] STYLEABLE_26 = {2130969612, 2130969673};
    public static int[] STYLEABLE_27 = {16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764,
            2130968765, 2130968959, 2130968960, 2130968962, 2130968963, 2130968965};
    public static int[] STYLEABLE_28 = {2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773,
            2130968774, 2130968775, 2130968776, 2130968777};
    public static int[] STYLEABLE_29 = {16843016, 2130968780, 2130968781, 2130968782};
    /**
     * Holds 42 ascending ids: seven smaller ones at positions 0 to 6, then larger ones from
     * position 7. Its constants cover positions 0, 1 and 3 to 41.
     */
    public static int[] STYLEABLE_30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968786,
            2130968787, 2130968791, 2130968792, 2130968795, 2130968796, 2130968797, 2130968799, 2130968800, 2130968801,
            2130968802, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968814, 2130968830,
            2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130969074, 2130969188, 2130969204,
            2130969208, 2130969632, 2130969661, 2130969670, 2130969680, 2130969848, 2130969863};
    public static int[] STYLEABLE_31 = {2130968785, 2130968806, 2130968807, 2130968808, 2130969657, 2130969702, 2130969703};
    public static int[] STYLEABLE_32 = {2130969227, 2130969229, 2130969230};
    public static int[] STYLEABLE_33 = {2130968826, 2130968829};
    public static int[] STYLEABLE_34 = {2130968827, 2130969436, 2130969658};
    public static int[] STYLEABLE_35 = {2130968841, 2130968842, 2130968843, 2130968966, 2130969090, 2130969091, 2130969092,
            2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969105, 2130969169, 2130969461, 2130969640,
            2130969642, 2130969745, 2130969898, 2130969900, 2130969901, 2130969908, 2130969911, 2130969914};
    public static int[] STYLEABLE_36 = {2130969288, 2130969289};
    public static int[] STYLEABLE_37 = {16843173, 16843551, 16844359, 2130968630, 2130969273};
    public static int[] STYLEABLE_38 = {16843015, 2130968744, 2130968755, 2130968756};
    /**
     * A long ascending array that shares a run of ids with STYLEABLE_40, STYLEABLE_42 and
     * STYLEABLE_67, but at shifted positions. For example, 2130969290 is at position 55 here and
     * at position 16 in STYLEABLE_67, so positions must be counted per array.
     */
    public static int[] STYLEABLE_39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637,
            2130968700, 2130968701, 2130968702, 2130968779, 2130968948, 2130968949, 2130969037, 2130969138, 2130969139,
            2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969178, 2130969290,
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
            2130969348, 2130969353, 2130969526, 2130969527, 2130969573, 2130969580, 2130969589, 2130969607, 2130969608,
            2130969609, 2130969941, 2130969943, 2130969945, 2130969975};
    public static int[] STYLEABLE_40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
            16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968700, 2130968701, 2130968702, 2130968779,
            2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968945, 2130968948, 2130968949, 2130969138,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969178,
            2130969282, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
            2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969345, 2130969348, 2130969349, 2130969353};
    public static int[] STYLEABLE_41 = {2130968951, 2130969585};
    public static int[] STYLEABLE_42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968634, 2130968637, 2130968700, 2130968701, 2130968702, 2130968779, 2130968944, 2130968948, 2130968949,
            2130969018, 2130969037, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969154,
            2130969155, 2130969156, 2130969178, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
            2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969345, 2130969348, 2130969353, 2130969526, 2130969527, 2130969573, 2130969580, 2130969589,
            2130969609, 2130969943, 2130969945};
    public static int[] STYLEABLE_43 = {2130969272, 2130969743};
    public static int[] STYLEABLE_44 = {16842931, 2130969285, 2130969286, 2130969287, 2130969336, 2130969346, 2130969347};
    public static int[] STYLEABLE_45 = {2130968647, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999,
            2130969001, 2130969002, 2130969003, 2130969471};
    public static int[] STYLEABLE_46 = {2130968644, 2130968645, 2130968697, 2130968849, 2130969042, 2130969173, 2130969710,
            2130969869};
    /**
     * Holds a single id, 2130969058, which also sits at position 1 of STYLEABLE_48, position 3 of
     * STYLEABLE_11 and position 2 of STYLEABLE_100.
     */
    public static int[] STYLEABLE_47 = {2130969058};
    public static int[] STYLEABLE_48 = {2130968840, 2130969058, 2130969098, 2130969099, 2130969188, 2130969680, 2130969693};
    /**
     * Holds two ids. Position 0 here and the only position of STYLEABLE_51 hold the same id,
     * 2130968703, so STYLEABLE_49_INDEX_0 and STYLEABLE_51_INDEX_0, both 0, reach equal values in
     * different arrays.
     */
    public static int[] STYLEABLE_49 = {2130968703, 2130968704};
    public static int[] STYLEABLE_50 = {16842766, 2130968669, 2130968670, 2130968718, 2130969058, 2130969074, 2130969113,
            2130969114, 2130969188, 2130969202, 2130969460, 2130969603, 2130969632, 2130969661, 2130969670, 2130969680,
            2130969960};
    public static int[] STYLEABLE_51 = {2130968703};
    public static int[] STYLEABLE_52 = {2130969260, 2130969359};
    public static int[] STYLEABLE_53 = {2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165};
    public static int[] STYLEABLE_54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969157, 2130969166, 2130969167,
            2130969168, 2130969950};
    /**
     * Holds three ids, each with a STYLEABLE_55_INDEX_ constant from 0 to 2. Position 2 holds
     * 2130969171.
     */
    public static int[] STYLEABLE_55 = {16843017, 16843264, 2130969171};
    public static int[] STYLEABLE_56 = {16842755, 16842960, 16842961};
    public static int[] STYLEABLE_57 = {16842755, 16842961};
    public static int[] STYLEABLE_58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static int[] STYLEABLE_59 = {16843173, 16844052};
    public static int[] STYLEABLE_60 = {2130968632, 2130968715, 2130968737, 2130968967, 2130968989, 2130969220, 2130969221,
            2130969222, 2130969223, 2130969555, 2130969634, 2130969635, 2130969637, 2130969977};
    public static int[] STYLEABLE_61 = {2130969405, 2130969406, 2130969407, 2130969557, 2130969559, 2130969560, 2130969562,
            2130969564};
    public static int[] STYLEABLE_62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968993, 2130969172, 2130969526, 2130969528, 2130969941, 2130969943,
            2130969945};
    public static int[] STYLEABLE_63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968993, 2130969172, 2130969526, 2130969528, 2130969943, 2130969945, 2130969979,
            2130969980, 2130969981, 2130969982, 2130969983};
    public static int[] STYLEABLE_64 = {2130968993, 2130969037, 2130969172, 2130969270, 2130969528, 2130969573, 2130969575,
            2130969576, 2130969577, 2130969578, 2130969704, 2130969943};
    public static int[] STYLEABLE_65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968993, 2130969172, 2130969526, 2130969528, 2130969943, 2130969945, 2130969978,
            2130969979, 2130969980, 2130969981, 2130969982};
    public static int[] STYLEABLE_66 = {2130969172, 2130969528, 2130969529, 2130969530, 2130969547, 2130969549, 2130969550,
            2130969947, 2130969948, 2130969949, 2130969972, 2130969973, 2130969974};
    /**
     * Holds ascending ids, with the nine smaller ones at positions 0 to 8. That is why 2130969290
     * lands at position 16 here instead of the position it has in STYLEABLE_39.
     */
    public static int[] STYLEABLE_67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130968700, 2130968701, 2130968702, 2130968779, 2130968948, 2130968949, 2130969178, 2130969290,
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969337,
            2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969348,
            2130969353, 2130969459, 2130969466, 2130969473, 2130969477};
    public static int[] STYLEABLE_68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969026, 2130969031, 2130969467,
            2130969678};
    public static int[] STYLEABLE_69 = {16842931, 16842996, 16842997, 16843137};
    /**
     * Holds three ids, all covered by constants. Its last id, 2130969937, is also the last entry
     * of STYLEABLE_119.
     */
    public static int[] STYLEABLE_70 = {2130969224, 2130969228, 2130969937};
    public static int[] STYLEABLE_71 = {16843436, 16843437};
    /**
     * Holds five ids, where the first four rise by one from 2130968662 to 2130968665. Position 4
     * holds 2130968669.
     */
    public static int[] STYLEABLE_72 = {2130968662, 2130968663, 2130968664, 2130968665, 2130968669};
    public static int[] STYLEABLE_73 = {2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413};
    public static int[] STYLEABLE_74 = {16843296, 16843916, 2130969050, 2130969697, 2130969698, 2130969699, 2130969700};
    /**
     * Holds 22 ids. Positions 1 to 4 hold the same ids that open STYLEABLE_78, so STYLEABLE_75[k +
     * 1] equals STYLEABLE_78[k] for each k from 0 to 3.
     */
    public static int[] STYLEABLE_75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670,
            2130968977, 2130969058, 2130969203, 2130969205, 2130969206, 2130969207, 2130969209, 2130969210, 2130969632,
            2130969661, 2130969670, 2130969746, 2130969747, 2130969913};
    public static int[] STYLEABLE_76 = {16842766, 2130968784, 2130969657, 2130969703};
    public static int[] STYLEABLE_77 = {16843277, 2130968669, 2130969006, 2130969007, 2130969008, 2130969009, 2130969542,
            2130969614, 2130969994, 2130969995, 2130969996};
    /**
     * Holds 10 ids, and all ten positions are covered by constants. Positions 4 to 9 hold ids from
     * 2130969241 to 2130969267.
     */
    public static int[] STYLEABLE_78 = {16843191, 16843192, 16843193, 16843194, 2130969241, 2130969253, 2130969254,
            2130969261, 2130969262, 2130969267};
    public static int[] STYLEABLE_79 = {16843237, 2130968762, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791,
            2130969632, 2130969661, 2130969670, 2130969737, 2130969746, 2130969747};
    /**
     * Holds 11 ids, with constants for positions 0 to 4 and 6 to 10. Position 5 holds 2130968755
     * and position 10 holds 2130969962, the two ids that make up STYLEABLE_83.
     */
    public static int[] STYLEABLE_80 = {16843015, 2130968744, 2130968746, 2130968748, 2130968749, 2130968755, 2130968778,
            2130968793, 2130969076, 2130969083, 2130969962};
    public static int[] STYLEABLE_81 = {2130969738, 2130969739};
    public static int[] STYLEABLE_82 = {2130969027, 2130969029, 2130969030, 2130969032, 2130969279};
    /**
     * Holds two ids, both also found in STYLEABLE_80, at positions 5 and 10. The id 2130969962 is
     * also the only entry of STYLEABLE_128.
     */
    public static int[] STYLEABLE_83 = {2130968755, 2130969962};
    public static int[] STYLEABLE_84 = {2130969661, 2130969670};
    public static int[] STYLEABLE_85 = {2130969873, 2130969874, 2130969875, 2130969876, 2130969932, 2130969933, 2130969934};
    /**
     * Differs from STYLEABLE_87 only at position 0; positions 1 and 2 hold the same ids in both.
     * Each array has constants for positions 0 to 2.
     */
    public static int[] STYLEABLE_86 = {16843958, 16844159, 2130969358};
    public static int[] STYLEABLE_87 = {16842804, 16844159, 2130969358};
    public static int[] STYLEABLE_88 = {2130968669, 2130968828, 2130969271};
    public static int[] STYLEABLE_89 = {2130969377, 2130969379, 2130969536, 2130969755, 2130969899};
    public static int[] STYLEABLE_90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] STYLEABLE_91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968952,
            2130969209, 2130969210, 2130969545, 2130969676, 2130969921};
    public static int[] STYLEABLE_92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969602,
            2130969748};
    public static int[] STYLEABLE_93 = {2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484};
    public static int[] STYLEABLE_94 = {2130968634, 2130968637, 2130969037, 2130969525, 2130969527, 2130969573, 2130969607,
            2130969608, 2130969609, 2130969943};
    public static int[] STYLEABLE_95 = {2130969548, 2130969551};
    public static int[] STYLEABLE_96 = {2130968641, 2130968990, 2130969282, 2130969486, 2130969526, 2130969681};
    public static int[] STYLEABLE_97 = {2130969010, 2130969283};
    public static int[] STYLEABLE_98 = {2130969799, 2130969800, 2130969801};
    /**
     * Holds five ids, covered by constants 0 to 4. Position 4 resolves to 2130969661, which is yet
     * another position for that id than it has in STYLEABLE_24 or STYLEABLE_30.
     */
    public static int[] STYLEABLE_99 = {16843093, 16843097, 16843173, 2130969404, 2130969661};
    /**
     * Holds 16 ids, and every position from 0 to 15 is covered by a constant. Position 15 resolves
     * to 2130969468.
     */
    public static int[] STYLEABLE_100 = {2130968615, 2130968669, 2130969058, 2130969239, 2130969240, 2130969245, 2130969246,
            2130969250, 2130969251, 2130969252, 2130969264, 2130969265, 2130969266, 2130969267, 2130969276, 2130969468};
    public static int[] STYLEABLE_101 = {2130969181, 2130969248, 2130969470, 2130969557, 2130969562, 2130969564, 2130969661,
            2130969670};
    public static int[] STYLEABLE_102 = {16842931, 16842964, 16842973, 16843039, 2130968721, 2130969029, 2130969030,
            2130969048, 2130969058, 2130969181, 2130969240, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969263,
            2130969265, 2130969267, 2130969268, 2130969468, 2130969661, 2130969670, 2130969749, 2130969750, 2130969751,
            2130969752, 2130969922};
    public static int[] STYLEABLE_103 = {2130968825, 2130969797};
    public static int[] STYLEABLE_104 = {2130968649, 2130969034, 2130969035, 2130969036, 2130969357, 2130969455, 2130969465,
            2130969531, 2130969540, 2130969553, 2130969633, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722,
            2130969923, 2130969924, 2130969925};
    public static int[] STYLEABLE_105 = {16843126, 16843465, 2130969554};
    public static int[] STYLEABLE_106 = {2130969734};
    public static int[] STYLEABLE_107 = {16842972, 16843551, 2130969324, 2130969526, 2130969975};
    /**
     * Holds a single id, 2130969436, which is also position 1 of STYLEABLE_34.
     * STYLEABLE_108_INDEX_0 is its only valid index.
     */
    public static int[] STYLEABLE_108 = {2130969436};
    public static int[] STYLEABLE_109 = {2130969475, 2130969967};
    public static int[] STYLEABLE_110 = {2130969556, 2130969563};
    /**
     * Holds 12 ids, but the only constant for this array is position 0. It resolves to 16842948,
     * the id that also opens STYLEABLE_39, STYLEABLE_40, STYLEABLE_42, STYLEABLE_67 and
     * STYLEABLE_142.
     */
    public static int[] STYLEABLE_111 = {16842948, 16842987, 16842993, 2130969115, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969284, 2130969631, 2130969709, 2130969724};
    public static int[] STYLEABLE_112 = {2130969233};
    public static int[] STYLEABLE_113 = {2130968710};
    public static int[] STYLEABLE_114 = {16842804, 16843087, 16843088, 2130968669, 2130969011, 2130969013, 2130969058,
            2130969170, 2130969189, 2130969536, 2130969746, 2130969747, 2130969897};
    public static int[] STYLEABLE_115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635,
            2130968636, 2130968651, 2130968659, 2130968669, 2130968830, 2130968942, 2130969012, 2130969176, 2130969181,
            2130969189, 2130969214, 2130969281, 2130969610, 2130969611, 2130969648, 2130969649, 2130969650, 2130969753,
            2130969762, 2130969961, 2130969976};
    /**
     * Holds ten ascending ids, all covered by constants. Positions 0 to 4 run from 2130968972 to
     * 2130968976, and position 5 holds 2130968978.
     */
    public static int[] STYLEABLE_116 = {2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968978, 2130968979,
            2130968980, 2130968981, 2130968982};
    public static int[] STYLEABLE_117 = {2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965,
            2130969661, 2130969670, 2130969746, 2130969747};
    /**
     * Holds eight ids whose first five match the first five of STYLEABLE_24. Constants cover
     * positions 2 to 6, and position 6 resolves to 2130969661.
     */
    public static int[] STYLEABLE_118 = {16843039, 16843040, 16843840, 2130968669, 2130968705, 2130968971, 2130969661,
            2130969670};
    public static int[] STYLEABLE_119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969179, 2130969180,
            2130969274, 2130969275, 2130969476, 2130969870, 2130969871, 2130969872, 2130969877, 2130969878, 2130969879,
            2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969891, 2130969892, 2130969893, 2130969928,
            2130969929, 2130969930, 2130969935, 2130969936, 2130969937};
    public static int[] STYLEABLE_120 = {2130969706, 2130969707, 2130969708};
    /**
     * Holds ten ids, all covered by constants 0 to 9. Position 0 holds 16843039 and position 9
     * holds 2130969670.
     */
    public static int[] STYLEABLE_121 = {16843039, 2130968613, 2130968638, 2130968666, 2130968669, 2130968670, 2130969058,
            2130969456, 2130969661, 2130969670};
    public static int[] STYLEABLE_122 = {16842930, 16843126, 16843131, 16843362, 2130969597};
    public static int[] STYLEABLE_123 = {16842960, 2130968950};
    /**
     * Equal entry by entry to STYLEABLE_8, with position 0 being 16843036 in both, while remaining
     * a distinct array object.
     */
    public static int[] STYLEABLE_124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] STYLEABLE_125 = {16843161};
    public static int[] STYLEABLE_126 = {2130969014};
    public static int[] STYLEABLE_127 = {16843044, 16843045, 16843074, 2130969682, 2130969717, 2130969764, 2130969765,
            2130969767, 2130969880, 2130969881, 2130969882, 2130969927, 2130969939, 2130969940};
    public static int[] STYLEABLE_128 = {2130969962};
    public static int[] STYLEABLE_129 = {16842754, 16842994, 16843087};
    /**
     * Holds 27 ids at positions 0 to 26. Positions 0 to 21 run from 2130969768 to 2130969789 in
     * steps of one, after which the steps widen: position 22 holds 2130969791 and position 24
     * holds 2130969794.
     */
    public static int[] STYLEABLE_130 = {2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774,
            2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969791, 2130969792, 2130969794,
            2130969795, 2130969796};
    /**
     * Holds 16 ids at positions 0 to 15. The last four, 2130969158, 2130969167, 2130969802 and
     * 2130969858, also appear in STYLEABLE_18, at positions 16, 17, 20 and 21.
     */
    public static int[] STYLEABLE_131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969158, 2130969167, 2130969802, 2130969858};
    public static int[] STYLEABLE_132 = {2130969853};
    /**
     * Holds 74 ascending ids: positions 0 to 6 hold the seven smaller ids, and position 7 onward
     * holds the larger ones. The constants reach its last position, 73, which resolves to
     * 2130969761.
     */
    public static int[] STYLEABLE_133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968726,
            2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735,
            2130968736, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968991, 2130968992,
            2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969077,
            2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969084, 2130969085, 2130969089, 2130969183,
            2130969184, 2130969185, 2130969186, 2130969194, 2130969195, 2130969196, 2130969197, 2130969568, 2130969569,
            2130969570, 2130969571, 2130969572, 2130969582, 2130969583, 2130969584, 2130969599, 2130969600, 2130969601,
            2130969661, 2130969670, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733,
            2130969759, 2130969760, 2130969761};
    /**
     * Holds three ids, covered by constants 0 to 2. Position 0 holds 16842804, which also opens
     * STYLEABLE_17, STYLEABLE_18, STYLEABLE_30, STYLEABLE_87, STYLEABLE_114, STYLEABLE_115 and
     * STYLEABLE_136.
     */
    public static int[] STYLEABLE_134 = {16842804, 2130969072, 2130969073};
    public static int[] STYLEABLE_135 = {16842927, 16843072, 2130968745, 2130968838, 2130968839, 2130968953, 2130968954,
            2130968955, 2130968956, 2130968957, 2130968958, 2130969376, 2130969378, 2130969457, 2130969468, 2130969534,
            2130969535, 2130969597, 2130969754, 2130969756, 2130969757, 2130969898, 2130969902, 2130969903, 2130969904,
            2130969905, 2130969906, 2130969907, 2130969909, 2130969910};
    public static int[] STYLEABLE_136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669,
            2130969679};
    public static int[] STYLEABLE_137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969941};
    public static int[] STYLEABLE_138 = {16842960, 2130968657, 2130968946, 2130968947, 2130969053, 2130969283, 2130969523,
            2130969573, 2130969725, 2130969942, 2130969944};
    public static int[] STYLEABLE_139 = {2130968950, 2130969623, 2130969624, 2130969625, 2130969626};
    public static int[] STYLEABLE_140 = {16842752, 16842970, 2130969558, 2130969561, 2130969868};
    public static int[] STYLEABLE_141 = {16842964, 2130968669, 2130968670};
    /**
     * Holds a single id, 16842948, so only position 0 is valid. Position 1 of STYLEABLE_68 holds
     * the same id.
     */
    public static int[] STYLEABLE_142 = {16842948};
    /**
     * Holds three ascending ids. The id 16842960 at position 0 is also at position 0 of
     * STYLEABLE_9, STYLEABLE_123 and STYLEABLE_138, and at position 1 of STYLEABLE_56.
     */
    public static int[] STYLEABLE_143 = {16842960, 16842994, 16842995};
}
