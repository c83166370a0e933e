/*
 * Callback receiving a progress kind code and a percentage or duration value.
 */
package app.callback;

public interface ProgressListener {

    void onProgress(int progressType, long percentageOrDuration);
}
