package com.talvozo.guestapp;

/** Generated binding-resource ids; the layouts declare no variables, so only _all. */
public class BR {
  public static final int _all = 0;
}
