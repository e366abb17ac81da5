package com.lanviza.platform.http;

/**
 * Makes the client for a server URL; tests and embedders may hand in their own factory.
 */
public class HttpClientFactory {
    /**
     * Each call makes a new client; nothing is cached or shared between calls.
     */
    public HttpClient create(String url) {
        return new HttpClient(url);
    }
}
