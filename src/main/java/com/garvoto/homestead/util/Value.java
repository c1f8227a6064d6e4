/*
 * Holds one boxed number or string together with a tag naming its kind, and converts it to any
 * primitive on demand, so it can be passed wherever a Number is expected. Every accessor switches
 * on the tag. Numeric kinds are cast using Java's narrowing rules, and strings are parsed by the
 * matching parse method. An empty Value, a null held object, an empty string or a failed parse all
 * give zero. stringValue gives the text form, and toString delegates to it. Both fields are
 * assigned only in the private constructor.
 */
package com.garvoto.homestead.util;

import androidx.annotation.NonNull;

/**
 * 数字类
 */
public class Value extends Number {
    /**
     * Tag recording which Java type the value field holds; ENT_NONE marks an empty Value.
     */
    private enum NumberType {
        ENT_NONE,
        ENT_STRING,
        ENT_INT,
        ENT_FLOAT,
        ENT_LONG,
        ENT_DOUBLE,
        ENT_BYTE,
        ENT_SHORT,
    }

    private NumberType  type;
    /**
     * A String, a boxed primitive matching type, or null; accessors cast it according to type, so
     * the two must agree.
     */
    private Object      value;

    public Value() {
        this(NumberType.ENT_NONE, null);
    }

    public Value(String val) {
        this(NumberType.ENT_STRING, val);
    }

    public Value(Integer val) {
        this(NumberType.ENT_INT, val);
    }

    public Value(Float val) {
        this(NumberType.ENT_FLOAT, val);
    }

    public Value(Long val) {
        this(NumberType.ENT_LONG, val);
    }

    public Value(Double val) {
        this(NumberType.ENT_DOUBLE, val);
    }

    public Value(Byte val) {
        this(NumberType.ENT_BYTE, val);
    }

    public Value(Short val) {
        this(NumberType.ENT_SHORT, val);
    }

    /**
     * Copies the tag and shares the same held object; a null argument yields an empty Value
     * instead of throwing.
     */
    public Value(Value val) {
        this(null == val ? NumberType.ENT_NONE : val.type, null == val ? null : val.value);
    }

    /**
     * Every public constructor routes here, so a null boxed argument keeps its numeric tag and
     * relies on each accessor's null check to return zero or "".
     */
    private Value(NumberType ent_type, Object number) {
        this.type = ent_type;
        this.value = number;
    }

    @Override
    public int intValue() {
        // Checked before the switch so a null object under a numeric tag returns 0 instead of
        // failing on unboxing.
        if (null == this.value) return 0;

        switch (this.type) {
            case ENT_NONE:
                return 0;
            // Integer.parseInt turns "42" into 42, while "4.5", "abc" or text beyond the int range
            // throw NumberFormatException and fall back to 0.
            case ENT_STRING: {
                String str = this.stringValue();
                if (null != str && str.length() != 0) {
                    try {
                        return Integer.parseInt(str);
                    } catch (Exception ignored) {
                        return 0;
                    }
                } {
                    return 0;
                }
            }
            case ENT_INT:
                return (Integer) this.value;
            // Casts truncate toward zero, so 3.9f gives 3 and -3.9f gives -3; a long keeps only
            // its low 32 bits, so 4294967297L gives 1.
            case ENT_FLOAT:
                return (int) (float) (Float) this.value;
            case ENT_LONG:
                return (int) (long) (Long) this.value;
            case ENT_DOUBLE:
                return (int) (double) (Double) this.value;
            case ENT_BYTE:
                return (Byte) this.value;
            case ENT_SHORT:
                return (Short) this.value;

        }

        // Not reached while each enum constant has a case that returns, but the compiler still
        // requires a return after the switch.
        return 0;
    }

    @Override
    public long longValue() {
        if (null == this.value) return 0;

        switch (this.type) {
            case ENT_NONE:
                return 0;
            case ENT_STRING: {
                String str = this.stringValue();
                if (null != str && str.length() != 0) {
                    try {
                        // Long.parseLong accepts only integer text, so "12.0" returns 0 rather
                        // than 12.
                        return Long.parseLong(str);
                    } catch (Exception ignored) {
                        return 0;
                    }
                } {
                    return 0;
                }
            }
            case ENT_INT:
                return (Integer) this.value;
            case ENT_FLOAT:
                return (long) (float) (Float) this.value;
            case ENT_LONG:
                return (Long) this.value;
            case ENT_DOUBLE:
                return (long) (double) (Double) this.value;
            case ENT_BYTE:
                return (Byte) this.value;
            case ENT_SHORT:
                return (Short) this.value;

        }

        return 0;
    }

