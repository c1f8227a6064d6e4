package com.syteno.netaudit.business;

/**
 * Response body of the domain list request, holding each list as a single encoded string.
 */
public class DomainListBean {

    /**
     * 黑名单使用|分割，base64编码
     */
    public String blackList;
    /**
     * 白名单使用|分割，base64编码
     */
    public String whiteList;
}
