package com.syteno.netaudit.event;

/** The panel a network event came from: its URI (web panels) or its UI id and version. */
public class PanelBean {
    public String Uri;
    public String uiid;
    public String uiVERSION;
}
