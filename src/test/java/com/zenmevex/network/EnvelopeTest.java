package com.zenmevex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.zenmevex.network.Interceptor.ReceivedInterceptor;
import com.zenmevex.network.Interceptor.RequestInterceptor;
import com.zenmevex.network.converter.FastJsonConverterFactory;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.encode.RandomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app's client stack (interceptors, converter) against answers given by an in-test
 * interceptor that stands where the server would be.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    public static class Driver {
        public String token;
        public String name;
    }

    interface Api {
        @FormUrlEncoded
        @POST("login/login")
        Observable<Driver> login(@Field("mobile") String mobile);

        @POST("token/user/info")
        Observable<String> info();
    }

    private final List<Request> requests = new ArrayList<>();
    private String answer;
    private SP sp;
    private Api api;

    @Before
    public void setUp() {
        sp = new SP(RuntimeEnvironment.getApplication());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ReceivedInterceptor(sp))
                .addInterceptor(new RequestInterceptor(sp))
                .addInterceptor(chain -> {
                    requests.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
                })
                .build();
        api = new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(Api.class);
    }

    @Test
    public void dataIsDecodedAndTheSavedTokenIsSent() {
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"t-42\",\"name\":\"王师傅\"}}";
        Driver driver = api.login(RandomUtil.encode("13800000000")).toBlocking().first();

        assertEquals("王师傅", driver.name);
        assertEquals("t-42", driver.token);
        assertNull(requests.get(0).header("token"));

        RetrofitRequestTool.saveToken(sp, driver.token);
        answer = "{\"code\":200,\"data\":{\"list\":[1,2]}}";
        assertEquals("{\"list\":[1,2]}", api.info().toBlocking().first());
        assertEquals("t-42", requests.get(1).header("token"));
    }

    @Test
    public void stringDataAndMissingData() {
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":\"https://example.com/p.html\"}";
        assertEquals("https://example.com/p.html", api.info().toBlocking().first());
        answer = "{\"code\":200,\"msg\":\"ok\"}";
        assertNull(api.info().toBlocking().first());
    }

    @Test
    public void otherCodesBecomeRequestError() {
        answer = "{\"code\":1012,\"msg\":\"账号已被封\",\"data\":null}";
        try {
            api.login("x").toBlocking().first();
            fail();
        } catch (RequestError e) {
            assertEquals(1012, e.getErrCode());
            assertEquals("账号已被封", e.getMessage());
        }
    }

    @Test
    public void rejectedTokenIsDropped() {
        RetrofitRequestTool.saveToken(sp, "old");
        answer = "{\"code\":401,\"msg\":\"请重新登录\"}";
        try {
            api.info().toBlocking().first();
            fail();
        } catch (RequestError e) {
            assertEquals(401, e.getErrCode());
        }
        assertEquals("", RetrofitRequestTool.getToken(sp));
    }

    @Test
    public void credentialsAreBase64OfUtf8() {
        assertEquals("MTM4MDAwMDAwMDA=", RandomUtil.encode("13800000000"));
        assertEquals("5a+G56CBMTIz", RandomUtil.encode("密码123"));
    }
}
