// Stand-in for the maker's API callback: the answer of a cloud service call.
package callback;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T result);
}
