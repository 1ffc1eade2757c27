/*
 * Holds int id constants sorted by kind into nested holder classes, plus seven id arrays and the
 * position constants that index into them. Nothing is computed: each scalar name repeats its hex
 * value, each array is named after its last and largest element, and each index constant records
 * where one id sits in one array. Those positions are written out by hand, so an array and its
 * index constants must be edited together; every array keeps ascending order.
 */
package app.resources.full;

public final class FullResources {
    /**
     * Private so the outer class, which only namespaces the nested holders, cannot be instantiated
     * from outside.
     */
    private FullResources() {
        // private constructor
    }

    /**
     * As static final ints with literal values these are compile-time constants, copied into any
     * class that reads them, so a changed value only reaches callers once they are recompiled.
     */
    public static final class Attrs {
        public static final int attr7f030033 = 0x7f030033;
        /**
         * attr7f030100 is not an element of any Styleable array below, so no index constant refers
         * to it.
         */
        public static final int attr7f030100 = 0x7f030100;
        public static final int attr7f030191 = 0x7f030191;
        /**
         * attr7f030193 through attr7f030198 fill positions 0 to 5 of styleable7f030199, in this
         * same order.
         */
        public static final int attr7f030193 = 0x7f030193;
        public static final int attr7f030194 = 0x7f030194;
        public static final int attr7f030195 = 0x7f030195;
        public static final int attr7f030196 = 0x7f030196;
        public static final int attr7f030197 = 0x7f030197;
        public static final int attr7f030198 = 0x7f030198;
        /**
         * attr7f03019a, attr7f03019b and attr7f03019c sit at positions 6, 7 and 8 of
         * styleable7f030529, after the six smaller ids at positions 0 to 5.
         */
        public static final int attr7f03019a = 0x7f03019a;
        public static final int attr7f03019b = 0x7f03019b;
        public static final int attr7f03019c = 0x7f03019c;
        /**
         * attr7f030218 is element 0 of styleable7f03046b, so styleable7f03046bIndex7f030218 is 0.
         */
        public static final int attr7f030218 = 0x7f030218;
        public static final int attr7f030225 = 0x7f030225;
        public static final int attr7f030226 = 0x7f030226;
        public static final int attr7f030227 = 0x7f030227;
        public static final int attr7f030254 = 0x7f030254;
        public static final int attr7f03025d = 0x7f03025d;
        public static final int attr7f03025e = 0x7f03025e;
        public static final int attr7f03046b = 0x7f03046b;
        /**
         * attr7f030529 is the tenth and last element of styleable7f030529, hence index 9.
         */
        public static final int attr7f030529 = 0x7f030529;

        private Attrs() {
        }
    }

    /**
     * The kind is carried only by the holder class and the name prefix; every constant here is a
     * plain int, so any of them type-checks wherever an int is accepted.
     */
    public static final class Bools {
        public static final int bool7f0500ff = 0x7f0500ff;
        public static final int bool7f050100 = 0x7f050100;
        public static final int bool7f050137 = 0x7f050137;
        public static final int bool7f05013e = 0x7f05013e;

        private Bools() {
        }
    }

    /**
     * Twenty-two color ids in two runs of consecutive values: 0x7f06005e to 0x7f060064 (seven) and
     * 0x7f06018e to 0x7f06019c (fifteen).
     */
    public static final class Colors {
        public static final int color7f06005e = 0x7f06005e;
        public static final int color7f06005f = 0x7f06005f;
        public static final int color7f060060 = 0x7f060060;
        public static final int color7f060061 = 0x7f060061;
        public static final int color7f060062 = 0x7f060062;
        public static final int color7f060063 = 0x7f060063;
        public static final int color7f060064 = 0x7f060064;
        public static final int color7f06018e = 0x7f06018e;
        public static final int color7f06018f = 0x7f06018f;
        public static final int color7f060190 = 0x7f060190;
        public static final int color7f060191 = 0x7f060191;
        public static final int color7f060192 = 0x7f060192;
        public static final int color7f060193 = 0x7f060193;
        public static final int color7f060194 = 0x7f060194;
        public static final int color7f060195 = 0x7f060195;
        public static final int color7f060196 = 0x7f060196;
        public static final int color7f060197 = 0x7f060197;
        public static final int color7f060198 = 0x7f060198;
        public static final int color7f060199 = 0x7f060199;
        public static final int color7f06019a = 0x7f06019a;
        public static final int color7f06019b = 0x7f06019b;
        public static final int color7f06019c = 0x7f06019c;

