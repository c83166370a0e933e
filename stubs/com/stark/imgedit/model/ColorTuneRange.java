// Stand-in for the maker's image-editing library: the value ranges of the tone controls.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    /** Brightness scale, 1 leaves the picture as is. */
    BRIGHTNESS(0f, 2f),
    /** Saturation, 1 leaves the picture as is, 0 is grey. */
    SATURATION(0f, 2f),
    /** Contrast, 0 leaves the picture as is. */
    CONTRAST(-1f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
