// Stand-in for FancyShowCaseView (not served): me.toptas.fancyshowcase.FocusShape.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE, ROUNDED_RECTANGLE
}
