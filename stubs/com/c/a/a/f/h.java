package com.c.a.a.f;

import java.io.IOException;

/**
 * Stand-in for the HTTP client library's response: status code and body text, or the error that
 * kept it from arriving. Written for this project.
 */
public class h {

    private int code;
    private String body;
    private IOException error;

    public h(int code, String body, IOException error) {
        this.code = code;
        this.body = body;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public IOException getError() {
        return error;
    }
}
