// Stand-in for TouchEffects' TouchEffectsManager (not served by any registry): holds the app-wide press
// effect and the view types ("ALL" or class names) it is for. The library applies it through its own
// activity/inflater hook, which the app does not use, so here the setting is only kept.
package com.lky.toucheffectsmodule;

import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

import java.util.LinkedHashSet;
import java.util.Set;

public class TouchEffectsManager {
    private static TouchEffectsManager instance;
    private final Set<String> viewTypes = new LinkedHashSet<>();
    private TouchEffectsWholeType wholeType;
    private TouchEffectsWholeType listWholeType;

    private TouchEffectsManager(TouchEffectsWholeType type) {
        wholeType = type;
    }

    public static TouchEffectsManager build(TouchEffectsWholeType type) {
        instance = new TouchEffectsManager(type);
        return instance;
    }

    public TouchEffectsManager addViewType(String viewType) {
        viewTypes.add(viewType);
        return this;
    }

    /** The effect for list items. */
    public TouchEffectsManager setListWholeType(TouchEffectsWholeType type) {
        listWholeType = type;
        return this;
    }
}
