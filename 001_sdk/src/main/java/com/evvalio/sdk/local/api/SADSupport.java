/*
 * Lets a query of type C be narrowed to the given partition ids; partition returns C itself, so
 * the call can be chained.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.bpms.commons.query.Query;

public abstract interface SADSupport<C extends Query<?, ?>>
{
  public abstract C partition(String[] partitionIds);
  
  public abstract boolean isPartition();
}
