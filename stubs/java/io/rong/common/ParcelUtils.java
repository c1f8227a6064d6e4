// Stand-in for RongCloud's ParcelUtils (IM SDK, not served by any registry):
// null-safe helpers that message contents use to write and read their fields.
package io.rong.common;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {
    private static final int NULL = 0;
    private static final int PRESENT = 1;

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, int value) {
        out.writeInt(PRESENT);
        out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, long value) {
        out.writeInt(PRESENT);
        out.writeLong(value);
    }

    public static void writeToParcel(Parcel out, List<?> list) {
        out.writeInt(list == null ? NULL : PRESENT);
        if (list != null) {
            out.writeInt(list.size());
            for (Object item : list) {
                out.writeValue(item);
            }
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readInt() : 0;
    }

    public static long readLongFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readLong() : 0L;
    }

    public static <T> ArrayList<T> readListFromParcel(Parcel in, Class<T> type) {
        if (in.readInt() != PRESENT) {
            return null;
        }
        int size = in.readInt();
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(type.cast(in.readValue(type.getClassLoader())));
        }
        return list;
    }
}
