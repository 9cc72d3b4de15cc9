/*
 * Three icon style constants for expandable views: square, circle, rounded square.
 */
package com.dalbera.views.expandable;

public enum ExpandableIconStyles {
    SQUARE,
    CIRCLE,
    ROUNDED_SQUARE
}
