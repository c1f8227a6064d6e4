/*
 * Declares two no-argument operations, refresh and jumpToTop, for implementers to provide.
 */
package com.garvoto.homestead.friendlyneighbor;

public interface IFragmentRefreshHandler {

    void refresh();

    void jumpToTop();
}
