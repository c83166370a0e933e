/*
 * Value type with one constructor taking a nullable Response and a nullable Throwable.
 */
package app.rxadapter;

import retrofit2.Response;

import javax.annotation.Nullable;

public final class CallResult<T> {

    public CallResult(@Nullable Response<T> response, @Nullable Throwable error) {}
}
