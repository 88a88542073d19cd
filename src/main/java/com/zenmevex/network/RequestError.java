package com.zenmevex.network;

/**
 * A response whose envelope code is not 200. The code and the envelope's msg come from the server.
 */
public class RequestError extends RuntimeException {

    private final int errCode;

    public RequestError(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
