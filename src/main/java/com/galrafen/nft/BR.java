/*
 * Integer ids for binding variables, which each setVariable implementation compares against the
 * given variableId.
 */
package com.galrafen.nft;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int vm = 2;
}
