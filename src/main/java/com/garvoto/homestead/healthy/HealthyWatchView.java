/*
 * View contract with no members of its own; HealthyWatchIndexActivity and HealthyFragment
 * implement it.
 */
package com.garvoto.homestead.healthy;

import com.example.hxy_baseproject.base.IBaseView;

public interface HealthyWatchView extends IBaseView {

}
