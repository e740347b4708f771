/*
 * A bean of four int counters, used, exposure, click and transmit, each 0 until it is set through
 * a setter or the four-argument constructor. Sum has the same fields and methods, but as a
 * separate type it can't be passed where a Sum2 is expected.
 */
package com.example.administrator.yituiguang.entity;

//效果总数
public class Sum2 {
    private int used;
    private int exposure;
    private int click;
    private int transmit;

    public Sum2() {
    }

    public Sum2(int used, int exposure, int click, int transmit) {
        this.used = used;
        this.exposure = exposure;
        this.click = click;
        this.transmit = transmit;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getExposure() {
        return exposure;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getTransmit() {
        return transmit;
    }

    public void setTransmit(int transmit) {
        this.transmit = transmit;
    }
}
