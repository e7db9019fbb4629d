package com.evvalio.sdk.local.api;

/**
 * Team membership changes; both methods report their result as a boolean.
 */
public interface AMCAPI {

    /**
     * 添加组成员
     * @param teamId
     * @param userId
     * @return
     */
    boolean addTeamMember(String teamId, String userId);

    /**
     * 移除组成员
     * @param teamId
     * @param userId
     * @return
     */
    boolean removeTeamMember(String teamId, String userId);

}
