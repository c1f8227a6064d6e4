// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.common.block.common;

/** The home page's device-activation block; its listener factory is HomeActivatorBlockActivatorListener2. */
public class HomeActivatorBlock {
}
