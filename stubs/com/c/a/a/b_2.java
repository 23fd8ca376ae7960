package com.c.a.a;

import com.c.a.a.a.d;
import com.c.a.a.a.g;

/**
 * Stand-in for the HTTP client library that the app calls under this name: the entry point that
 * creates a GET request (d) or a POST request (g). Written for this project over the JDK's
 * HttpURLConnection.
 */
public class b_2 {

    public static d d() {
        return new d();
    }

    public static g g() {
        return new g();
    }
}
