package app.resources.spare;

public final class SpareIds {
    private SpareIds() {
        // private constructor.
    }

    /**
     * ids relevant to layout resources.
     */
    public static final class Layouts {

        /**
         * This is a compile-time constant, so other classes compile the value in and must be
         * rebuilt after a change.
         */
        public static final int layoutId = 0x7f0809bd;

        private Layouts() {
            // private constructor.
        }
    }
}
