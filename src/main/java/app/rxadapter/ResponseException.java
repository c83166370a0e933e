/*
 * Deprecated HttpException subtype built from a Response; ResultObservable signals it downstream
 * for unsuccessful responses.
 */
package app.rxadapter;

import retrofit2.HttpException;
import retrofit2.Response;

@Deprecated
public final class ResponseException extends HttpException {
    public ResponseException(Response<?> response) {
        super(response);
    }
}
