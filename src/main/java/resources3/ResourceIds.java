/*
 * Groups fixed integer identifiers into nested holder classes by kind: attributes, colors,
 * strings, one dimension and styleables. None of these classes can be instantiated. StyleableIds
 * ties the kinds together. Its two int arrays list identifiers, mostly by reference to AttrIds
 * constants, and its index constants name positions in those arrays, so a lookup reads
 * array[index]. Nothing changes at run time, since every field is static final.
 */
package resources3;

public final class ResourceIds {
    /**
     * Private so the outer class serves only as a namespace for the nested holders; each nested
     * class repeats the same pattern.
     */
    private ResourceIds() {
    }

    /**
     * Within each naming run the values rise with the letter: attrA to attrZ, attrLowerC to
     * attrLowerZ, and attrLowerA0 to attrLowerF0. They are not contiguous (attrA 2130904119, attrB
     * 2130904121), and attrLowerA/attrLowerB sit far below the rest at 2130903650/2130903651. Only
     * some of these constants appear in the StyleableIds arrays.
     */
    public static final class AttrIds {
        /**
         * These are compile-time constants, so their values are copied into each class that reads
         * them, and a changed value reaches such a reader only when that reader is rebuilt.
         */
        public static final int attrA = 2130904119;
        public static final int attrB = 2130904121;
        public static final int attrC = 2130904122;
        public static final int attrD = 2130904123;
        public static final int attrE = 2130904124;
        public static final int attrF = 2130904126;
        public static final int attrG = 2130904127;
        public static final int attrH = 2130904128;
        public static final int attrI = 2130904131;
        public static final int attrJ = 2130904132;
        public static final int attrK = 2130904133;
        public static final int attrL = 2130904134;
        public static final int attrLowerA = 2130903650;
        public static final int attrLowerA0 = 2130904151;
        public static final int attrLowerB = 2130903651;
        public static final int attrLowerB0 = 2130904152;
        public static final int attrLowerC = 2130904093;
        public static final int attrLowerC0 = 2130904153;
        public static final int attrLowerD = 2130904095;
        public static final int attrLowerD0 = 2130904154;
        public static final int attrLowerE = 2130904096;
        public static final int attrLowerE0 = 2130904155;
        public static final int attrLowerF = 2130904097;
        public static final int attrLowerF0 = 2130904157;
        public static final int attrLowerG = 2130904098;
        public static final int attrLowerH = 2130904099;
        public static final int attrLowerI = 2130904100;
        public static final int attrLowerJ = 2130904101;
        public static final int attrLowerK = 2130904102;
        public static final int attrLowerL = 2130904103;
        public static final int attrLowerM = 2130904104;
        public static final int attrLowerN = 2130904105;
        public static final int attrLowerO = 2130904106;
        public static final int attrLowerP = 2130904107;
        public static final int attrLowerQ = 2130904108;
        public static final int attrLowerR = 2130904109;
        public static final int attrLowerS = 2130904110;
        public static final int attrLowerT = 2130904111;
        public static final int attrLowerU = 2130904112;
        public static final int attrLowerV = 2130904114;
        public static final int attrLowerW = 2130904115;
        public static final int attrLowerX = 2130904116;
        public static final int attrLowerY = 2130904117;
        public static final int attrLowerZ = 2130904118;
        public static final int attrM = 2130904135;
        public static final int attrN = 2130904136;
        public static final int attrO = 2130904137;
        public static final int attrP = 2130904138;
        public static final int attrQ = 2130904139;
        public static final int attrR = 2130904140;
        public static final int attrS = 2130904142;
        public static final int attrT = 2130904143;
        public static final int attrU = 2130904145;
        public static final int attrV = 2130904146;
        public static final int attrW = 2130904147;
        public static final int attrX = 2130904148;
        public static final int attrY = 2130904149;
        public static final int attrZ = 2130904150;

        private AttrIds() {
        }
    }

    /**
     * Color identifiers; colorA to colorE form a close run, while colorF lies well apart from
     * them.
     */
    public static final class ColorIds {
        public static final int colorA = 2131230729;
        public static final int colorB = 2131230730;
        public static final int colorC = 2131230733;
        public static final int colorD = 2131230745;
        public static final int colorE = 2131230750;
        public static final int colorF = 2131232657;

        private ColorIds() {
        }
    }

    /**
     * Two adjacent string identifiers.
     */
    public static final class StringIds {
        public static final int stringA = 2131755608;
        public static final int stringB = 2131755609;

        private StringIds() {
        }
    }

    /**
     * Holds a single dimension identifier.
     */
    public static final class DimenIds {
        public static final int dimenA = 2131820874;

        private DimenIds() {
        }
    }

