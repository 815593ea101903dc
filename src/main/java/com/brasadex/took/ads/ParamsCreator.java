/*
 * Rebuilds a Params object from a parcel laid out as numbered, length-headed fields. The object
 * header gives the end offset; fields are read until that offset, each assigned by its id, with
 * unknown ids skipped. ensureAtEnd then checks that reading stopped exactly at the end. Fields
 * absent from the parcel keep the defaults set here: null, false or 0.
 */
package com.brasadex.took.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String text = null;
        byte[] bytes = null;
        String[] firstStrings = null;
        String[] secondStrings = null;
        long longValue = 0;
        boolean firstFlag = false;
        int intValue = 0;
        boolean secondFlag = false;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value, so the
        // last one wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    text = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    bytes = ParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    firstStrings = ParcelReader.createStringArray(parcel, header);
                    break;
                case 6:
                    secondStrings = ParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                // Unknown ids are skipped by their header, so parcels carrying extra fields still
                // parse.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow the field ids in order, 1 through 8.
        return new Params(firstFlag, text, intValue, bytes, firstStrings, secondStrings, secondFlag, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Params[size];
    }
}
