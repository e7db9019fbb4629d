/*
 * Stand-in for the platform's registry of connector kinds, which is not in this repository. A
 * kind is named by its type id (the type of a CCModel, such as "jdbc").
 */
package com.evvalio.bpms.cc;

public class CCLoader {

	public static Node getNode(String type) {
		return new Node(type);
	}

	public static class Node {

		private final String name;

		Node(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
