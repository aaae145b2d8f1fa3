/*
 * Integer ids of the names this module's data binding can bind, with 0 standing for all
 * properties.
 */
package com.dorrotix.sign;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
