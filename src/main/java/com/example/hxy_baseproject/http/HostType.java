package com.example.hxy_baseproject.http;

/**
 * The backends the app talks to. Each base URL is a setting: the system property
 * "homestead.host.&lt;NAME&gt;" (for example homestead.host.MAIN_HOST=http://127.0.0.1:9000/), else the
 * default here, which points at this machine, where the backend stand-in serves all three.
 */
public enum HostType {
    MAIN_HOST("http://127.0.0.1:8080/"),
    CAR_NUMBER("http://127.0.0.1:8080/car/"),
    FACE_HOST("http://127.0.0.1:8080/face/");

    private final String defaultUrl;

    HostType(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public String getBaseUrl() {
        String url = System.getProperty("homestead.host." + name(), defaultUrl);
        return url.endsWith("/") ? url : url + "/";
    }
}
