/*
 * Contract for objects that take part in back handling; onBackPressed returns whether the press
 * was consumed.
 */
package com.lanbelio.androidapp.fragment.backFragment;

public interface FragmentBackHandler {
  boolean onBackPressed();
}
