/*
 * Declares two scroll callbacks, for right and left, each taking two ints.
 */
package callback;

public interface ScrollCallback {

    void onScrollRight(int l, int oldl);

    void onScrollLeft(int l, int oldl);
}
