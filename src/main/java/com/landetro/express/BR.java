package com.landetro.express;

/**
 * The binding variable ids, numbered as the data-binding compiler numbers them (alphabetically);
 * the committed binding classes and OrdersAdapter use these values.
 */
public class BR {
  public static final int _all = 0;

  public static final int event = 1;

  public static final int headerDate = 2;

  public static final int marking = 3;

  public static final int viewModel = 4;
}
