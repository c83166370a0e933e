/*
 * Turns a Retrofit Call into an Observable that runs the HTTP request synchronously on the
 * subscribing thread, emits the single Response and completes. A CallDisposable ties disposal to
 * the running request: disposing sets its volatile flag, which subscribeActual checks before each
 * signal, and cancels the call.
 */
package app.rxadapter;

import retrofit2.Call;
import retrofit2.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallExecuteObservable<T> extends Observable<Response<T>> {
    public final Call<T> call;

    public CallExecuteObservable(Call<T> originalCall) {
        this.call = originalCall;
    }

    @Override
    public void subscribeActual(Observer<? super Response<T>> observer) {
        // Each observer executes its own copy of the call.
        Call<T> call = this.call.clone();
        // Handed to the observer before execution so it can cancel; disposing inside onSubscribe
        // skips the request entirely.
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }

        // Set just before onComplete, so an exception thrown by onComplete goes to the global
        // RxJavaPlugins handler instead of causing a second terminal onError.
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements Disposable {
        public final Call<?> call;
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
