/*
 * Exercises RxCallAdapter against a local MockWebServer. The boolean flags choose what a Retrofit
 * call is adapted into. The tests read back values and count the requests that reach the server,
 * so each adaptation must run its call once. The last two tests show how an HTTP error, a dropped
 * connection and early disposal surface.
 */
package app.rxadapter;

import static org.junit.Assert.assertEquals;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;

public class RxCallAdapterTest {
    interface Api {
        @GET("x")
        Call<ResponseBody> get();
    }

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a new Retrofit call on every use, so each adaptation takes its own queued response.
     * The flags go in the order result, body, flowable, single, maybe, completable; with all of
     * them false the result is an Observable of the whole Response.
     */
    @SuppressWarnings("unchecked")
    private <T> T adapt(boolean result, boolean body, boolean flowable, boolean single, boolean maybe, boolean completable) {
        Call<ResponseBody> call = new Retrofit.Builder().baseUrl(server.url("/")).build().create(Api.class).get();
        return (T) new RxCallAdapter<ResponseBody>(ResponseBody.class, null, false, result, body, flowable, single, maybe, completable).adapt(call);
    }

    @Test
    public void adaptsIntoEachReturnKind() throws Exception {
        // Seven responses for seven adaptations. The bodies ok0 to ok6 show which queued response
        // each one took, including ok2, ok3 and ok6, which are consumed without their body being
        // read.
        for (int i = 0; i < 7; i++) server.enqueue(new MockResponse().setBody("ok" + i));
        assertEquals("ok0", this.<Observable<Response<ResponseBody>>>adapt(false, false, false, false, false, false).blockingSingle().body().string());
        assertEquals("ok1", this.<Observable<ResponseBody>>adapt(false, true, false, false, false, false).blockingSingle().string());
        this.<Observable<CallResult<ResponseBody>>>adapt(true, true, false, false, false, false).test().assertValueCount(1).assertComplete();
        assertEquals(200, this.<Flowable<Response<ResponseBody>>>adapt(false, false, true, false, false, false).blockingSingle().code());
        assertEquals("ok4", this.<Single<ResponseBody>>adapt(false, true, false, true, false, false).blockingGet().string());
        assertEquals("ok5", this.<Maybe<ResponseBody>>adapt(false, true, false, false, true, false).blockingGet().string());
        this.<Completable>adapt(false, false, false, false, false, true).test().assertComplete();
        assertEquals(7, server.getRequestCount());
    }

    @Test
    public void failuresEndTheBodyStreamOrBecomeOneResult() {
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        // The 404 ends the body-only stream with ResponseException instead of emitting a value.
        this.<Observable<ResponseBody>>adapt(false, true, false, false, false, false).test().assertError(ResponseException.class);
        // With the result flag, the dropped connection becomes one emitted CallResult, and the
        // stream completes without an error.
        this.<Observable<CallResult<ResponseBody>>>adapt(true, false, false, false, false, false).test().assertValueCount(1).assertNoErrors().assertComplete();
    }

    @Test
    public void disposedBeforeSubscribeNeverExecutes() {
        // test(true) disposes before subscribing, so the call must never reach the server.
        this.<Observable<Response<ResponseBody>>>adapt(false, false, false, false, false, false).test(true).assertEmpty();
        assertEquals(0, server.getRequestCount());
    }
}
