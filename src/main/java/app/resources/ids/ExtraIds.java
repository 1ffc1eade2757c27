package app.resources.ids;

/**
 * Holder for id constants; the private constructor keeps it from being instantiated.
 */
public final class ExtraIds {
    private ExtraIds() {
        // private constructor.
    }

    /**
     * ids related to dimens.
     */
    public static final class Dimens {

        /**
         * This is a compile-time constant, so other classes compile the value in and must be
         * rebuilt after a change.
         */
        public static final int dimenId = 0x7f0809bb;

        private Dimens() {
            // private constructor.
        }
    }
}
