// Stand-in for SmartRefreshLayout 1.x's api.RefreshKernel (1.x is not served): the handle a 1.x
// header gets in onInitialized. The app's header keeps no use of it, so it carries no members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
