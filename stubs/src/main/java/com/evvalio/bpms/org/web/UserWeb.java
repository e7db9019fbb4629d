/*
 * Stand-in for the platform's user web handler, which is not in this repository: the cutting of
 * user photos, with the JDK's image classes. A user's photo is the file stored for them in the
 * "!photo-" repository of the platform app that PhotoProcessor finds.
 */
package com.evvalio.bpms.org.web;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.fs.impl.PhotoProcessor;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSObjectNotFindException;

public class UserWeb {

	private final UserContext me;

	public UserWeb(UserContext me) {
		this.me = me;
	}

	/** Cuts the user's stored photo in place to width x height from (x, y) of the photo shown at ratio. */
	public void cutUserPhoto(String uid, int x, int y, int width, int height, double ratio) {
		File file = PhotoProcessor.getPhotoFile(me, uid);
		if (file == null) {
			throw new AWSObjectNotFindException("账户[" + uid + "]没有头像");
		}
		try {
			cut(file.getPath(), file, x, y, width, height, width, height, ratio);
		} catch (IOException e) {
			throw new AWSException(e);
		}
	}

	/**
	 * Cuts the part (x, y, width, height) of the image as shown at ratio (shown size = size x ratio)
	 * and writes it scaled to showWidth x showHeight, in the format of the destination's extension.
	 */
	public void cut(String srcImageFile, File destImageFile, int x, int y, int width, int height, int showWidth, int showHeight, double ratio) throws IOException {
		BufferedImage src = ImageIO.read(new File(srcImageFile));
		if (src == null) {
			throw new IOException("not an image: " + srcImageFile);
		}
		int sx = Math.min((int) (x / ratio), src.getWidth() - 1);
		int sy = Math.min((int) (y / ratio), src.getHeight() - 1);
		int sw = Math.max(1, Math.min((int) (width / ratio), src.getWidth() - sx));
		int sh = Math.max(1, Math.min((int) (height / ratio), src.getHeight() - sy));
		BufferedImage dest = new BufferedImage(showWidth, showHeight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = dest.createGraphics();
		g.drawImage(src.getSubimage(sx, sy, sw, sh), 0, 0, showWidth, showHeight, null);
		g.dispose();
		String name = destImageFile.getName();
		ImageIO.write(dest, name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "png", destImageFile);
	}
}
