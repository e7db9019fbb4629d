/*
 * Checks that the management API reports exactly one server node, whose name and port match the
 * server configuration. It also checks that the thread listing holds both a freshly started thread
 * and the test's own thread.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.sdk.local.SDK;

/**
 * Management: the server nodes (this server alone) and the running threads.
 */
public class ManagementAPITest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void managementListsThisServerAndItsThreads() throws Exception {
		List<ManagementAPI.ServerNode> nodes = SDK.getManagementAPI().getServerNodes();
		assertEquals(1, nodes.size());
		assertEquals(AWSServerConf.getInstanceName(), nodes.get(0).getName());
		assertEquals(AWSServerConf.getPort(), nodes.get(0).getPort());
		// The worker sleeps 5 s so it is still alive while getTrackThread is read. The interrupt
		// after the listing ends it early.
		Thread worker = new Thread(() -> {
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				// ends the worker
			}
		}, "slatest-worker");
		worker.start();
		// Each name is wrapped in "|", so indexOf matches whole names and not a prefix or suffix
		// of another name.
		StringBuilder names = new StringBuilder("|");
		SDK.getManagementAPI().getTrackThread().forEach(t -> names.append(t.getName()).append('|'));
		worker.interrupt();
		assertTrue(names.toString(), names.indexOf("|slatest-worker|") > -1 && names.indexOf(Thread.currentThread().getName() + "|") > -1);
	}
}
