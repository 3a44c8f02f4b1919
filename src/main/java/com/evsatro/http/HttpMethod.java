/*
 * Lists the two request methods, GET and POST.
 */
package com.evsatro.http;

/**
 * 请求方式
 */
public enum HttpMethod {
    GET, POST
}