        private Colors() {
        }
    }

    /**
     * Twelve dimen ids with consecutive values 0x7f070241 to 0x7f07024c, declared in value order.
     */
    public static final class Dimens {
        public static final int dimen7f070241 = 0x7f070241;
        public static final int dimen7f070242 = 0x7f070242;
        public static final int dimen7f070243 = 0x7f070243;
        public static final int dimen7f070244 = 0x7f070244;
        public static final int dimen7f070245 = 0x7f070245;
        public static final int dimen7f070246 = 0x7f070246;
        public static final int dimen7f070247 = 0x7f070247;
        public static final int dimen7f070248 = 0x7f070248;
        public static final int dimen7f070249 = 0x7f070249;
        public static final int dimen7f07024a = 0x7f07024a;
        public static final int dimen7f07024b = 0x7f07024b;
        public static final int dimen7f07024c = 0x7f07024c;

        private Dimens() {
        }
    }

    /**
     * Drawable ids are declared in ascending value order throughout; the first thirty-three,
     * 0x7f080023 to 0x7f080043, are consecutive.
     */
    public static final class Drawables {
        public static final int drawable7f080023 = 0x7f080023;
        public static final int drawable7f080024 = 0x7f080024;
        public static final int drawable7f080025 = 0x7f080025;
        public static final int drawable7f080026 = 0x7f080026;
        public static final int drawable7f080027 = 0x7f080027;
        public static final int drawable7f080028 = 0x7f080028;
        public static final int drawable7f080029 = 0x7f080029;
        public static final int drawable7f08002a = 0x7f08002a;
        public static final int drawable7f08002b = 0x7f08002b;
        public static final int drawable7f08002c = 0x7f08002c;
        public static final int drawable7f08002d = 0x7f08002d;
        public static final int drawable7f08002e = 0x7f08002e;
        public static final int drawable7f08002f = 0x7f08002f;
        public static final int drawable7f080030 = 0x7f080030;
        public static final int drawable7f080031 = 0x7f080031;
        public static final int drawable7f080032 = 0x7f080032;
        public static final int drawable7f080033 = 0x7f080033;
        public static final int drawable7f080034 = 0x7f080034;
        public static final int drawable7f080035 = 0x7f080035;
        public static final int drawable7f080036 = 0x7f080036;
        public static final int drawable7f080037 = 0x7f080037;
        public static final int drawable7f080038 = 0x7f080038;
        public static final int drawable7f080039 = 0x7f080039;
        public static final int drawable7f08003a = 0x7f08003a;
        public static final int drawable7f08003b = 0x7f08003b;
        public static final int drawable7f08003c = 0x7f08003c;

        /**
         * The run continues here without a gap from drawable7f08003c; the blank line above only
         * groups declarations visually.
         */
        public static final int drawable7f08003d = 0x7f08003d;
        public static final int drawable7f08003e = 0x7f08003e;
        public static final int drawable7f08003f = 0x7f08003f;
        public static final int drawable7f080040 = 0x7f080040;
        public static final int drawable7f080041 = 0x7f080041;
        public static final int drawable7f080042 = 0x7f080042;
        public static final int drawable7f080043 = 0x7f080043;
        /**
         * From here the values skip, e.g. 0x7f080043 to 0x7f08004f, but still rise, so declaration
         * order still matches value order.
         */
        public static final int drawable7f08004f = 0x7f08004f;
        public static final int drawable7f080051 = 0x7f080051;
        public static final int drawable7f080052 = 0x7f080052;
        public static final int drawable7f080058 = 0x7f080058;
        public static final int drawable7f08005a = 0x7f08005a;
        public static final int drawable7f0800b4 = 0x7f0800b4;
        public static final int drawable7f0800e5 = 0x7f0800e5;
        public static final int drawable7f0800e9 = 0x7f0800e9;
        public static final int drawable7f08019c = 0x7f08019c;
        public static final int drawable7f08025f = 0x7f08025f;
        public static final int drawable7f08029e = 0x7f08029e;
        public static final int drawable7f080319 = 0x7f080319;
        public static final int drawable7f0803bd = 0x7f0803bd;
        public static final int drawable7f0803df = 0x7f0803df;
        public static final int drawable7f08042a = 0x7f08042a;
        public static final int drawable7f08043c = 0x7f08043c;
        public static final int drawable7f0804b5 = 0x7f0804b5;
        public static final int drawable7f0804be = 0x7f0804be;
        public static final int drawable7f0804bf = 0x7f0804bf;

