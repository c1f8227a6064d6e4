// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.commonbiz.relation.api.observer;

import com.tuya.smart.commonbiz.relation.api.bean.RelationBean;
import java.util.List;

public interface OnRelationChangeObserver {
    void onRelationShift(long gid, String name);

    void onNotifyNoneRelation(boolean whenRemoved);

    void onCurrentRelationNameChanged(String name);

    void onCurrentRelationRemoved(long gid, String name, boolean byCurrentUser);

    void onNotifyAvailableRelationsChanged(List<RelationBean> relationList, RelationBean current);
}