    /**
     * Each index constant below selects the entry at that position in an array. For example,
     * styleableLowerC = 1 reads the second entry of styleableAttrs, and styleableIndexA = 25 reads
     * attrI.
     */
    public static final class StyleableIds {
        /**
         * Its two entries are references, so they follow any change to attrLowerA or attrLowerB,
         * and they are listed in ascending numeric order.
         */
        public static final int[] styleableAltAttrs = {ResourceIds.AttrIds.attrLowerA, ResourceIds.AttrIds.attrLowerB};
        /**
         * Holds 37 entries in ascending numeric order: two raw values first, then AttrIds
         * references. Positions 0 to 24 are named by styleableLowerB to styleableLowerZ, and 25 to
         * 36 by styleableIndexA to styleableIndexL, so inserting an entry shifts every index
         * constant after it.
         */
        public static final int[] styleableAttrs = {16842986, 16842987, ResourceIds.AttrIds.attrLowerC, ResourceIds.AttrIds.attrLowerE, ResourceIds.AttrIds.attrLowerF, ResourceIds.AttrIds.attrLowerG, ResourceIds.AttrIds.attrLowerN, ResourceIds.AttrIds.attrLowerO, ResourceIds.AttrIds.attrLowerP, ResourceIds.AttrIds.attrLowerQ, ResourceIds.AttrIds.attrLowerR, ResourceIds.AttrIds.attrLowerS, ResourceIds.AttrIds.attrLowerT, ResourceIds.AttrIds.attrLowerV, ResourceIds.AttrIds.attrLowerW, ResourceIds.AttrIds.attrLowerX, ResourceIds.AttrIds.attrLowerY, ResourceIds.AttrIds.attrLowerZ, ResourceIds.AttrIds.attrA, ResourceIds.AttrIds.attrB, ResourceIds.AttrIds.attrC, ResourceIds.AttrIds.attrD, ResourceIds.AttrIds.attrE, ResourceIds.AttrIds.attrG, ResourceIds.AttrIds.attrH, ResourceIds.AttrIds.attrI, ResourceIds.AttrIds.attrJ, ResourceIds.AttrIds.attrK, ResourceIds.AttrIds.attrL, ResourceIds.AttrIds.attrM, ResourceIds.AttrIds.attrN, ResourceIds.AttrIds.attrO, ResourceIds.AttrIds.attrP, ResourceIds.AttrIds.attrQ, ResourceIds.AttrIds.attrR, ResourceIds.AttrIds.attrS, ResourceIds.AttrIds.attrT};
        /**
         * Index names go by position, not by attribute name. styleableIndexA (25) reads attrI and
         * styleableIndexL (36) reads attrT, the last entry.
         */
        public static final int styleableIndexA = 25;
        public static final int styleableIndexB = 26;
        public static final int styleableIndexC = 27;
        public static final int styleableIndexD = 28;
        public static final int styleableIndexE = 29;
        public static final int styleableIndexF = 30;
        public static final int styleableIndexG = 31;
        public static final int styleableIndexH = 32;
        public static final int styleableIndexI = 33;
        public static final int styleableIndexJ = 34;
        public static final int styleableIndexK = 35;
        public static final int styleableIndexL = 36;
        /**
         * These two are 0 and 1, the only positions in range for the two-entry styleableAltAttrs,
         * though the same values are also valid for styleableAttrs.
         */
        public static final int styleableIndexN = 0;
        public static final int styleableIndexO = 1;
        /**
         * styleableLowerB (0) reads the first raw value and styleableLowerZ (24) reads attrH.
         */
        public static final int styleableLowerB = 0;
        public static final int styleableLowerC = 1;
        public static final int styleableLowerD = 2;
        public static final int styleableLowerE = 3;
        public static final int styleableLowerF = 4;
        public static final int styleableLowerG = 5;
        public static final int styleableLowerH = 6;
        public static final int styleableLowerI = 7;
        public static final int styleableLowerJ = 8;
        public static final int styleableLowerK = 9;
        public static final int styleableLowerL = 10;
        public static final int styleableLowerM = 11;
        public static final int styleableLowerN = 12;
        public static final int styleableLowerO = 13;
        public static final int styleableLowerP = 14;
        public static final int styleableLowerQ = 15;
        public static final int styleableLowerR = 16;
        public static final int styleableLowerS = 17;
        public static final int styleableLowerT = 18;
        public static final int styleableLowerU = 19;
        public static final int styleableLowerV = 20;
        public static final int styleableLowerW = 21;
        public static final int styleableLowerX = 22;
        public static final int styleableLowerY = 23;
        public static final int styleableLowerZ = 24;

        private StyleableIds() {
        }
    }
}
