// Stand-in for TouchEffects' types.TouchEffectsWholeType (not served by any registry): the press effect
// applied to views.
package com.lky.toucheffectsmodule.types;

public enum TouchEffectsWholeType {
    NONE, SCALE, RIPPLE, STATE, SHAKE
}