        public static final int drawable7f0805c8 = 0x7f0805c8;
        public static final int drawable7f0805c9 = 0x7f0805c9;
        public static final int drawable7f0805cb = 0x7f0805cb;
        public static final int drawable7f0805cd = 0x7f0805cd;
        public static final int drawable7f0805ce = 0x7f0805ce;
        public static final int drawable7f0806aa = 0x7f0806aa;
        public static final int drawable7f0806ac = 0x7f0806ac;
        public static final int drawable7f0806b1 = 0x7f0806b1;
        public static final int drawable7f080796 = 0x7f080796;
        public static final int drawable7f0807c8 = 0x7f0807c8;
        public static final int drawable7f0807c9 = 0x7f0807c9;
        public static final int drawable7f0807ca = 0x7f0807ca;
        public static final int drawable7f0807cb = 0x7f0807cb;
        public static final int drawable7f0807d1 = 0x7f0807d1;
        public static final int drawable7f0807d3 = 0x7f0807d3;
        public static final int drawable7f0807d4 = 0x7f0807d4;
        public static final int drawable7f0807d5 = 0x7f0807d5;
        public static final int drawable7f0807de = 0x7f0807de;
        public static final int drawable7f0807df = 0x7f0807df;
        public static final int drawable7f0807ff = 0x7f0807ff;
        public static final int drawable7f080804 = 0x7f080804;
        public static final int drawable7f080827 = 0x7f080827;


        private Drawables() {
        }
    }

    /**
     * Seven layout ids, ascending, with 0x7f0b00d5 set apart from the six between 0x7f0b0249 and
     * 0x7f0b0257.
     */
    public static final class Layouts {
        public static final int layout7f0b00d5 = 0x7f0b00d5;
        public static final int layout7f0b0249 = 0x7f0b0249;
        public static final int layout7f0b024a = 0x7f0b024a;
        public static final int layout7f0b0251 = 0x7f0b0251;
        public static final int layout7f0b0252 = 0x7f0b0252;
        public static final int layout7f0b0256 = 0x7f0b0256;
        public static final int layout7f0b0257 = 0x7f0b0257;

        private Layouts() {
        }
    }

    /**
     * A holder may carry a single id, as Menus and Strings do; the private constructor and static
     * int pattern stays the same.
     */
    public static final class Menus {
        public static final int menu7f090017 = 0x7f090017;

        private Menus() {
        }
    }

    public static final class Strings {
        public static final int string7f10026b = 0x7f10026b;

        private Strings() {
        }
    }

    /**
     * Eight style ids in ascending order.
     */
    public static final class Styles {
        public static final int style7f110187 = 0x7f110187;
        public static final int style7f110188 = 0x7f110188;
        public static final int style7f11018a = 0x7f11018a;
        public static final int style7f11018d = 0x7f11018d;
        public static final int style7f11018f = 0x7f11018f;
        public static final int style7f11027c = 0x7f11027c;
        public static final int style7f11027d = 0x7f11027d;
        public static final int style7f1102f1 = 0x7f1102f1;

        private Styles() {
        }
    }

    /**
     * Only the array references are final: the elements can still be assigned, so every reader
     * depends on them staying unchanged. Unlike the scalar ints, the arrays are not compile-time
     * constants and are read at run time.
     */
    public static final class Styleable {
        /**
         * Three ids; position 2 holds 0x7f030033, the same value as Attrs.attr7f030033, and the
         * array's name repeats it.
         */
        public static final int[] styleable7f030033 = {0x010101a5, 0x0101031f, 0x7f030033};
        public static final int[] styleable7f03046b = {0x7f030218, 0x7f03046b};
        /**
         * Seven ids; the six from 0x7f030225 on are all Attrs values, so for example attr7f03025d
         * sits at position 5.
         */
        public static final int[] styleable7f03025e = {0x010100b3, 0x7f030225, 0x7f030226, 0x7f030227,
                0x7f030254, 0x7f03025d, 0x7f03025e};
        /**
         * Seven ids; the last, 0x7f030199, gives the array its name, and the six before it match
         * attr7f030193 to attr7f030198 in order.
         */
        public static final int[] styleable7f030199 = {0x7f030193, 0x7f030194, 0x7f030195, 0x7f030196,
                0x7f030197, 0x7f030198, 0x7f030199};
        /**
         * Ten ids: five values below 0x7f000000 at positions 0 to 4, then five Attrs values at 5
         * to 9.
         */
        public static final int[] styleable7f030529 = {0x01010532, 0x01010533, 0x0101053f,
                0x0101056f, 0x01010570, 0x7f030191, 0x7f03019a, 0x7f03019b, 0x7f03019c, 0x7f030529};
        /**
         * Twelve ids, none of them declared in Attrs; their positions 0 to 11 are given by the
         * styleable01010513Index constants.
         */
        public static final int[] styleable01010513 = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
                0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511,
                0x01010512, 0x01010513};
        /**
         * Two ids; 0x010101a5 is also the first element of styleable7f030033, so the same id has
         * position 0 in both arrays.
         */
        public static final int[] styleable01010514 = {0x010101a5, 0x01010514};

