// Stand-in for Tuya's bundle registration markers: the type each bundle SDK registers under.
package com.tuya.smart.bizbundle.panelmore;

public interface IPanelmore {
}
