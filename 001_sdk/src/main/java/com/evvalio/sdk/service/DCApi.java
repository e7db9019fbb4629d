/*
 * Exposes upload and download of files in a DC storage repository as open API and web service
 * operations. Both operations first build a DCContext through getDCContext, which checks the path
 * parts and then looks up the repository profile for the appId and repositoryName. writeFile hands
 * the uploaded bytes to the WriteDCFile singleton. readFile buffers the whole stored file in
 * memory and returns it in a FileResponse, or throws with the context's message when the read
 * fails.
 */
package com.evvalio.sdk.service;

import com.evvalio.apps.resource.plugin.profile.DCPluginProfile;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;
import com.evvalio.bpms.server.fs.file.ReadDCFile;
import com.evvalio.bpms.server.fs.file.WriteDCFile;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.service.model.UploadFile;
import com.evvalio.sdk.service.response.dc.FileResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "DC API", desc = "DC存储接口")
@WebService(serviceName = "DCApi")
public class DCApi {

    @Mapping("dc.upfile")
    public void writeFile(
            @WebParam(name = "appId") String appId,
            @WebParam(name = "repositoryName") String repositoryName,
            @WebParam(name = "group") String group,
            @WebParam(name = "file") String file,
            @WebParam(name = "uf") UploadFile uf) {
        // The stored file name comes from the upload itself, not from a separate parameter, and a
        // null uf fails here with a NullPointerException before anything is written.
        DCContext dc = this.getDCContext(appId, repositoryName, group, file, uf.getName());
        // The content is already a byte array in memory, so it is only wrapped in a stream for the
        // writer.
        DataInputStream is = new DataInputStream(new ByteArrayInputStream(uf.getContent()));
        WriteDCFile.getInstance().write(is, dc);
    }

    @Mapping("dc.downfile")
    public FileResponse readFile(
            @WebParam(name = "appId") String appId,
            @WebParam(name = "repositoryName") String repositoryName,
            @WebParam(name = "group") String group,
            @WebParam(name = "file") String file,
            @WebParam(name = "fileName") String fileName) {
        DCContext dc = this.getDCContext(appId, repositoryName, group, file, fileName);
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // read fills os and reports success as a boolean; on failure the reason is left in dc's
        // DCMessage.
        boolean rd = ReadDCFile.getInstance().read(os, dc);
        if (rd) {
            FileResponse r = new FileResponse();
            UploadFile uf = new UploadFile();
            // The returned name is the fileName the caller asked for, echoed back.
            uf.setName(fileName);
            uf.setContent(os.toByteArray());
            r.setData(uf);
            return r;
        } else {
            // A failed read surfaces as an unchecked RuntimeException carrying the DC message.
            throw new RuntimeException(dc.getDCMessage().getMessage());
        }
    }

    private DCContext getDCContext(String appId, String repositoryName, String group, String file, String fileName) {
        // The checks run before the profile lookup, so a rejected path fails without touching
        // storage; appId and repositoryName are not checked.
        checkPathPart("group", group);
        checkPathPart("file", file);
        checkPathPart("fileName", fileName);
        DCPluginProfile df = DCProfileManager.getDCProfile(appId, repositoryName);
        DCContext dc = new DCContext(null, df,
                appId,
                group,
                file,
                fileName);
        return dc;
    }

    /**
     * Rejects any path segment that is exactly "..", after trimming, and lets null through. For
     * example, "a/../b" splits into "a", "..", "b" and throws, while "a..b" stays one segment and
     * passes.
     */
    private static void checkPathPart(String name, String value) {
        if (value == null) {
            return;
        }
        // The pattern splits on both forward slash and backslash.
        for (String part : value.split("[/\\\\]")) {
            if ("..".equals(part.trim())) {
                throw new AWSIllegalArgumentException(name, "FORMAT");
            }
        }
    }
}
