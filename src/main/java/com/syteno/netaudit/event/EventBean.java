package com.syteno.netaudit.event;

import java.util.List;

/**
 * One shared instance is overwritten per page by EventInfoCollector; EventReporter fills in and
 * sends a copy of it per report. source holds EventSourceUtil codes.
 */
public class EventBean {

    /**
     * 页面信息
     */
    public String pageStack;
    public String currentPage;
    public PanelBean panelInfo;
    public String url;
    public int source;

    /**
     * 域名信息
     */
    public int type;
    public String domain;
    public List<String> ipList;

    /**
     * ip信息
     */
    public String ip;

}
