/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.orange.payroll_vivowb.Fragment;

public class FragmentSalaryNew {
}
