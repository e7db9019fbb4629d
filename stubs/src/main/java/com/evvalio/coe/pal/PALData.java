/*
 * Part of the process asset (PAL) stand-in: the seed data of pal.json in the data folder, whose
 * sections (workspaces, methods, repository, shapes, relations, readPerms) the PAL managers keep
 * in memory.
 */
package com.evvalio.coe.pal;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.server.AWSEngine;

public class PALData {

	private static JSONObject data;

	public static synchronized <T> List<T> section(String name, Class<T> clazz) {
		if (data == null) {
			try {
				data = JSON.parseObject(FileUtils.readFileToString(new File(AWSEngine.getDataDir(), "pal.json"), StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return data.getJSONArray(name).toJavaList(clazz);
	}
}
