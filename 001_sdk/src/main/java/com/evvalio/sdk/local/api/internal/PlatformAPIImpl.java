/*
 * Reports platform and cluster facts through static configuration classes, quota flags and cluster
 * messaging. getAWSNodes combines the local node with the answers to a broadcast cluster request.
 * getlanguages narrows the configured portal languages when the i18n quota is off. The other
 * methods return AWSServer or AWSEngine singletons or portal settings directly.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.commons.cluster.loadbalancer.ClusterAPI;
import com.evvalio.bpms.commons.cluster.loadbalancer.listener.NodeListener;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.bpms.server.AWSEngineInterface;
import com.evvalio.bpms.server.AWSServer;
import com.evvalio.bpms.server.AWSServerInterface;
import com.evvalio.bpms.server.AWSServerNodeInterface;
import com.evvalio.bpms.server.Quota;
import com.evvalio.bpms.server.conf.portal.AWSPortalConf;
import com.evvalio.bpms.server.conf.portal.LanguageModel;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.sdk.local.api.PlatformAPI;

import java.util.ArrayList;
import java.util.List;

import org.apache.catalina.tribes.group.Response;

public final class PlatformAPIImpl implements PlatformAPI {

	@Override
	public List<AWSServerNodeInterface> getAWSNodes() {
		// The request is a flat key/value array asking each cluster member for its node info.
		Response[] ret = ClusterAPI.sendClusterOp(new String[] {"type","node-list"});
		List<AWSServerNodeInterface> list = new ArrayList<>();
		// The local node is always first in the list, so the result has at least one element even
		// when there are no responses.
		list.add(NodeListener.getNodeInfo());
        if (ret != null) {
        	 for (Response obj : ret) {
        		 if(obj!=null){
        			 // Null responses are skipped. Each message is cast to AWSServerNodeInterface,
        			 // and the cast throws ClassCastException if a message is of another type.
        			 list.add((AWSServerNodeInterface) obj.getMessage());
        		 }
        	 }
           return list;	       
        }else{
        	return list;
        }
       
	}

	@Override
	public AWSServerInterface getAWSServer() {
		return AWSServer.getInstance();	
	}

	@Override
	public AWSEngineInterface getAWSEngine(){
		return AWSEngine.getInstance();	
	}
	
	@Override
	public boolean isCluster() {
		// Returns true only when the quota allows clustering and the server configuration enables
		// the cluster service.
		if(Quota.isCluster()&&AWSServerConf.isClusterService()){
			return true;
		}
		return false;
	}

	 @Override
	    public List<LanguageModel> getlanguages() {
	        List<LanguageModel> languages = AWSPortalConf.getLanguages();
	        if (Quota.isI18n()) {
	            return languages;
	        } else {
	            List<LanguageModel> langs = new ArrayList<LanguageModel>();
	            for (LanguageModel language : languages) {
	                // Without the i18n quota, only a language that is marked default and whose
	                // name equals getDefaultLanguage() is kept. The result is empty if none
	                // qualifies.
	                if (language.isDefault() && language.getName().equals(getDefaultLanguage())) {
	                    langs.add(language);
	                }
	            }
	            return langs;
	        }
	    }

	    @Override
	    public String getDefaultLanguage() {
	        // The remaining methods return AWSPortalConf values without change.
	        return AWSPortalConf.getDefaultLanguage();
	    }

	    @Override
	    public String getPortalUrl() {
	        return AWSPortalConf.getUrl();
	    }

	    @Override
	    public String getDefaultLanguageTitle() {
	        return AWSPortalConf.getDefaultLanguageTitle();
	    }
}
