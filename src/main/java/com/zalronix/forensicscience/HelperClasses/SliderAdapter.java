/*
 * Empty class with only a no-argument constructor; it holds no state.
 */
package com.zalronix.forensicscience.HelperClasses;

public class SliderAdapter {

    public SliderAdapter() {}
}
