/*
 * Holds int resource identifiers grouped by resource kind in nested holder classes, plus Styleable
 * arrays of attribute ids with index constants into those arrays. Nothing is computed here;
 * callers only read the constants. Each int field is a constant variable, so Java copies its value
 * into every calling class at compile time, and a changed value reaches callers only when they are
 * recompiled. Every holder class has just a private constructor, so none is instantiated.
 * Attribute ids declared in Attr reappear inside the Styleable arrays, which ties the two groups
 * together.
 */
package resources2;

public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Inside ResourceIds the simple name String refers to this nested class rather than
     * java.lang.String, so code added anywhere in ResourceIds must write java.lang.String to mean
     * text.
     */
    public static final class String {
        public static final int strA = 2131755627;

        private String() {
        }
    }

    public static final class Drawable {
        /**
         * Values from drawableA through drawableUpperG run consecutively, one apart; after that
         * the values skip, so neighbouring names need not hold neighbouring ids.
         */
        public static final int drawableA = 2131230755;
        public static final int drawableB = 2131230756;
        public static final int drawableC = 2131230757;
        public static final int drawableD = 2131230758;
        public static final int drawableE = 2131230759;
        public static final int drawableF = 2131230760;
        public static final int drawableG = 2131230761;
        public static final int drawableH = 2131230762;
        public static final int drawableI = 2131230763;
        public static final int drawableJ = 2131230764;
        public static final int drawableK = 2131230765;
        public static final int drawableL = 2131230766;
        public static final int drawableM = 2131230767;
        public static final int drawableN = 2131230768;
        public static final int drawableO = 2131230769;
        public static final int drawableP = 2131230770;
        public static final int drawableQ = 2131230771;
        public static final int drawableR = 2131230772;
        public static final int drawableS = 2131230773;
        public static final int drawableT = 2131230774;
        public static final int drawableU = 2131230775;
        public static final int drawableV = 2131230776;
        public static final int drawableW = 2131230777;
        public static final int drawableX = 2131230778;
        public static final int drawableY = 2131230779;
        public static final int drawableZ = 2131230780;
        public static final int drawableUpperA = 2131230781;
        public static final int drawableUpperB = 2131230782;
        public static final int drawableUpperC = 2131230783;
        public static final int drawableUpperD = 2131230784;
        public static final int drawableUpperE = 2131230785;
        public static final int drawableUpperF = 2131230786;
        public static final int drawableUpperG = 2131230787;
        public static final int drawableUpperH = 2131230799;
        public static final int drawableUpperI = 2131230801;
        public static final int drawableUpperJ = 2131230802;
        public static final int drawableUpperK = 2131230808;
        public static final int drawableUpperL = 2131230810;
        public static final int drawableUpperM = 2131230900;
        public static final int drawableUpperN = 2131230949;
        public static final int drawableUpperO = 2131231132;
        public static final int drawableUpperP = 2131231327;
        public static final int drawableUpperQ = 2131231513;
        public static final int drawableUpperR = 2131231677;
        public static final int drawableUpperS = 2131231711;
        public static final int drawableUpperT = 2131231786;
        public static final int drawableUpperU = 2131231804;
        public static final int drawableUpperV = 2131231806;
        public static final int drawableUpperW = 2131231934;
        public static final int drawableUpperX = 2131231935;
        public static final int drawableUpperY = 2131232201;
        public static final int drawableUpperZ = 2131232203;
        public static final int drawableA0 = 2131232205;
        public static final int drawableB0 = 2131232206;
        public static final int drawableC0 = 2131232428;
        public static final int drawableD0 = 2131232433;
        public static final int drawableE0 = 2131232712;
        public static final int drawableF0 = 2131232713;
        public static final int drawableG0 = 2131232714;
        public static final int drawableH0 = 2131232715;
        public static final int drawableI0 = 2131232721;
        public static final int drawableJ0 = 2131232723;
        public static final int drawableK0 = 2131232724;
        public static final int drawableL0 = 2131232725;
        public static final int drawableM0 = 2131232734;
        public static final int drawableN0 = 2131232735;
        public static final int drawableO0 = 2131232767;
        public static final int drawableP0 = 2131232772;

        private Drawable() {
        }
    }

    public static final class Layout {
        public static final int layoutA = 2131427541;
        public static final int layoutB = 2131427913;
        public static final int layoutC = 2131427914;
        public static final int layoutD = 2131427921;
        public static final int layoutE = 2131427922;
        public static final int layoutF = 2131427926;
        public static final int layoutG = 2131427927;

        private Layout() {
        }
    }

    /**
     * colorA to colorG and colorN to colorUpperB are each consecutive runs of values, with gaps
     * between the groups.
     */
    public static final class Color {
        public static final int colorA = 2131099742;
        public static final int colorB = 2131099743;
        public static final int colorC = 2131099744;
        public static final int colorD = 2131099745;
        public static final int colorE = 2131099746;
        public static final int colorF = 2131099747;
        public static final int colorG = 2131099748;
        public static final int colorH = 2131099805;
        public static final int colorI = 2131099806;
        public static final int colorJ = 2131099807;
        public static final int colorK = 2131099827;
        public static final int colorL = 2131099828;
        public static final int colorM = 2131099829;
        public static final int colorN = 2131100046;
        public static final int colorO = 2131100047;
        public static final int colorP = 2131100048;
        public static final int colorQ = 2131100049;
        public static final int colorR = 2131100050;
        public static final int colorS = 2131100051;
        public static final int colorT = 2131100052;
        public static final int colorU = 2131100053;
        public static final int colorV = 2131100054;
        public static final int colorW = 2131100055;
        public static final int colorX = 2131100056;
        public static final int colorY = 2131100057;
        public static final int colorZ = 2131100058;
        public static final int colorUpperA = 2131100059;
        public static final int colorUpperB = 2131100060;

        private Color() {
        }
    }

    public static final class Bool {
        public static final int boolA = 2131034139;
        public static final int boolB = 2131034140;
        public static final int boolC = 2131034367;
        public static final int boolD = 2131034368;
        public static final int boolE = 2131034423;
        public static final int boolF = 2131034430;

        private Bool() {
        }
    }

    public static final class Id {
        public static final int idA = 2131296279;

        private Id() {
        }
    }

    public static final class Style {
        public static final int styleA = 2131820935;
        public static final int styleB = 2131820936;
        public static final int styleC = 2131820938;
        public static final int styleD = 2131820941;
        public static final int styleE = 2131820943;
        public static final int styleF = 2131821180;
        public static final int styleG = 2131821181;

        private Style() {
        }
    }

    public static final class Dimen {
        public static final int dimenA = 2131165761;
        public static final int dimenB = 2131165762;
        public static final int dimenC = 2131165763;
        public static final int dimenD = 2131165764;
        public static final int dimenE = 2131165765;
        public static final int dimenF = 2131165766;
        public static final int dimenG = 2131165767;
        public static final int dimenH = 2131165768;
        public static final int dimenI = 2131165769;
        public static final int dimenJ = 2131165770;
        public static final int dimenK = 2131165771;
        public static final int dimenL = 2131165772;

        private Dimen() {
        }
    }

    /**
     * Many of these ids reappear in Styleable arrays: attrA in attrsA; attrB to attrF, attrQ,
     * attrS, attrT and attrU in attrsN; attrG, attrN to attrP and attrV in attrsM; attrH to attrM
     * in attrsE; attrR appears in none.
     */
    public static final class Attr {
        public static final int attrA = 2130903091;
        public static final int attrB = 2130903414;
        public static final int attrC = 2130903415;
        public static final int attrD = 2130903416;
        public static final int attrE = 2130903417;
        public static final int attrF = 2130903418;
        public static final int attrG = 2130903441;
        public static final int attrH = 2130903443;
        public static final int attrI = 2130903444;
        public static final int attrJ = 2130903445;
        public static final int attrK = 2130903446;
        public static final int attrL = 2130903447;
        public static final int attrM = 2130903448;
        public static final int attrN = 2130903450;
        public static final int attrO = 2130903451;
        public static final int attrP = 2130903452;
        public static final int attrQ = 2130903588;
        public static final int attrR = 2130903966;
        public static final int attrS = 2130903973;
        public static final int attrT = 2130904086;
        public static final int attrU = 2130904158;
        public static final int attrV = 2130904361;

        private Attr() {
        }
    }

    /**
     * Each array lists its ids in ascending numeric order, and the index constants below are
     * positions within these arrays, so inserting or reordering entries shifts every later
     * position and leaves the matching index constants naming a different entry.
     */
    public static final class Styleable {
        /**
         * Three entries; only the last, 2130903091, matches a constant declared in Attr, namely
         * attrA.
         */
        public static final int[] attrsA = {16843173, 16843551, 2130903091};
        /**
         * Seven entries; the first six are attrH through attrM, while the last, 2130903449, has no
         * matching constant in Attr.
         */
        public static final int[] attrsE = {2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449};
        /**
         * Two entries, neither of which is declared in Attr.
         */
        public static final int[] attrsK = {16843173, 16844052};
        /**
         * Ten entries; the last five are attrG, attrN, attrO, attrP and attrV in ascending order.
         */
        public static final int[] attrsM = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903441, 2130903450, 2130903451, 2130903452, 2130904361};
        /**
         * Twelve entries; positions 3 to 7 hold attrB to attrF, and positions 8 to 11 hold attrQ,
         * attrS, attrT and attrU.
         */
        public static final int[] attrsN = {16842948, 16842987, 16842993, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903588, 2130903973, 2130904086, 2130904158};
        /**
         * Twelve entries, none of which matches a constant declared in Attr.
         */
        public static final int[] attrsX = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * indexUpperL and indexUpperM are 0 and 1, valid positions in every array here, since the
         * shortest, attrsK, has two entries.
         */
        public static final int indexUpperL = 0;
        public static final int indexUpperM = 1;
        public static final int indexUpperO = 0;
        /**
         * indexUpperA through indexUpperJ run from 2 to 11; 11 is in range only for the
         * twelve-entry arrays attrsN and attrsX.
         */
        public static final int indexUpperA = 2;
        public static final int indexUpperB = 3;
        public static final int indexUpperC = 4;
        public static final int indexUpperD = 5;
        public static final int indexUpperE = 6;
        public static final int indexUpperF = 7;
        public static final int indexUpperG = 8;
        public static final int indexUpperH = 9;
        public static final int indexUpperI = 10;
        public static final int indexUpperJ = 11;
        /**
         * indexUpperP through indexUpperZ run from 1 to 11 and, together with indexUpperO at 0,
         * give one constant per position of a twelve-entry array.
         */
        public static final int indexUpperP = 1;
        public static final int indexUpperQ = 2;
        public static final int indexUpperR = 3;
        public static final int indexUpperS = 4;
        public static final int indexUpperT = 5;
        public static final int indexUpperU = 6;
        public static final int indexUpperV = 7;
        public static final int indexUpperW = 8;
        public static final int indexUpperX = 9;
        public static final int indexUpperY = 10;
        public static final int indexUpperZ = 11;
        /**
         * indexb to indexd cover 0 to 2, the same count as attrsA, the only three-entry array.
         */
        public static final int indexb = 0;
        public static final int indexc = 1;
        public static final int indexd = 2;
        /**
         * indexf to indexl cover 0 to 6, the same count as the seven entries of attrsE.
         */
        public static final int indexf = 0;
        public static final int indexg = 1;
        public static final int indexh = 2;
        public static final int indexi = 3;
        public static final int indexj = 4;
        public static final int indexk = 5;
        public static final int indexl = 6;
        /**
         * indexn to indexw cover 0 to 9, matching the ten entries of attrsM.
         */
        public static final int indexn = 0;
        public static final int indexo = 1;
        public static final int indexp = 2;
        public static final int indexq = 3;
        public static final int indexr = 4;
        public static final int indexs = 5;
        public static final int indext = 6;
        public static final int indexu = 7;
        public static final int indexv = 8;
        public static final int indexw = 9;
        /**
         * indexy and indexz cover 0 and 1, matching the two entries of attrsK.
         */
        public static final int indexy = 0;
        public static final int indexz = 1;

        private Styleable() {
        }
    }
}
