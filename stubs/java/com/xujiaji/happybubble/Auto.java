// Stand-in for HappyBubble's Auto (not served by any registry): which sides of the clicked view a
// BubbleDialog may take.
package com.xujiaji.happybubble;

public enum Auto {
    /** Whichever side of the clicked view has the most room. */
    AROUND,
    /** Below or above the clicked view. */
    UP_AND_DOWN,
    /** Right or left of the clicked view. */
    LEFT_AND_RIGHT
}
