/*
 * Declares a single doBack callback for objects that respond to back presses.
 */
package com.orange.payroll_vivowb.Activity;

public interface OnBackPressedListener {
    void doBack();
}
