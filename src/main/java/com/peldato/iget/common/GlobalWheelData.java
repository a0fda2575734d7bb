package com.peldato.iget.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Items of the settings screens' wheels. A stored value is the item's position where the screens
 * use it so: the 2-digit year, the hour, the minute, the delays, the language code.
 */
public class GlobalWheelData {

    public static final List<String> YEAR_LIST = range(2000, 2099, "%d");
    public static final List<String> MONTH_LIST = range(1, 12, "%02d");
    public static final List<String> DAY_LIST = range(1, 31, "%02d");
    public static final List<String> HOUR_LIST = range(0, 23, "%02d");
    public static final List<String> MIN_LIST = range(0, 59, "%02d");
    /** Seconds of the arm and alarm delays. */
    public static final List<String> ARM_DELAY = range(0, 99, "%d");
    /** Minutes the siren sounds. */
    public static final List<String> SIREN_TIME = range(0, 30, "%d");
    /** The host's languages; the position is the code sent. */
    public static final List<String> LANGUAGE =
            Collections.unmodifiableList(Arrays.asList("中文", "English"));
    public static final List<String> ZONE_NO = range(0, 31, "%02d");
    public static final List<String> ZONE_SIREN_TIME = range(0, 9, "%d");

    private static List<String> range(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(format, i));
        }
        return Collections.unmodifiableList(list);
    }
}
