/*
 * Keeps a model id and forwards each XML request string to the SAP adapter bound to that id,
 * returning its response.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.Adapter;
import com.evvalio.sdk.local.api.cc.SAPAPI;

public class SAPAPIImpl
  implements SAPAPI
{
  private String id;

  public SAPAPIImpl(String id)
  {
    this.id = id;
  }

  public String execute(String xmlRequest) throws Exception
  {
    return Adapter.SAP.binding(this.id).execute(xmlRequest);
  }
}
