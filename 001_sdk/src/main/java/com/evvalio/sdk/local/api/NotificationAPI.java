package com.evvalio.sdk.local.api;

import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.commons.wechat.bean.WechatMessage;

import java.util.Map;

public abstract interface NotificationAPI
{
  /**
   * The value is a Chinese text literal, so any comparison against it must use this exact string.
   */
  public static final String NOTIFICATION_SYSTEM = "系统消息";
  /**
   * The template group constants are plain camelCase strings, and matching by value needs these
   * exact spellings.
   */
  public static final String TPL_GROUP_TASK_REMIND = "taskRemind";
  public static final String TPL_GROUP_TASK_COMPLETE_NOTIFICATION = "taskCompleteNotification";
  public static final String TPL_GROUP_TASK_RECEIVED_NOTIFICATION = "taskReceivedNotification";
  public static final String TPL_GROUP_TASK_TIMEOUT_NOTIFICATION = "taskTimeoutNotification";
  public static final String TPL_GROUP_JOB_NOTIFICATION = "jobNotification";
  public static final String TPL_GROUP_SLA_ALARM = "slaAlarm";
  public static final String TPL_GROUP_SYSTEM_NOTIFICATION = "systemNotification";
  
  public abstract boolean isSystemMessageAvaliable();
  
  public abstract boolean sendSystemMessage(String paramString1, String paramString2, String paramString3);
  
  /**
   * Same as the overload above with a trailing boolean; the sendMessage overloads follow the same
   * pattern.
   */
  public abstract boolean sendSystemMessage(String paramString1, String paramString2, String paramString3, boolean paramBoolean);
  
  public abstract boolean sendMessage(String paramString1, String paramString2, String paramString3);
  
  public abstract boolean sendMessage(String paramString1, String paramString2, String paramString3, boolean paramBoolean);
  
  public abstract boolean sendMessage(String paramString1, String paramString2, String paramString3, String paramString4);
  
  public abstract boolean sendMessage(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean);
  
  /**
   * E-mail sends come in Sync and Async forms that share five leading strings. ByServer variants
   * add a sixth string, and each form has an overload that also takes a Map of String to byte
   * arrays.
   */
  public abstract boolean sendEMailSync(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5);
  
  public abstract boolean sendEMailSync(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, Map<String, byte[]> paramMap);
  
  public abstract boolean sendEMailAsync(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5);
  
  public abstract boolean sendEMailSyncByServer(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6);
  
  public abstract boolean sendEMailAsync(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, Map<String, byte[]> paramMap);
  
  public abstract boolean sendEMailSyncByServer(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, Map<String, byte[]> paramMap);
  
  public abstract boolean sendEMailAsyncByServer(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6);
  
  public abstract boolean sendEMailAsyncByServer(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, Map<String, byte[]> paramMap);
  
  /**
   * Unlike the other mail methods, sendKuaiYouMail returns a String rather than a boolean. The
   * longest overload adds four more strings after the map.
   */
  public abstract String sendKuaiYouMail(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5);
  
  public abstract String sendKuaiYouMail(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, Map<String, byte[]> paramMap);
  
  public abstract String sendKuaiYouMail(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, Map<String, byte[]> paramMap, String paramString6, String paramString7, String paramString8, String paramString9);
  
  /**
   * RuntimeException is unchecked, so this throws clause does not force callers to catch anything.
   * The same holds for the two template methods below.
   */
  public abstract ResponseObject getEmailTemplate(String paramString)
    throws RuntimeException;
  
  public abstract ResponseObject createEmailTemplate(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, boolean paramBoolean1, boolean paramBoolean2)
    throws RuntimeException;
  
  public abstract ResponseObject getSMSTemplate(String paramString)
    throws RuntimeException;
  
  public abstract boolean sendSMSSync(String paramString1, String paramString2, String paramString3);
  
  public abstract boolean sendSMSAsync(String paramString1, String paramString2, String paramString3);
  
  /**
   * WeChat sends take a WechatMessage plus two strings, in Sync and Async forms with the same
   * parameters.
   */
  public abstract boolean sendWechatSync(WechatMessage paramWechatMessage, String paramString1, String paramString2);
  
  public abstract boolean sendWechatAsync(WechatMessage paramWechatMessage, String paramString1, String paramString2);
  
  /**
   * Dingding sends take four strings and, like the other channels, return a boolean in both forms.
   */
  public abstract boolean sendDingdingSync(String paramString1, String paramString2, String paramString3, String paramString4);
  
  public abstract boolean sendDingdingAsync(String paramString1, String paramString2, String paramString3, String paramString4);
}
