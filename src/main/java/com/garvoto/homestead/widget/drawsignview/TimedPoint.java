/*
 * A point stamped with the current millisecond time, with Euclidean distance and speed computed
 * between two points.
 */
package com.garvoto.homestead.widget.drawsignview;

public class TimedPoint {
    public float x;
    public float y;
    public long timestamp;

    public TimedPoint(float x, float y) {
        //封装坐标数据
        this.x = x;
        this.y = y;
        //获取当前时间
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Reuses this instance and refreshes its timestamp.
     */
    public TimedPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
        return this;//方便调用set链式
    }

    public float distanceTo(TimedPoint endPoint) {
        //计算两点间像素点数
        return (float) Math.sqrt(Math.pow(endPoint.x - this.x, 2) + Math.pow(endPoint.y - this.y, 2));
    }

    public float velocityTo(TimedPoint endPoint) {
        //如果时间差为0，直接速度为0
        long second = endPoint.timestamp - this.timestamp;
        // Without this check, the float division would give Infinity or NaN instead of 0.
        if (second == 0)
            return 0;
        //计算速度 （距离/时间）
        return distanceTo(endPoint) / second;
    }
}
