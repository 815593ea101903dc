/*
 * Holds eight values as public final fields, all set once by the constructor, so only the array
 * contents can change afterwards.
 */
package com.brasadex.took.ads;

/** The values ParamsCreator reads, in the order of their field ids 1 to 8. */
public final class Params {
    public final boolean firstFlag;
    public final String text;
    public final int intValue;
    public final byte[] bytes;
    public final String[] firstStrings;
    public final String[] secondStrings;
    public final boolean secondFlag;
    public final long longValue;

    /**
     * Arguments come in field-id order. The three arrays are stored as given, not copied, so later
     * changes the caller makes to them show through these fields.
     */
    public Params(boolean firstFlag, String text, int intValue, byte[] bytes, String[] firstStrings,
            String[] secondStrings, boolean secondFlag, long longValue) {
        this.firstFlag = firstFlag;
        this.text = text;
        this.intValue = intValue;
        this.bytes = bytes;
        this.firstStrings = firstStrings;
        this.secondStrings = secondStrings;
        this.secondFlag = secondFlag;
        this.longValue = longValue;
    }
}