    @Override
    public float floatValue() {
        if (null == this.value) return 0;

        switch (this.type) {
            case ENT_NONE:
                return 0;
            case ENT_STRING: {
                String str = this.stringValue();
                if (null != str && str.length() != 0) {
                    try {
                        // Unlike the integer parsers, Float.parseFloat trims surrounding
                        // whitespace and accepts exponents, so " 1e3 " gives 1000.0.
                        return Float.parseFloat(str);
                    } catch (Exception ignored) {
                        return 0;
                    }
                } {
                    return 0;
                }
            }
            case ENT_INT:
                // Ints above 2^24 round to the nearest float, so 16777217 becomes 16777216.0.
                return (float) (Integer) this.value;
            case ENT_FLOAT:
                return (Float) this.value;
            case ENT_LONG:
                return (float) (Long) this.value;
            case ENT_DOUBLE:
                return (float) (double) (Double) this.value;
            case ENT_BYTE:
                return (Byte) this.value;
            case ENT_SHORT:
                return (Short) this.value;

        }

        return 0;
    }

    @Override
    public double doubleValue() {
        if (null == this.value) return 0;

        switch (this.type) {
            case ENT_NONE:
                return 0;
            case ENT_STRING: {
                String str = this.stringValue();
                if (null != str && str.length() != 0) {
                    try {
                        return Double.parseDouble(str);
                    } catch (Exception ignored) {
                        return 0;
                    }
                } {
                    return 0;
                }
            }
            case ENT_INT:
                return (double) (Integer) this.value;
            case ENT_FLOAT:
                return (double) (Float) this.value;
            case ENT_LONG:
                return (double) (Long) this.value;
            case ENT_DOUBLE:
                return (Double) this.value;
            case ENT_BYTE:
                return (Byte) this.value;
            case ENT_SHORT:
                return (Short) this.value;

        }

        return 0;
    }

    @Override
    public byte byteValue() {
        if (null == this.value) return 0;

        switch (this.type) {
            case ENT_NONE:
                return 0;
            case ENT_STRING: {
                String str = this.stringValue();
                if (null != str && str.length() != 0) {
                    try {
                        // Byte.parseByte rejects text outside -128..127, so "300" returns 0 here
                        // while a numeric 300 wraps to 44 below.
                        return Byte.parseByte(str);
                    } catch (Exception ignored) {
                        return 0;
                    }
                } {
                    return 0;
                }
            }
            case ENT_INT:
                // Narrowing keeps only the low 8 bits: int 300 gives 44 and 128 gives -128;
                // floating values are truncated to int first, so 300.7 also ends as 44.
                return (byte) (int) (Integer) this.value;
            case ENT_FLOAT:
                return (byte) (int) (float) (Float) this.value;
            case ENT_LONG:
                return (byte) (int) (long) (Long) this.value;
            case ENT_DOUBLE:
                return (byte) (int) (double) (Double) this.value;
            case ENT_BYTE:
                return (Byte) this.value;
            case ENT_SHORT:
                return (byte) (short) (Short) this.value;

        }

        return 0;
    }

    @Override
    public short shortValue() {
        if (null == this.value) return 0;

        switch (this.type) {
            case ENT_NONE:
                return 0;
            case ENT_STRING: {
                String str = this.stringValue();
                if (null != str && str.length() != 0) {
                    try {
                        return Short.parseShort(str);
                    } catch (Exception ignored) {
                        return 0;
                    }
                } {
                    return 0;
                }
            }
            case ENT_INT:
                // Keeps the low 16 bits, so an int 70000 becomes 4464.
                return (short) (int) (Integer) this.value;
            case ENT_FLOAT:
                return (short) (int) (float) (Float) this.value;
            case ENT_LONG:
                return (short) (int) (long) (Long) this.value;
            case ENT_DOUBLE:
                return (short) (int) (double) (Double) this.value;
            case ENT_BYTE:
                return (short) (byte) (Byte) this.value;
            case ENT_SHORT:
                return (Short) this.value;

        }

        return 0;
    }

    /**
     * Numeric kinds use their boxed toString, so Float 2 gives "2.0"; an empty Value or null held
     * object gives "".
     */
    public String stringValue() {
        if (null == this.value) return "";
        switch (this.type) {
            case ENT_NONE:
                return "";
            case ENT_STRING:
                return (String) this.value;
            case ENT_INT:
            case ENT_FLOAT:
            case ENT_LONG:
            case ENT_DOUBLE:
            case ENT_BYTE:
            case ENT_SHORT:
                return this.value.toString();
        }
        return "";
    }

    /**
     * Delegates so concatenation and logging show the same text as stringValue, never null.
     */
    @NonNull
    @Override
    public String toString() {
        return this.stringValue();
    }
}
