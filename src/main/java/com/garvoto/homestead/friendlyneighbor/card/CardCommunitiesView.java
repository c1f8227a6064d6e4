/*
 * View contract for the card communities screen; it adds nothing to IBaseView.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import com.example.hxy_baseproject.base.IBaseView;

public interface CardCommunitiesView extends IBaseView {
}
