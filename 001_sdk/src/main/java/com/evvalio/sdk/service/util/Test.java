/*
 * Rewrites Java source files in place, putting a @WebParam annotation, named after each parameter,
 * in front of every parameter of every "(...) {" match. setFile reads the file, rebuilds each
 * matched parameter list and writes the whole text back.
 */
package com.evvalio.sdk.service.util;

import com.evvalio.bpms.util.UtilFile;
import com.evvalio.bpms.util.UtilString;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Test {

	public static void main(String[] args) {
		setFile("ProcessApi.java");
		setFile("TaskApi.java");
		System.out.println("end.............");
	}
	
	// Rewrites the parameter lists of the given source file, prefixing each parameter with @WebParam
	private static void setFile(String fn) {
		String f = "/opt/aws-dev/6.0/aws-sdk/src/com/evvalio/sdk/service/" + fn;
		String s = new UtilFile(f).readStrUTF8();
		// Captures the non-empty text between parentheses that are followed by an opening brace.
		Pattern p = Pattern.compile("\\(([^\\)]+)\\)\\s*\\{");
		StringBuffer sb = new StringBuffer();
		Matcher matcher = p.matcher(s);

		while(matcher.find()) {
			String s1 = matcher.group(1);
			String[] ss = s1.split("\\s*,\\s*");
			List<String> temp = new ArrayList<String>();
			// rejoin generic Map types that the comma split tore apart
			for(int i=0;i<ss.length;i++) {
				// A split of "Map<String, Object> vars" gives "Map<String" and "Object> vars", and
				// these two pieces are joined back into one entry.
				if(ss[i].indexOf("Map") != -1) {
					temp.add(new StringBuilder(ss[i]).append(", ").append(ss[i+1]).toString());
					i++;
				}else {
					temp.add(ss[i]);
				}
			}
			ss = temp.toArray(new String[]{});
			List<String> list = new ArrayList<String>();
			for(String str : ss) {
				String[] xx = str.split("\\s+");
				try {
					// Two tokens take the second as the name; for example "Map<String, Object>
					// vars" splits into three tokens, and "vars" becomes the name.
					if(xx.length == 2) {
						list.add(new StringBuilder("@WebParam(name = \"").append(xx[1]).append("\") ").append(str).toString());
					}else {
						list.add(new StringBuilder("@WebParam(name = \"").append(xx[2]).append("\") ").append(str).toString());
					}
				}catch (Exception e) {
					// An entry with fewer tokens than needed is reported and left out of the
					// rebuilt list.
					System.out.println(new StringBuilder(str).append(":").append(fn).toString());
				}
			}
			matcher.appendReplacement(sb,"(" + UtilString.join(list, " , ") + "){");
		}
		matcher.appendTail(sb);
		new UtilFile(f).writeUTF8(sb.toString());
	}

}
