/*
 * Treats a long as a set of bit flags: marks are added with OR, removed with AND NOT, and tested
 * with has.
 */
package com.garvoto.homestead.util;

public class BitMarkUtil {

    public final static long LOWEST_BIT  = 1L;

    /**
     * 众所周知long长度为64是有符号的
     * java默认使用最高位作为符号位
     * 0为正，1为负
     */
    public final static long HIGGER_BIT = 0x8000_0000_0000_0000L;

    /**
     * 添加标记值
     * 最高位为符号位，一般不作为标记使用
     */
    public static long addMark(long mark, long val) {
        return mark | val;
    }

    /**
     * 批量添加标记值
     */
    public static long addMarks(long mark, long ... vals) {
        // Null or empty vals leave mark unchanged, so buildMarks() with no arguments returns 0.
        if (vals != null && vals.length > 0) {
            for (long val : vals) {
                mark = addMark(mark, val);
            }
        }
        return mark;
    }

    /**
     * 批量添加标记值
     */
    public static long buildMarks(long ... vals) {
        return addMarks(0L, vals);
    }

    /**
     * 删除标记
     */
    public static long remove(long mark, long val) {
        return mark & ~val;
    }

    /**
     * HIGGER_BIT 表示最高位是否为一
     */
    public static boolean has(long mark, long val) {
        // For the sign bit, only the top bit is compared after unsigned shifts, e.g. has(-1L,
        // HIGGER_BIT) compares 1 with 1 and gives true. Otherwise any shared bit counts, so
        // has(5L, 4L) is true and has(mark, 0L) is always false.
        return val == HIGGER_BIT ? mark >>> 63 == val >>> 63 : (mark & val) != 0L;
    }


}
