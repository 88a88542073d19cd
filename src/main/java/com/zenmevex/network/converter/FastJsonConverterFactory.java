package com.zenmevex.network.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.network.RequestError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Every answer is an envelope {"code":200,"msg":"...","data":payload}. Code 200 hands over data
 * (null when absent) as the declared type; a String is given data as text: a JSON string's content,
 * or the JSON text of an object or array. Any other code is raised as RequestError(code, msg).
 * Request bodies are written as JSON.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final int SUCCESS = 200;

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> convertEnvelope(body, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(JSON_TYPE, JSON.toJSONBytes(value));
    }

    private static Object convertEnvelope(ResponseBody body, Type type) throws IOException {
        try {
            JSONObject envelope = JSON.parseObject(body.string());
            if (envelope == null) {
                throw new RequestError(-1, "empty response");
            }
            int code = envelope.getIntValue("code");
            if (code != SUCCESS) {
                throw new RequestError(code, envelope.getString("msg"));
            }
            Object data = envelope.get("data");
            if (data == null) {
                return null;
            }
            if (type == String.class) {
                return data instanceof String ? data : JSON.toJSONString(data);
            }
            return envelope.getObject("data", type);
        } finally {
            body.close();
        }
    }
}
