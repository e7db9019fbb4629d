/*
 * Exposes server monitoring: getServerNodes returns nodes as serializable name-and-port entries,
 * and getTrackThread returns ThreadMonitModel entries.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.bpms.server.monitor.ThreadMonitModel;

import java.io.Serializable;
import java.util.List;

public interface ManagementAPI
{
  public abstract List<ServerNode> getServerNodes();
  
  public abstract List<ThreadMonitModel> getTrackThread();
  
  public static abstract interface ServerNode
    extends Serializable
  {
    public abstract String getName();
    
    public abstract int getPort();
  }
}
