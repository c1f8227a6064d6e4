// Stand-in for Tuya's device activator SDK: pairing is Tuya's own page, so it answers through the app's RouteEventListener.
package com.tuya.smart.activator.relation.api;

/** The relation (family) that new devices join. */
public final class TyActivatorRelationKit {
    public static final TyActivatorRelationKit INSTANCE = new TyActivatorRelationKit();
    private final ActivatorRelation relation = new ActivatorRelation();

    public ActivatorRelation getRelation() {
        return relation;
    }
}
