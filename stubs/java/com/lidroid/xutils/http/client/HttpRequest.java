/** Stand-in for xUtils 2 HttpRequest (not served): the request methods HttpUtils supports. */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
