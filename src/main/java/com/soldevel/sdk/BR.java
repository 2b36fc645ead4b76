/*
 * Integer ids for bindable properties: _all is 0, action is 1.
 */
package com.soldevel.sdk;

public class BR {
  public static final int _all = 0;
  public static final int action = 1;
}
