// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.event.model;

public class UpdateEffectivePeriodModel {
}
