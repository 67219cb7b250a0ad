package com.zenriren.bean;

import java.io.Serializable;

/**
 * The server's reply envelope {code, message, result}: code "0" is success (see app.net.ResponseCallback).
 * Built by Gson from the reply body.
 */
public class ResponseEntity<T> implements Serializable {

    private String code;

    private String message;

    private T result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
