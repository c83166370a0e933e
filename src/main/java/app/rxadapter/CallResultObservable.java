/*
 * Adapts a stream of Retrofit responses into a stream of CallResult values. subscribeActual wraps
 * the downstream observer in a CallResultObserver and subscribes that wrapper to the source, so
 * every signal passes through it. Each response goes downstream as a CallResult built with that
 * response and a null error. The source's Disposable is handed straight down, so disposing
 * downstream disposes the source.
 */
package app.rxadapter;

import retrofit2.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Turns each Response into a CallResult; a failure of the source becomes one CallResult carrying
 * the error, after which the stream completes.
 */
public final class CallResultObservable<T> extends Observable<CallResult<T>> {
    public final Observable<Response<T>> source;

    public CallResultObservable(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super CallResult<T>> observer) {
        source.subscribe(new CallResultObserver<T>(observer));
    }

    public static class CallResultObserver<R> implements Observer<Response<R>> {
        public final Observer<? super CallResult<R>> downstream;

        public CallResultObserver(Observer<? super CallResult<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> response) {
            downstream.onNext(new CallResult<R>(response, null));
        }

        /**
         * If delivering the error-carrying CallResult itself throws, that throwable goes to
         * downstream onError instead, and onComplete is skipped. If onError throws as well,
         * throwIfFatal rethrows fatal errors, and the rest are joined in a CompositeException and
         * sent to RxJavaPlugins.onError, since no observer is left to receive them.
         */
        @Override
        public void onError(Throwable throwable) {
            try {
                downstream.onNext(new CallResult<R>(null, throwable));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
                // Returning here keeps onComplete from following onError, because an Observable
                // may emit only one terminal event.
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