        /**
         * Index constants follow the arrays in the same order, one block per array, each counting
         * from 0 in element order; e.g. styleable7f030033Index0101031f is 1 because 0x0101031f is
         * that array's second element.
         */
        public static final int styleable7f030033Index010101a5 = 0;
        public static final int styleable7f030033Index0101031f = 1;
        public static final int styleable7f030033Index7f030033 = 2;
        public static final int styleable7f03046bIndex7f030218 = 0;
        public static final int styleable7f03046bIndex7f03046b = 1;
        /**
         * An id inserted at its sorted place in styleable7f03025e would shift every later index
         * here by one, e.g. Index7f030254 from 4 to 5.
         */
        public static final int styleable7f03025eIndex010100b3 = 0;
        public static final int styleable7f03025eIndex7f030225 = 1;
        public static final int styleable7f03025eIndex7f030226 = 2;
        public static final int styleable7f03025eIndex7f030227 = 3;
        public static final int styleable7f03025eIndex7f030254 = 4;
        public static final int styleable7f03025eIndex7f03025d = 5;
        public static final int styleable7f03025eIndex7f03025e = 6;
        public static final int styleable7f030199Index7f030193 = 0;
        public static final int styleable7f030199Index7f030194 = 1;
        public static final int styleable7f030199Index7f030195 = 2;
        public static final int styleable7f030199Index7f030196 = 3;
        public static final int styleable7f030199Index7f030197 = 4;
        public static final int styleable7f030199Index7f030198 = 5;
        public static final int styleable7f030199Index7f030199 = 6;
        /**
         * Ten constants for the ten elements of styleable7f030529; its first Attrs value,
         * 0x7f030191, is at 5.
         */
        public static final int styleable7f030529Index01010532 = 0;
        public static final int styleable7f030529Index01010533 = 1;
        public static final int styleable7f030529Index0101053f = 2;
        public static final int styleable7f030529Index0101056f = 3;
        public static final int styleable7f030529Index01010570 = 4;
        public static final int styleable7f030529Index7f030191 = 5;
        public static final int styleable7f030529Index7f03019a = 6;
        public static final int styleable7f030529Index7f03019b = 7;
        public static final int styleable7f030529Index7f03019c = 8;
        public static final int styleable7f030529Index7f030529 = 9;
        /**
         * Twelve constants, 0 to 11, for styleable01010513; the last, Index01010513, marks the
         * element the array is named after.
         */
        public static final int styleable01010513Index0101019d = 0;
        public static final int styleable01010513Index0101019e = 1;
        public static final int styleable01010513Index010101a1 = 2;
        public static final int styleable01010513Index010101a2 = 3;
        public static final int styleable01010513Index010101a3 = 4;
        public static final int styleable01010513Index010101a4 = 5;
        public static final int styleable01010513Index01010201 = 6;
        public static final int styleable01010513Index0101020b = 7;
        public static final int styleable01010513Index01010510 = 8;
        public static final int styleable01010513Index01010511 = 9;
        public static final int styleable01010513Index01010512 = 10;
        public static final int styleable01010513Index01010513 = 11;
        /**
         * The same id 0x010101a5 has index 0 here and in the styleable7f030033 block, since each
         * block counts within its own array only.
         */
        public static final int styleable01010514Index010101a5 = 0;
        public static final int styleable01010514Index01010514 = 1;

        private Styleable() {
        }
    }
}
