/*
 * Stand-in for the platform's server node interface, which is not in this repository: what a
 * node of the cluster tells about itself (see NodeModel).
 */
package com.evvalio.bpms.server;

import java.io.Serializable;

public interface AWSServerNodeInterface extends Serializable {
}
