/*
 * Builds two lookup tables, one for AdErrorCode and one for Gender, mapping each constant's
 * ordinal to a case number starting at 1. Ordinals given no entry stay 0. Each assignment has its
 * own catch, so a constant missing at run time leaves only its slot at 0 and does not stop the
 * class from initializing.
 */
package com.brasadex.took.ads;

// Maps enum ordinals to the case indexes used by switch statements.
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$meg$took$mm$AdErrorCode = new int[AdErrorCode.values().length];
    public static final int[] $SwitchMap$com$meg$took$mm$Gender;

    static {
        try {
            $SwitchMap$com$meg$took$mm$AdErrorCode[AdErrorCode.INTERNAL_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meg$took$mm$AdErrorCode[AdErrorCode.INVALID_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meg$took$mm$AdErrorCode[AdErrorCode.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meg$took$mm$AdErrorCode[AdErrorCode.NO_FILL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized by values().length, so every Gender ordinal has a slot.
        $SwitchMap$com$meg$took$mm$Gender = new int[Gender.values().length];
        try {
            $SwitchMap$com$meg$took$mm$Gender[Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meg$took$mm$Gender[Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meg$took$mm$Gender[Gender.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
