/*
 * Audio encoder options valued 0 to 3; HE_AAC and AAC_ELD are marked as needing API 16.
 */
package app.media;

import androidx.annotation.RequiresApi;

public enum AudioEncoder implements CameraOption {
    DEVICE_DEFAULT(0),
    AAC(1),
    @RequiresApi(value = 16) HE_AAC(2),
    @RequiresApi(value = 16) AAC_ELD(3);

    public int value;

    AudioEncoder(int value) {
        this.value = value;
    }
}
