/*
 * Keeps one mutable EventBean describing the current page, plus a bounded history of the last
 * three page names and the last web URL. collectPageInfo overwrites the bean for each page, and
 * setWebUrl records the URL used for H5 pages. getBaseInfo fills in the page path and returns the
 * shared bean, which callers copy before changing.
 */
package com.syteno.netaudit.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Stack;

public class EventInfoCollector {

    private static final String TAG = "EventInfoCollector";

    private EventInfoCollector() {
    }

    private static class InstanceHolder {
        public static final EventInfoCollector INSTANCE =
                new EventInfoCollector();
    }

    public static EventInfoCollector getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final int FIXED_SIZE = 3;

    private EventBean mEventBean = new EventBean();

    private String mWebUrl;

    /**
     * Pushing a fourth name drops the oldest: pushing D onto A, B, C leaves B, C, D.
     */
    private final Stack<String> mStack = new Stack<String>() {

        private static final long serialVersionUID = 1L;

        @Override
        public String push(String item) {
            if (size() == FIXED_SIZE) {
                removeElementAt(0);
            }
            return super.push(item);
        }
    };


    public void collectPageInfo(Activity activity) {
        // Clears every field first so values from the previous page, such as panel info or a
        // domain, do not carry over; the stack and mWebUrl are kept.
        resetPageInfo();
        String pageName = activity.getClass().getSimpleName();
        mStack.push(pageName);
        mEventBean.currentPage = pageName;
        mEventBean.source = EventSourceUtil.getSource(pageName);
        if (mEventBean.source == EventSourceUtil.SOURCE_RN) {
            Intent intent = activity.getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                PanelBean info = new PanelBean();
                // Web-panel containers carry a Uri extra, while other panel containers carry uiid
                // and uiVERSION.
                if (EventSourceUtil.isH5panel(pageName)) {
                    info.Uri = bundle.getString("Uri");
                } else {
                    info.uiid = bundle.getString("uiid");
                    info.uiVERSION = bundle.getString("uiVERSION");
                }
                mEventBean.panelInfo = info;
            }
        } else if (mEventBean.source == EventSourceUtil.SOURCE_H5) {
            // Uses the URL last passed to setWebUrl, which may have been set before this page was
            // collected.
            mEventBean.url = mWebUrl;
        }
    }

    private void resetPageInfo() {
        mEventBean.panelInfo = null;
        mEventBean.url = null;
        mEventBean.source = 0;
        mEventBean.pageStack = null;
        mEventBean.ipList = null;
        mEventBean.domain = null;
        mEventBean.type = 0;
        mEventBean.ip = null;
        mEventBean.currentPage = null;
    }

    public void setWebUrl(String url) {
        mWebUrl = url;
        // Also writes the bean directly, so a page that has already been collected gets the new
        // URL.
        mEventBean.url = url;
    }

    public EventBean getBaseInfo() {
        if (mStack.isEmpty()) {
            return mEventBean;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(mStack.get(0));
        for (int i = 1; i < mStack.size(); i++) {
            sb.append("/").append(mStack.get(i));
        }
        // Joined oldest first, for example "B/C/D"; with an empty stack, pageStack stays as reset.
        mEventBean.pageStack = sb.toString();
        return mEventBean;
    }


}
