/*
 * Retrofit CallAdapter that wraps each Call in a CallExecuteObservable and converts the result to
 * the reactive type chosen by its flags. The constructor flags decide both the wrapping
 * (CallResultObservable for isResult, ResultObservable for isBody, raw Responses otherwise) and
 * the final shape returned by adapt.
 */
package app.rxadapter;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    // scheduler and isAsync are accepted but not used
    public RxCallAdapter(Type responseType, @Nullable Scheduler scheduler, boolean isAsync, boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        Observable<Response<R>> responseObservable = new CallExecuteObservable<>(call);
        Observable<?> observable = responseObservable;
        if (isResult) {
            observable = new CallResultObservable<>(responseObservable);
        } else if (isBody) {
            observable = new ResultObservable<R>(responseObservable);
        }

        // Flags are checked in the order Flowable, Single, Maybe, Completable, so if several are
        // true the first one wins; LATEST backpressure keeps only the newest item when the
        // consumer lags.
        if (isFlowable) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            return observable.singleOrError();
        }
        if (isMaybe) {
            return observable.singleElement();
        }
        if (isCompletable) {
            return observable.ignoreElements();
        }
        // With no shape flag set, the Observable is returned after passing through RxJava's
        // assembly hook.
        return RxJavaPlugins.onAssembly(observable);
    }
}
