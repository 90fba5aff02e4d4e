package com.fenvilia.zzzn.http.model;

/**
 * Envelope of every answer: a message for the user and the data of type T.
 */
public class HttpData<T> {

    private String message;
    private T data;

    public String getMessage() {
        return message;
    }
}
