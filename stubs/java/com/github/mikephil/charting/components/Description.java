// Stand-in for MPAndroidChart's components.Description (not served by any registry): the description
// text drawn in the chart's lower right corner while enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }
}
