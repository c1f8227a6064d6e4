// Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout (1.x is not served): the 1.x name of the
// served 2.0.5 interface, which has the same methods.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
