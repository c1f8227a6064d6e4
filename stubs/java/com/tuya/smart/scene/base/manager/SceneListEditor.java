// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.manager;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import java.util.List;

/** Edits one list (conditions or actions) of the scene being edited, only when the id matches it. */
abstract class SceneListEditor<T> {

    /** The list of the scene, made empty first where it has none. */
    abstract List<T> listOf(SmartSceneBean bean);

    final List<T> list(String id) {
        SmartSceneBean bean = SceneCacheDataManager.getInstance().getCurEditSmartSceneBean();
        if (bean == null || (id != null && !id.equals(bean.getId()))) {
            return null;
        }
        return listOf(bean);
    }

    final void update(String id, T item, int position) {
        List<T> list = list(id);
        if (list != null && position >= 0 && position < list.size()) {
            list.set(position, item);
        }
    }

    final void create(String id, T item) {
        List<T> list = list(id);
        if (list != null) {
            list.add(item);
        }
    }

    final void delete(String id, int position) {
        List<T> list = list(id);
        if (list != null && position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    /** Replaces the item at position by the updates, or appends them when position is outside the list. */
    final void multiUpdate(String id, List<T> updates, int position) {
        List<T> list = list(id);
        if (list == null) {
            return;
        }
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            list.addAll(position, updates);
        } else {
            list.addAll(updates);
        }
    }
}
