package enums;

public final class EnumIndex {

    /**
     * Attribute type 1 gives case 0, uniform type 2 gives case 1, anything else -1.
     */
    public static int ordinal(int type) {
        // -1 means no case, so check for it before using the result as an index.
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
