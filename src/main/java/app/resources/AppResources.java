/*
 * Holds int id constants grouped by kind in nested holder classes, plus one id array and a set of
 * position constants for it. Nothing is computed: each scalar name repeats its own hex value, and
 * Styleable's index constants say where an id sits in styleableIds. Because those positions are
 * written out by hand, the array and its indexes must be changed together.
 */
package app.resources;

public final class AppResources {
    private AppResources() {
        // private constructor
    }

    /**
     * These static final ints with literal values are compile-time constants, copied into any
     * class that reads them, so a changed value only takes effect in callers once they are
     * recompiled.
     */
    public static final class Attrs {
        public static final int attr7f030098 = 0x7f030098;
        public static final int attr7f030099 = 0x7f030099;
        public static final int attr7f03009a = 0x7f03009a;
        public static final int attr7f03009c = 0x7f03009c;
        public static final int attr7f03009d = 0x7f03009d;
        public static final int attr7f03009e = 0x7f03009e;
        public static final int attr7f03009f = 0x7f03009f;
        public static final int attr7f0300f7 = 0x7f0300f7;
        public static final int attr7f0300f8 = 0x7f0300f8;
        public static final int attr7f0300f9 = 0x7f0300f9;
        public static final int attr7f0300fa = 0x7f0300fa;
        public static final int attr7f0300fb = 0x7f0300fb;

        /**
         * Private, like every nested holder's constructor, so no holder is instantiated from
         * outside.
         */
        private Attrs() {
        }
    }

    public static final class Colors {
        public static final int color7f05004e = 0x7f05004e;
        public static final int color7f05004f = 0x7f05004f;
        public static final int color7f050050 = 0x7f050050;
        public static final int color7f050051 = 0x7f050051;

        private Colors() {
        }
    }

    public static final class Dimens {
        public static final int dimen7f06005a = 0x7f06005a;
        public static final int dimen7f06005b = 0x7f06005b;
        public static final int dimen7f06005c = 0x7f06005c;

        private Dimens() {
        }
    }

    public static final class Integers {
        public static final int integer7f110013 = 0x7f110013;
        public static final int integer7f1100e9 = 0x7f1100e9;
        public static final int integer7f1100ea = 0x7f1100ea;
        public static final int integer7f1100eb = 0x7f1100eb;

        private Integers() {
        }
    }

    public static final class Styleable {
        /**
         * Thirteen ids in ascending order: two that are not among Attrs, then eleven Attrs values;
         * attr7f03009f has no slot here and so no index constant.
         */
        public static final int[] styleableIds = {0x0101013f, 0x01010140, 0x7f030098,
                0x7f030099, 0x7f03009a, 0x7f03009c,
                0x7f03009d, 0x7f03009e, 0x7f0300f7,
                0x7f0300f8, 0x7f0300f9, 0x7f0300fa,
                0x7f0300fb};

        /**
         * Each constant is the array position of the id named in its suffix, e.g. index7f030098 is
         * 2 because styleableIds[2] is 0x7f030098.
         */
        public static final int index0101013f = 0;
        public static final int index01010140 = 1;
        public static final int index7f030098 = 2;
        public static final int index7f030099 = 3;
        public static final int index7f03009a = 4;
        public static final int index7f03009c = 5;
        public static final int index7f03009d = 6;
        public static final int index7f03009e = 7;
        public static final int index7f0300f7 = 8;
        public static final int index7f0300f8 = 9;
        public static final int index7f0300f9 = 10;
        public static final int index7f0300fa = 11;
        public static final int index7f0300fb = 12;

        private Styleable() {
        }
    }
}
