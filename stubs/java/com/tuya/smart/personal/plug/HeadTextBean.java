// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal.plug;

import com.tuya.smart.uispec.list.plug.text.TextBean;

public class HeadTextBean extends TextBean {
    private String headUrl;
    private String nickName;
    private String userName;
    private boolean temporary;

    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public boolean isTemporary() { return temporary; }
    public void setTemporary(boolean temporary) { this.temporary = temporary; }
}
